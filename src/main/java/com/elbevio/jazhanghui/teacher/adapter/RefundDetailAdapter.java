/*
 * Lists the appeals made against one refund, each row pairing an appeal (title, time, cause,
 * optional reason) with its reply (title, colored status, reply text). The class, registration and
 * student values do not come from the rows. The caller sets them through the four setters, and
 * every row's agent-appeal button sends the same values, so they must be set before the user can
 * tap. Rows are reused through a Viewholder stored as the tag, and that holder also serves as the
 * click listener for its own button.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.AppealActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.RefundDetailsBean;

import java.util.List;

public class RefundDetailAdapter extends BaseAdapter {
    private List<RefundDetailsBean.AppealAndReply> mAppealAndReplyDatas;
    private Context mContext;
    /**
     * Holds the holder of the last row bound; getView overwrites it on every call.
     */
    private Viewholder viewholder;

    /**
     * These four values are shared by all rows and are read only at click time, when they are put
     * into the AppealActivity intent.
     */
    private String registId;
    private String classId;
    private String studentId;
    private String studentName;

    public RefundDetailAdapter(Context context, List<RefundDetailsBean.AppealAndReply> mAppealAndReplyDatas) {
        this.mContext = context;
        this.mAppealAndReplyDatas = mAppealAndReplyDatas;
    }

    @Override
    public int getCount() {
        return mAppealAndReplyDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mAppealAndReplyDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RefundDetailsBean.AppealAndReply appealAndReply = mAppealAndReplyDatas.get(position);
        // A new row gets its holder, and with it its click listener, once. A reused row brings
        // both along through its tag.
        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.refund_details_item, null);
            viewholder = new Viewholder(convertView);
            convertView.setTag(viewholder);
        } else {
            viewholder = (Viewholder) convertView.getTag();
        }
        viewholder.setData(appealAndReply);
        return convertView;
    }

    /**
     * None of these setters refreshes the list. Because onClick reads the fields when it runs, a
     * new value takes effect on the next tap without rebinding any row.
     */
    public void setRegistId(String registId) {
        this.registId = registId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    /**
     * The annotation comes from the same tracing library whose enter and exit hooks are called in
     * onClick.
     */
    @NBSInstrumented
    private class Viewholder implements View.OnClickListener{

        private TextView mTitleBarNameTv;//标题
        private TextView mAppealTimeValue;
        private TextView mAppealReasonTvValue;
        private TextView mAppealExcuseTvValue;
        private RelativeLayout mAppealReplyRl;
        private RelativeLayout mAppealAgentRl;

        private TextView mTitleBarNameTwoTv;//标题
        private TextView mAppealResultValue;
        private TextView mAppealReplyTvValue;
        private TextView mAppealAgentTv;

        private View view;

        public Viewholder(View view) {
            this.view = view;
            bindViews();
        }

        /**
         * Searches only inside this row's view, so ids that repeat across rows resolve to this
         * row's own widgets.
         */
        private View findViewById(int id) {
            return view.findViewById(id);
        }

        private void bindViews() {
            mTitleBarNameTv = (TextView) findViewById(R.id.titleBarNameTv);
            mAppealTimeValue = (TextView) findViewById(R.id.appealTimeValue);
            mAppealReasonTvValue = (TextView) findViewById(R.id.appealReasonTvValue);
            mAppealExcuseTvValue = (TextView) findViewById(R.id.appealExcuseTvValue);

            mTitleBarNameTwoTv = (TextView) findViewById(R.id.titleBarNameTwoTv);
            mAppealResultValue = (TextView) findViewById(R.id.appealResultValue);
            mAppealReplyTvValue = (TextView) findViewById(R.id.appealReplyTvValue);
            mAppealReplyRl = (RelativeLayout) findViewById(R.id.appealReplyRl);
            mAppealAgentRl = (RelativeLayout) findViewById(R.id.AppealAgentRl);
            mAppealAgentTv = (TextView) findViewById(R.id.appealAgentTv);
            // The listener is registered once per inflated row. setData never replaces it, which
            // works because onClick uses only adapter fields and not the row's data.
            mAppealAgentTv.setOnClickListener(this);
        }

        public void setData(RefundDetailsBean.AppealAndReply appealAndReply) {
            mTitleBarNameTv.setText(appealAndReply.appeal.appealStatusTitle);
            mAppealTimeValue.setText(appealAndReply.appeal.appealTime);
            mAppealReasonTvValue.setText(appealAndReply.appeal.appealCause);
            // A null or empty reason is turned into an empty string before it is set.
            mAppealExcuseTvValue.setText(TextUtils.isEmpty(appealAndReply.appeal.appealReason) ? "" : appealAndReply.appeal.appealReason);

            mTitleBarNameTwoTv.setText(appealAndReply.appealReply.appealReplyStatusTitle);
            int appealReplyStatus = appealAndReply.appealReply.appealReplyStatus;
            // These defaults stay in place for any status other than 0, 1 or 2, so an unknown
            // status shows an empty result in grey.
            String color = "#c1c1c1";
            String statusValue = "";
            // The reply area is made visible again on every bind because case 0 hides it, and a
            // reused row may come from a waiting appeal.
            mAppealReplyRl.setVisibility(View.VISIBLE);
            switch (appealReplyStatus) {
                case 0:
                    statusValue = "等待申诉结果";
                    color = "#c1c1c1";
                    // While an appeal is still waiting there is no reply content, so the reply
                    // area is hidden.
                    mAppealReplyRl.setVisibility(View.GONE);
                    break;
                case 1:
                    statusValue = "申诉通过";
                    color = "#1cc420";
                    break;
                case 2:
                    statusValue = "申诉驳回";
                    color = "#ff6557";
                    break;
            }
            mAppealResultValue.setText(statusValue);
            mAppealResultValue.setTextColor(Color.parseColor(color));
            mAppealReplyTvValue.setText(TextUtils.isEmpty(appealAndReply.appealReply.appealReplyContent) ? "" : appealAndReply.appealReply.appealReplyContent);
            // auditStatus is compared as the string "3". Only then is the agent-appeal area shown,
            // and any other value, null included, hides it.
            if("3".equals(appealAndReply.appealReply.auditStatus)){
                mAppealAgentRl.setVisibility(View.VISIBLE);
            }else{
                mAppealAgentRl.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Only the agent-appeal text is registered with this listener, so it is the only id
            // handled here.
            switch (v.getId()) {
                case R.id.appealAgentTv ://申诉代理
                     Intent intent = new Intent(mContext,AppealActivity.class);
                     intent.putExtra("classId", classId);
                     intent.putExtra("registId", registId);
                     intent.putExtra("studentId", studentId);
                     intent.putExtra("studentName", studentName);
                     mContext.startActivity(intent);
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
