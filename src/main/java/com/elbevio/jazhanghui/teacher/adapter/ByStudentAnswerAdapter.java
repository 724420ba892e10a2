/*
 * Lists each student's answer result for a lesson on top of BaseListAdapter: the student's name,
 * their right rate as a percentage, and whether they passed. Rows are inflated once and then
 * reused through a Holder kept in the view tag. Each holder listens for clicks on its root layout
 * and passes the row's current item to the adapter's OnItemClickListener.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.ByStudentAnswerInfo;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;

public class ByStudentAnswerAdapter extends BaseListAdapter<ByStudentAnswerInfo> {
    Context context;


    public ByStudentAnswerAdapter(Context context, Handler h, AbsListView l) {
        super(h, l);
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ByStudentAnswerInfo item = getItem(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.by_student_answer_list_item, null);
            Holder holder = new Holder(convertView);
            // The listener is copied into the holder only when the row is first inflated, so
            // setOnItemClickListener must be called before the list creates rows. Rows made
            // earlier keep the listener they got, even if it was null.
            holder.setOnItemClickListener(listener);
            convertView.setTag(holder);
        }
        Holder holder = (Holder) convertView.getTag();
        holder.fill(item);
        return convertView;
    }

    @Override
    protected void recycleView(View v) {

    }

    @NBSInstrumented
    private class Holder implements View.OnClickListener {

        private final View rootLayout;
        private final TextView studengNameTv;
        private final TextView rightRateTv;
        private final TextView transitFlagTv;//通关标识

        private ByStudentAnswerInfo item;

        public Holder(View view) {
            rootLayout = view.findViewById(R.id.rootLayout);
            studengNameTv = (TextView) view.findViewById(R.id.studengNameTv);
            rightRateTv = (TextView) view.findViewById(R.id.rightRateTv);
            transitFlagTv = (TextView) view.findViewById(R.id.transitFlagTv);

            rootLayout.setOnClickListener(this);
        }

        public void fill(ByStudentAnswerInfo item) {
            // Kept so that a click on a reused row reports the item bound last, not the one the
            // row was created for.
            this.item = item;
            studengNameTv.setText(item.studentName);
            // rightRate is a fraction. For example, 0.85 is scaled to 85, CommonUtils formats it,
            // and a percent sign is added.
            rightRateTv.setText(CommonUtils.getEffectiveValueStr(item.rightRate * 100) + "%");
            // Only the TRANSITED status shows the passed label, in green. Every other status value
            // shows the not-passed label, in orange.
            if (item.transitStatue == ByStudentAnswerInfo.TransitStatue.TRANSITED.getStatus()) {
                transitFlagTv.setText("已通关");
                transitFlagTv.setTextColor(Color.parseColor("#1cc420"));
            } else {
                transitFlagTv.setText("未通关");
                transitFlagTv.setTextColor(Color.parseColor("#ff8a00"));

            }
        }


        private OnItemClickListener listener;

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // The enter and exit calls of the trace engine bracket the handler, so the click is
            // recorded as one event.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            switch (v.getId()) {
                case R.id.rootLayout:
                    if (listener != null)
                        listener.onItemClick(v, item);
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }

    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, ByStudentAnswerInfo item);
    }
}
