/*
 * Shows one list row per refund record, with the student's name, refund time and reason, whether
 * the refund is counted, and the state of any appeal. getView reuses rows through a holder kept as
 * each row view's tag, so setData sets every visibility it touches on each bind, because a reused
 * row still carries the state of the record it showed before. Tapping the appeal text starts
 * AppealActivity, passing the record's class id, registration id, student id and student name as
 * extras.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.elbevio.jazhanghui.teacher.activity.AppealActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.RefundAndAppealBean;

import java.util.List;

public class RefundAppealAdapter extends BaseAdapter {
    private List<RefundAndAppealBean> datas;
    private Context mContext;
    /**
     * Holds only the holder of the row bound most recently; each getView call overwrites it, so
     * nothing else should rely on it.
     */
    private ViewHolder viewHolder;

    public RefundAppealAdapter(Context context, List<RefundAndAppealBean> datas) {
        this.datas = datas;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just the positions, so they change if the list's order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RefundAndAppealBean refundAndAppealBean = datas.get(position);
        // A null convertView means no row is free for reuse, so a new one is inflated and its
        // holder is stored as the tag. Otherwise the holder is read back from the tag, which works
        // because every row this adapter creates gets one.
        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.refund_appeal_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.setData(refundAndAppealBean);
        return convertView;
    }

    private class ViewHolder {
        private TextView mNameTv;
        private TextView mRefundTimeTv;
        private TextView mRefundReasonTv;
        private TextView mRefundIncludeTv;
        private TextView mAppealResultTv;
        private TextView mAppealTv;
        private RelativeLayout mAppealRl;
        private View view;

        public ViewHolder(View view) {
            this.view = view;
            initView();
        }

        private void initView() {
            mNameTv = (TextView) view.findViewById(R.id.nameTv);
            mRefundTimeTv = (TextView) view.findViewById(R.id.refundTimeTv);
            mRefundReasonTv = (TextView) view.findViewById(R.id.refundReasonTv);
            mRefundIncludeTv = (TextView) view.findViewById(R.id.refundIncludedTv);
            mAppealResultTv = (TextView) view.findViewById(R.id.appealResultTv);
            mAppealTv = (TextView) view.findViewById(R.id.appealTv);
            mAppealRl = (RelativeLayout) view.findViewById(R.id.appealRl);
        }

        public void setData(final RefundAndAppealBean data) {
            mNameTv.setText(data.studentName);
            mRefundTimeTv.setText("退费时间： " + data.refundTime);
            mRefundReasonTv.setText("退费原因： " + data.refundReason);
            // A sign of "0" reads as 否 (not counted) and any other value reads as 是.
            mRefundIncludeTv.setText("计入退费： " + (data.sign.equals("0") ? "否" : "是"));
            // sign sets the appeal area's visibility first, but statuses 0, 1 and 2 below make it
            // visible again, so sign alone decides it only for status 3 or unlisted values.
            if("0".equals(data.sign)){
                mAppealRl.setVisibility(View.GONE);
            }else{
                mAppealRl.setVisibility(View.VISIBLE);
            }
            // These defaults are restored on every bind because case 3 swaps the two views, and a
            // reused row may have been left in that state.
            mAppealTv.setVisibility(View.GONE);
            mAppealResultTv.setVisibility(View.VISIBLE);
            // Waiting shows grey text, passed shows green and rejected shows red. For status 3
            // (not yet appealed) the result text is hidden and the tappable appeal text is shown
            // in its place.
            switch (data.auditStatus) {
                case 0: //等待申诉结果
                    mAppealResultTv.setText("等待申诉结果");
                    mAppealResultTv.setTextColor(Color.parseColor("#b2b2b2"));
                    mAppealRl.setVisibility(View.VISIBLE);
                    break;

                case 1:
                    mAppealResultTv.setText("申诉通过");
                    mAppealResultTv.setTextColor(Color.parseColor("#1cc420"));
                    mAppealRl.setVisibility(View.VISIBLE);
                    break;

                case 2:
                    mAppealResultTv.setText("申诉驳回");
                    mAppealResultTv.setTextColor(Color.parseColor("#ff6557"));
                    mAppealRl.setVisibility(View.VISIBLE);
                    break;

                case 3://未申诉
                    mAppealTv.setVisibility(View.VISIBLE);
                    mAppealResultTv.setVisibility(View.GONE);
                    break;
            }
            // A new listener is attached on each bind, and it captures this bind's data, so a
            // reused row opens the appeal for the record it currently shows.
            mAppealTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These tracing calls bracket the click handling, opening on entry and closing
                    // after the activity has been started.
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    Intent intent = new Intent(mContext, AppealActivity.class);
                    intent.putExtra("classId", data.classId);
                    intent.putExtra("registId", data.registId);
                    intent.putExtra("studentId", data.studentId);
                    intent.putExtra("studentName", data.studentName);
                    mContext.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }
}
