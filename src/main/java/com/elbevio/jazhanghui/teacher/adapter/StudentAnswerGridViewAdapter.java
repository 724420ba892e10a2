/*
 * Shows one grid cell per question answered by a student, with its number title and a background
 * chosen by answer status. getView reuses cells through a Holder kept in the view tag and rebinds
 * the current item on every call. Tapping a cell checks the network, then builds a detail page
 * address from the hosting activity's student and course fields plus the question's id, and opens
 * it in WebActivity. The click handler is wrapped in NBSEventTraceEngine enter and exit calls.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.WebActivity;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.activity.StudentAnswerActivity;
import com.elbevio.jazhanghui.teacher.dto.StudentSubjectAnswerInfo;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StudentAnswerGridViewAdapter extends BaseListAdapter<StudentSubjectAnswerInfo> {

    /**
     * Typed as StudentAnswerActivity rather than a plain Context because the click handler reads
     * its studentName, studentId, curriculumId and lectureId fields.
     */
    StudentAnswerActivity context;

    public StudentAnswerGridViewAdapter(StudentAnswerActivity context, Handler handler, AbsListView gridView) {
        super(handler, gridView);
        this.context = context;
    }

    /**
     * Cells hold no resources that need releasing, so recycling does nothing.
     */
    @Override
    protected void recycleView(View convertView) {

    }

    /**
     * A cell is inflated only when no view is passed in for reuse. The holder found in a reused
     * cell is refilled with the item at position i, so the cell never shows its previous question.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        StudentSubjectAnswerInfo item = getItem(i);

        Holder holder = null;
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.student_answer_gridview_item, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }

        holder.fill(item);

        return convertView;
    }
    @NBSInstrumented
    private class Holder implements View.OnClickListener{

        private final View answerStatusView;
        private final TextView subjectNumTv;
        private final View rootLayout;
        /**
         * Updated on every fill, so a click always acts on the question currently shown, not the
         * one the cell was created for.
         */
        private StudentSubjectAnswerInfo item;

        public Holder(View convertView) {
            answerStatusView = convertView.findViewById(R.id.answerStatusView);
            rootLayout = convertView.findViewById(R.id.rootLayout);
            subjectNumTv = (TextView) convertView.findViewById(R.id.subjectNumTv);

            // The listener is attached once per cell; reuse only changes the item field it reads.
            rootLayout.setOnClickListener(this);
        }

        public void fill(StudentSubjectAnswerInfo item){
            this.item = item;

            subjectNumTv.setText(item.questionNumTitle);

            // Statuses are compared with the enum's numeric values; any status other than the
            // three listed, including unknown values, gets the "none" background.
            if(item.status == StudentSubjectAnswerInfo.AnswerStatus.UNCORRECT.getStatus()){
                answerStatusView.setBackgroundResource(R.drawable.bg_shape_sport_answer_uncorrect);
            }else if(item.status == StudentSubjectAnswerInfo.AnswerStatus.CORRECTED.getStatus()){
                answerStatusView.setBackgroundResource(R.drawable.bg_shape_sport_answer_corrected);
            }else if(item.status == StudentSubjectAnswerInfo.AnswerStatus.RIGHT.getStatus()){
                answerStatusView.setBackgroundResource(R.drawable.bg_shape_sport_answer_right);
            }else{
                answerStatusView.setBackgroundResource(R.drawable.bg_shape_sport_answer_none);
            }

        }

        @Override
        public void onClick(View v) {
            // The enter call is paired with the exit call at the end; the break after the network
            // toast leaves the switch, so the exit call still runs on that path.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            switch (v.getId()){
                case R.id.rootLayout:
                    //学生做题详情

                    if(!CommonUtils.isNetWorkAvaiable(context)) {
                        DialogUtils.showNetErrorToast(context);
                        break;
                    }

                    // The name is URL-encoded as UTF-8 so spaces and non-ASCII characters survive
                    // as a query value; if encoding threw, the name parameter would stay empty.
                    String title = "";
                    try {
                        title = URLEncoder.encode(context.studentName, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    // Only the name is encoded; the ids and area code are appended as they are.
                    // The page's courseId parameter takes the activity's lectureId.
                    String url = "http://s.teacherapp.example/web/appTeacher/detail.html?from=student&name="+title+"&studentId="+context.studentId+"&curriculumId="+context.curriculumId+"&courseId="+context.lectureId+"&questionId="+item.subjectId+"&area="+JzhApplication.areaCode;
                    Intent toWebView = new Intent(context,WebActivity.class);
                    toWebView.putExtra("webUrl",url);
                    // The screen title wraps the question number, e.g. subjectNum 3 gives "第3题".
                    toWebView.putExtra("titleName","第"+item.subjectNum+"题");
                    context.startActivity(toWebView);

                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
