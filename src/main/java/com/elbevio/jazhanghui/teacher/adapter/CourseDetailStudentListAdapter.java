/*
 * Lists students as rows with name, avatar and an optional status tag, and opens a student's
 * detail screen when a row is tapped. getView creates a Holder for each new row, and the Holder's
 * fill binds the entry. The same Holder is the row's click listener and starts StudentInfoActivity
 * with the bound student's id.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.activity.StudentInfoActivity;
import com.elbevio.jazhanghui.teacher.dto.CourseDetailStudentInfo;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.views.AvatarTextView;

/**
 * 上课详情中的学生列表显示
 */
public class CourseDetailStudentListAdapter extends BaseListAdapter<CourseDetailStudentInfo> {

   /**
    * Used to build the Intent and start the detail activity from a row tap.
    */
   Context context;

    public CourseDetailStudentListAdapter(Context context, Handler handler, AbsListView abslistview) {
        super(handler, abslistview);
        this.context = context;
    }
    /**
     * Rows need no cleanup here, so the override is empty.
     */
    @Override
    protected void recycleView(View view) {
    }

    @NBSInstrumented
    private class Holder implements View.OnClickListener {
        private final View rootLayout;
        private final TextView studentNameIv;
        private final AvatarTextView studentAvrIv;
        private final TextView studentStateTv;
        private CourseDetailStudentInfo item;

        public Holder(View view) {
            rootLayout = view.findViewById(R.id.rootLayout);
            studentNameIv = (TextView) view.findViewById(R.id.studentNameIv);
            studentAvrIv = (AvatarTextView) view.findViewById(R.id.studentAvrIv);
            studentStateTv = (TextView) view.findViewById(R.id.studentStateTv);
        }

        public void fill(CourseDetailStudentInfo item) {
            this.item = item;

            studentNameIv.setText(item.studentName);
            CommonUtils.setAvator(studentAvrIv, item.studentPhoto, item.studentName);
            // The status tag is hidden when the state equals the NONE value or is null or empty.
            if (CourseDetailStudentInfo.StudentState.NONE.getState().equals(item.studentState)
                    || StringUtil.isNullOrEmpty(item.studentState)) {
                studentStateTv.setVisibility(View.GONE);
            } else {
                studentStateTv.setVisibility(View.VISIBLE);

                // Each of the three known states sets its own label, text colour and background. A
                // state matching none of them leaves the tag visible, with whatever text and style
                // the recycled row had before.
                if (CourseDetailStudentInfo.StudentState.REGISTER.getState().equals(item.studentState)) {
                    studentStateTv.setText("\u65b0\u62a5");
                    studentStateTv.setTextColor(Color.parseColor("#fa4e3e"));
                    studentStateTv.setBackgroundResource(R.drawable.bg_shape_course_detail_register);
                } else if (CourseDetailStudentInfo.StudentState.TRANSFER.getState().equals(item.studentState)) {
                    studentStateTv.setText("\u8f6c\u5165");
                    studentStateTv.setTextColor(Color.parseColor("#00b0e3"));
                    studentStateTv.setBackgroundResource(R.drawable.bg_shape_course_detail_transfer);
                } else if (CourseDetailStudentInfo.StudentState.ADJUST.getState().equals(item.studentState)) {
                    studentStateTv.setText("\u8c03\u5165");
                    studentStateTv.setTextColor(Color.parseColor("#1cc420"));
                    studentStateTv.setBackgroundResource(R.drawable.bg_shape_course_detail_adjust);
                }
            }

            // Set on each fill rather than once in the constructor. It is always this same holder,
            // so a repeated fill registers nothing new.
            rootLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            switch (view.getId()) {
                case R.id.rootLayout:
                    // Opens the student detail screen with extra 'from' set to '0' and
                    // 'student_id' taken from the entry of the last fill.
                    Intent intent = new Intent(context, StudentInfoActivity.class);
                    intent.putExtra("from", "0");
                    intent.putExtra("student_id", item.studentId);
                    context.startActivity(intent);

                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseDetailStudentInfo item = getItem(position);
        // Only new rows get a holder; recycled rows reuse the one stored in their tag, which fill
        // then rebinds.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.course_detail_student_list_item, null);
            Holder holder = new Holder(convertView);
            convertView.setTag(holder);
        }

        Holder holder = (Holder) convertView.getTag();
        holder.fill(item);

        return convertView;
    }
}
