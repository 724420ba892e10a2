/*
 * Lists a student's answers stage by stage: each row shows a stage name and a nested grid of that
 * stage's questions, drawn by its own StudentAnswerGridViewAdapter. Each row holder creates its
 * grid adapter once and refills it whenever the row is rebound. Only the first row also shows the
 * flag layout.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.activity.StudentAnswerActivity;
import com.elbevio.jazhanghui.teacher.dto.StudentAnswerInfo;
import com.elbevio.jazhanghui.teacher.views.InterGrideView;

public class StudentAnswerListAdapter  extends BaseListAdapter<StudentAnswerInfo> {

    StudentAnswerActivity context;

    public StudentAnswerListAdapter(StudentAnswerActivity context,Handler handler, AbsListView listView) {
        super(handler, listView);
        this.context = context;
    }

    @Override
    protected void recycleView(View convertView) {

    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        StudentAnswerInfo item = getItem(i);

        Holder holder = null;
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.student_answer_list_item, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }

        // The position is passed so that fill can show the flag only on the first row.
        holder.fill(item,i);

        return convertView;
    }

    private class Holder{

        private final TextView guanKaNameTv;
        private final View flagLayout;
        private final InterGrideView guanKaQuestionGv;
        /**
         * Each row owns one grid adapter for as long as the row view is reused. It is built with
         * this adapter's activity and inherited handler.
         */
        private final StudentAnswerGridViewAdapter adapter;

        public Holder(View convertView) {
            guanKaNameTv = (TextView) convertView.findViewById(R.id.guanKaNameTv);
            flagLayout = convertView.findViewById(R.id.flagLayout);
            guanKaQuestionGv = (InterGrideView) convertView.findViewById(R.id.guanKaQuestionGv);

            adapter = new StudentAnswerGridViewAdapter(context,handler,guanKaQuestionGv);
            guanKaQuestionGv.setAdapter(adapter);
        }

        public void fill(StudentAnswerInfo item,int position){
            guanKaNameTv.setText(item.courseLevelName);

            // The flag is hidden explicitly on other positions, so a reused view that was once row
            // 0 does not keep showing it.
            if(position == 0){
                flagLayout.setVisibility(View.VISIBLE);
            }else{
                flagLayout.setVisibility(View.GONE);
            }

            // The grid is cleared first, so a recycled row shows no questions of its previous stage.
            adapter.clearItems();
            // A null questionStatistics leaves the grid with no items after the clear above;
            // otherwise the stage's items are added and the grid is told to redraw.
            if(item.questionStatistics != null){
                adapter.add(item.questionStatistics);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
