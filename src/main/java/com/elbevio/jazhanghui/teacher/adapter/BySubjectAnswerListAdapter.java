/*
 * Lists the levels of a lesson; each row shows the level name above an InterGrideView of that
 * level's questions. Each inflated row gets its own BySubjectAnswerGridViewAdapter, created once
 * in the Holder and kept with the row. Binding a row only refreshes that nested adapter with the
 * level's question statistics, so a reused row keeps its grid adapter instead of building a new
 * one.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.AnswerDataActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.BySubjectAnswerInfo;
import com.elbevio.jazhanghui.teacher.views.InterGrideView;

public class BySubjectAnswerListAdapter extends BaseListAdapter<BySubjectAnswerInfo> {

    AnswerDataActivity context;

    public BySubjectAnswerListAdapter(AnswerDataActivity context, Handler h, AbsListView l) {
        super(h, l);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BySubjectAnswerInfo item = getItem(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.by_subject_answer_list_item, null);
            Holder holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        Holder holder = (Holder) convertView.getTag();
        holder.fill(item);
        return convertView;
    }

    @Override
    protected void recycleView(View v) {

    }

    private class Holder {

        private final TextView guanKaNameTv;
        private final InterGrideView guanKaQuestionGv;

        private BySubjectAnswerInfo item;
        private final BySubjectAnswerGridViewAdapter adapter;

        public Holder(View view) {
            guanKaNameTv = (TextView) view.findViewById(R.id.guanKaNameTv);
            guanKaQuestionGv = (InterGrideView) view.findViewById(R.id.guanKaQuestionGv);
            // The hosting activity is passed on because the nested adapter reads its lesson ids
            // when a question is tapped.
            adapter = new BySubjectAnswerGridViewAdapter(context);
            guanKaQuestionGv.setAdapter(adapter);
        }

        public void fill(BySubjectAnswerInfo item) {
            this.item = item;
            guanKaNameTv.setText(item.courseLevelName);
            adapter.refreshAdapter(item.questionStatistics);
        }
    }
}
