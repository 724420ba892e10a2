/*
 * Shows lecture answer statistics in a list, one recycled row per item. Each row's Holder writes
 * the lecture number, the date, and two rates shown as percentages. A tap on the row is passed to
 * the adapter's OnItemClickListener together with the item currently bound to that row.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.LectureAnswerInfo;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;

public class LectureAnswerListAdapter extends BaseListAdapter<LectureAnswerInfo> {

    Context context;

    public LectureAnswerListAdapter(Context context, Handler postHandler, AbsListView listView){
        super(postHandler, listView);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LectureAnswerInfo item = getItem(position);
        Holder holder;
        // A new row is inflated only when no recycled view is offered. A recycled view carries its
        // Holder in the tag, so the lookups run once per view.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.lecture_answer_list_item, null);
            holder = new Holder(convertView);
            // The listener is copied into a holder only when its row is first created. Call
            // setOnItemClickListener before the list builds rows, or those rows keep a null
            // listener and ignore taps.
            holder.setOnItemClickListener(listener);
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

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, LectureAnswerInfo item);
    }


    /**
     * Holds the cached child views and the item last passed to fill. Because row views are reused,
     * a click always reports the item currently bound to that row, not the one it was created for.
     */
    @NBSInstrumented
    private class Holder implements View.OnClickListener{

        private final View rootLayout;
        private final TextView lectureNumTv;
        private final TextView lectureDateTv;
        private final TextView rightRateTv;
        private final TextView transitRateTv;
        private LectureAnswerInfo item;
        private OnItemClickListener listener;

        public Holder(View convertView) {
            rootLayout=convertView.findViewById(R.id.rootLayout);
            lectureNumTv = (TextView) convertView.findViewById(R.id.lectureNumTv);
            lectureDateTv = (TextView) convertView.findViewById(R.id.lectureDateTv);
            rightRateTv = (TextView) convertView.findViewById(R.id.rightRateTv);
            transitRateTv = (TextView) convertView.findViewById(R.id.transitRateTv);
            rootLayout.setOnClickListener(this);
        }

        public void fill(LectureAnswerInfo item) {
            this.item = item;
            lectureNumTv.setText(item.lectureNum);
            lectureDateTv.setText(item.getDate());
            // Each rate is multiplied by 100 before CommonUtils formats it, and a percent sign is
            // appended after.
            rightRateTv.setText(CommonUtils.getEffectiveValueStr(item.rightRate*100) + "%");
            transitRateTv.setText(CommonUtils.getEffectiveValueStr(item.transitRate*100) + "%");
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            switch (v.getId()){
                case R.id.rootLayout:
                    // A null listener makes the tap do nothing, but the trace exit below still
                    // runs, so it stays paired with the enter call.
                    if (listener != null) {
                        listener.onItemClick(v, item);
                    }
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }

}
