/*
 * Loads one student's answers for a lecture through GetStudentAnswerTask and lists them, with the
 * student's name and right rate in the header. All identifiers come from intent extras read once
 * in onCreate. The request runs once when the screen opens, and each success replaces the
 * adapter's rows.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.adapter.StudentAnswerListAdapter;
import com.elbevio.jazhanghui.teacher.dto.StudentAnswerInfo;
import com.elbevio.jazhanghui.teacher.httpTask.GetStudentAnswerTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

import java.util.List;

/**
 * One student's answers in a lecture, stage by stage, with the student's right rate on top.
 * Extras: key_lecture_id, key_right_rate (float, 0..1), key_student_id, key_student_name,
 * key_curriculum_id. The question cells read the public fields to build their detail page.
 */
public class StudentAnswerActivity extends BaseActivity {

    /**
     * These are the keys a launching screen must fill; the rate is read with getFloatExtra, so it
     * has to be put as a float.
     */
    public static final String KEY_LECTURE_ID = "key_lecture_id";
    public static final String KEY_RIGHT_RATE = "key_right_rate";
    public static final String KEY_STUDENT_ID = "key_student_id";
    public static final String KEY_STUDENT_NAME = "key_student_name";
    public static final String KEY_CURRICULUM_ID = "key_curriculum_id";

    public String studentName;
    public String studentId;
    public String curriculumId;
    public String lectureId;

    private StudentAnswerListAdapter adapter;
    private TextView emptyTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_answer);
        lectureId = getIntent().getStringExtra(KEY_LECTURE_ID);
        studentId = getIntent().getStringExtra(KEY_STUDENT_ID);
        studentName = getIntent().getStringExtra(KEY_STUDENT_NAME);
        curriculumId = getIntent().getStringExtra(KEY_CURRICULUM_ID);
        // A missing rate defaults to 0. The value is a fraction, so 0.75 becomes 75 before
        // getEffectiveValueStr formats it and "%" is appended.
        float rightRate = getIntent().getFloatExtra(KEY_RIGHT_RATE, 0);

        enableBackButton();
        // The title falls back to an empty string when no name was passed.
        setTitle(studentName == null ? "" : studentName);
        ((TextView) findViewById(R.id.studentNameTv)).setText(studentName);
        ((TextView) findViewById(R.id.rightRateTv)).setText(CommonUtils.getEffectiveValueStr(rightRate * 100) + "%");
        emptyTv = (TextView) findViewById(R.id.emptyTv);

        ListView listView = (ListView) findViewById(R.id.studentAnswerLv);
        // The adapter receives the activity's inherited handler and the ListView itself, not only
        // the context.
        adapter = new StudentAnswerListAdapter(this, handler, listView);
        listView.setAdapter(adapter);
        requestData();
    }

    private void requestData() {
        // Offline, nothing is requested, and the list and empty label keep their layout state.
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        showWaitting();
        new GetStudentAnswerTask(this, studentId, lectureId, new TaskCallback<List<StudentAnswerInfo>, Object>() {
            @Override
            public void onSuccess(List<StudentAnswerInfo> answers) {
                dismissWaitting();
                // Clearing first makes a repeated request replace rows instead of appending them;
                // the empty label then follows the adapter's count, not the raw reply.
                adapter.clearItems();
                adapter.add(answers);
                emptyTv.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Throwable error, String msg) {
                dismissWaitting();
                // A failure shows a generic toast and leaves the list as it was.
                DialogUtils.showCommonErrorToast(StudentAnswerActivity.this);
            }
        }).executeTask();
    }
}
