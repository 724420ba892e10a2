/*
 * Shows one course's details from the intent extras and then loads that course's students into a
 * list with a count header. onCreate reads every extra once, binds the header views and the
 * adapter, and then calls getStudentList. That method runs only when the network check passes. Its
 * success callback hands the result to setStudentList, which clears the adapter and refills it. A
 * failed request or a missing network leaves the list empty and the count text as the layout has
 * it.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.adapter.CourseDetailStudentListAdapter;
import com.elbevio.jazhanghui.teacher.dto.CourseDetailStudentInfo;
import com.elbevio.jazhanghui.teacher.httpTask.GetCourseDetailTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

import java.util.List;

/**
 * 课程详情: one course of the schedule (class, address, time, lesson number from the extras the
 * course list puts in) and the students of that course (GetCourseDetailTask).
 */
public class CourseDetailActivity extends BaseActionBarActivity {

    /**
     * Callers fill these keys. Every value is read with getStringExtra, so a course number put in
     * as an int reads as null and shows as "第null次课".
     */
    public static final String KEY_COURSE_ID = "key_course_id";
    public static final String KEY_CLASS_NAME = "key_class_name";
    public static final String KEY_CLASS_ADDRESS = "key_class_address";
    public static final String KEY_CLASS_DATE = "key_class_date";
    public static final String KEY_COURSE_NUM = "key_course_num";

    private TextView studentNumTv;
    private TextView studentEmptyTv;
    private CourseDetailStudentListAdapter adapter;
    private String courseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        setTitle("课程详情");
        setBackText("");

        Intent intent = getIntent();
        // Kept in a field because the request that needs it starts later, in getStudentList.
        courseId = intent.getStringExtra(KEY_COURSE_ID);
        ((TextView) findViewById(R.id.classNameTv)).setText(intent.getStringExtra(KEY_CLASS_NAME));
        ((TextView) findViewById(R.id.classAdressTv)).setText(intent.getStringExtra(KEY_CLASS_ADDRESS));
        ((TextView) findViewById(R.id.classTimeTv)).setText(intent.getStringExtra(KEY_CLASS_DATE));
        ((TextView) findViewById(R.id.courseNumTv)).setText("第" + intent.getStringExtra(KEY_COURSE_NUM) + "次课");

        studentNumTv = (TextView) findViewById(R.id.studentNumTv);
        studentEmptyTv = (TextView) findViewById(R.id.studentEmptyTv);
        ListView studentLv = (ListView) findViewById(R.id.studentLv);
        adapter = new CourseDetailStudentListAdapter(this, handler, studentLv);
        studentLv.setAdapter(adapter);

        // Runs only here, so the roster loads once per creation and nothing refreshes it
        // afterwards.
        getStudentList();
    }

    private void getStudentList() {
        // With no network only a toast appears; the waiting dialog is never shown, so neither
        // callback needs to run.
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        // Both callbacks dismiss the dialog first, so it comes down whether the request succeeds
        // or fails.
        showWaitting();
        new GetCourseDetailTask(this, courseId, new TaskCallback<List<CourseDetailStudentInfo>, Object>() {
            @Override
            public void onSuccess(List<CourseDetailStudentInfo> content) {
                dismissWaitting();
                setStudentList(content);
            }

            @Override
            public void onFailure(Throwable error, String failture) {
                dismissWaitting();
                DialogUtils.showFailureToast(CourseDetailActivity.this, error);
            }
        }).executeTask();
    }

    private void setStudentList(List<CourseDetailStudentInfo> students) {
        adapter.clearItems();
        // A null list counts as empty. For example, 3 students give "学生名单（3人）" and a hidden empty
        // hint, while null gives "（0人）" and shows the hint.
        int count = students == null ? 0 : students.size();
        studentNumTv.setText("学生名单（" + count + "人）");
        if (count > 0) {
            adapter.add(students);
            studentEmptyTv.setVisibility(View.GONE);
        } else {
            // No add call follows in this branch, so the cleared adapter is told to redraw here to
            // drop the old rows.
            adapter.notifyDataSetChanged();
            studentEmptyTv.setVisibility(View.VISIBLE);
        }
    }
}
