/*
 * Fills one appeal row of a dynamic feed from a DynamicBean.DynamicDataBean. The constructor looks
 * up the row's views once. setViewData then writes the type name, time, student name and refund
 * reason, plus an appeal-result label derived from the item's status code.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.DynamicBean;

/**
 * 申诉item
 */
public class AppealViewHolder {

	private View view;

	private TextView mTimeTv;
	private TextView mItemNameTv;
	private TextView mStudentNameTv;
	private TextView mRefundReasonTv;
	private TextView mAppealResultTv;
	private LinearLayout itemAppealLl;

	public AppealViewHolder(View view) {
		super();
		this.view = view;
		findView(view);
	}

	private void findView(View view) {
		mTimeTv = (TextView) view.findViewById(R.id.TimeTv);
		itemAppealLl = (LinearLayout) view.findViewById(R.id.itemAppealLl);
		mStudentNameTv = (TextView) view.findViewById(R.id.studentNameTv);
		mRefundReasonTv = (TextView) view.findViewById(R.id.refundReasonTv);
		mAppealResultTv = (TextView) view.findViewById(R.id.appealResultTv);
		mItemNameTv = (TextView) view.findViewById(R.id.itemNameTv);
	}

	public void setViewData(DynamicBean.DynamicDataBean item) {
		mItemNameTv.setText(item.typeName);
		mTimeTv.setText(item.time);
		mStudentNameTv.setText("学员姓名：" + item.studentName);
		mRefundReasonTv.setText("退费原因：" + item.reason);
		// status must be empty or a decimal integer, and an empty or null status counts as 0.
		// Codes 0, 1 and 2 give the waiting, approved and rejected labels. Any other code leaves
		// the label empty, so only the prefix is shown.
		String statue = "";
		int status = 0; 
		if(!TextUtils.isEmpty(item.status)){
			status = Integer.parseInt(item.status);
		}
		switch (status) {
			case 0:
				statue = "等待申诉结果";
				break;
			case 1:
				statue = "申诉通过";
				break;
			case 2:
				statue = "申诉驳回";
				break;
		}
		mAppealResultTv.setText("申诉结果：" + statue);
	}

}
