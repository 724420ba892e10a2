/*
 * Fills a refund entry's row with its type name and time, plus the student's name and refund
 * reason, each with a label in front. The caller builds one holder per row view and calls
 * setViewData each time that row is bound.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.DynamicBean;

public class RefundViewHolder {
    private TextView mItemNameTv;
    private TextView mTimeTv;
    private TextView mStudentNameTv;
    private TextView mRefundReasonTv;
    private View view;

    public RefundViewHolder(View view){
        this.view = view;
        findView(view);
    }

    private void findView(View view){
        mTimeTv = (TextView) view.findViewById(R.id.TimeTv);
        mStudentNameTv = (TextView) view.findViewById(R.id.studentNameTv);
        mRefundReasonTv = (TextView) view.findViewById(R.id.refundReasonTv);
        mItemNameTv = (TextView) view.findViewById(R.id.itemNameTv);
    }

    public void setViewData(DynamicBean.DynamicDataBean dynamicBean){
        mItemNameTv.setText(dynamicBean.typeName);
        mTimeTv.setText(dynamicBean.time);
        mStudentNameTv.setText("学员姓名："+dynamicBean.studentName);
        mRefundReasonTv.setText("退费原因："+dynamicBean.reason);
    }
}
