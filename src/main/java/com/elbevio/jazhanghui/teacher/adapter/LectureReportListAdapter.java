/*
 * Lists learning reports, one recycled row per report. Each row shows the date, lecture name,
 * level and right rate. Only rows with a non-empty level are tappable. A tap first checks the
 * network, then opens WebActivity on the report's URL. Each Holder keeps its item and switches its
 * click handling every time it is filled.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.activity.WebActivity;
import com.elbevio.jazhanghui.teacher.dto.LectureLearnReportInfo;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

public class LectureReportListAdapter extends BaseListAdapter<LectureLearnReportInfo> {

    Context context;

    public LectureReportListAdapter(Context context, Handler postHandler, AbsListView listView) {
        super(postHandler, listView);
        this.context = context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LectureLearnReportInfo item = getItem(position);
        Holder holder;
        // Inflating happens only for a fresh row. Reused rows get their Holder back from the tag
        // and are refilled below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lecture_report_list_item, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.fill(item);
        return convertView;
    }

    @Override
    protected void recycleView(View convertView) {

    }


    /**
     * Reacts to taps on the row root. fill turns that listener on or off, so the constructor's
     * registration is only a starting state.
     */
    @NBSInstrumented
    private class Holder implements View.OnClickListener {

        private final View rootLayout;
        private final View icsLayout;
        private final TextView dateTv;
        private final TextView lectureNumTv;
        private final TextView levelTv;
        private final TextView rightRateTv;
        private LectureLearnReportInfo item;

        public Holder(View convertView) {
            rootLayout = convertView.findViewById(R.id.rootLayout);
            icsLayout = convertView.findViewById(R.id.icsLayout);
            dateTv = (TextView) convertView.findViewById(R.id.dateTv);
            lectureNumTv = (TextView) convertView.findViewById(R.id.lectureNumTv);
            levelTv = (TextView) convertView.findViewById(R.id.levelTv);
            rightRateTv = (TextView) convertView.findViewById(R.id.rightRateTv);
            rootLayout.setOnClickListener(this);
        }

        public void fill(LectureLearnReportInfo item) {
            this.item = item;
            dateTv.setText(item.date);
            lectureNumTv.setText(item.lectureName);
            levelTv.setText(item.level);
            // Unlike the answer list, no percent sign is added here. The rate is only multiplied
            // by 100 before formatting.
            rightRateTv.setText(CommonUtils.getEffectiveValueStr(item.rightRate * 100));
            // Both branches must set the listener and the visibility, because a recycled row may
            // still hold the state of a report with a different level. A null or empty level hides
            // icsLayout and removes the click handler, so such rows cannot open a report.
            if (StringUtil.isNullOrEmpty(item.level)) {
                rootLayout.setOnClickListener(null);
                icsLayout.setVisibility(StringUtil.isNullOrEmpty(item.level) ? View.GONE : View.VISIBLE);
            } else {
                icsLayout.setVisibility(View.VISIBLE);
                rootLayout.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            switch (v.getId()) {
                case R.id.rootLayout:
                    // With no network, an error toast is shown and the method returns at once.
                    // onClickEventExit is called before the return so the trace enter and exit
                    // stay paired.
                    if (!CommonUtils.isNetWorkAvaiable(context)) {
                        DialogUtils.showNetErrorToast(context);
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    // WebActivity gets a fixed title and the report URL as extras. A null
                    // reportUrl is passed on unchanged.
                    Intent learnPresentationIntent = new Intent(context, WebActivity.class);
                    learnPresentationIntent.putExtra("titleName", "学情报告");
                    learnPresentationIntent.putExtra("webUrl", item.reportUrl);
                    context.startActivity(learnPresentationIntent);
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
