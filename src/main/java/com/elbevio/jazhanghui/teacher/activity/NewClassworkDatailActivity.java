/*
 * Loads the detail of one homework passed in the intent and shows it as a single list with typed
 * rows. onCreate reads the HomeworksInfo, using an empty one if it is missing, gives it to the
 * adapter and requests the detail with its ids. fill rebuilds the rows list, which the adapter
 * also holds, and toggles the empty text. onDestroy broadcasts the exit action.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.adapter.StudentHomeworkDetailAdapter;
import com.elbevio.jazhanghui.teacher.dto.HomeworkDetailInfo;
import com.elbevio.jazhanghui.teacher.dto.HomeworkStudentScore;
import com.elbevio.jazhanghui.teacher.dto.HomeworksInfo;
import com.elbevio.jazhanghui.teacher.httpTask.GetHomeworkDetailTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业详情 of one homework of a class (extra "teacher_homework_info", a HomeworksInfo): the answer
 * bars of each part on top, then every student with score and remind / praise button. Leaving
 * sends "action_exit_homework", so the homework list refreshes its completion count.
 */
public class NewClassworkDatailActivity extends BaseActivity {

    public static final String KEY_HOMEWORK_INFO = "teacher_homework_info";
    public static final String ACTION_EXIT_HOMEWORK = "action_exit_homework";

    private HomeworksInfo homeworksInfo;
    /**
     * This same list object is passed to the adapter, so fill changes it in place and only
     * notifies; replacing the field would disconnect the adapter.
     */
    private final List<HomeworkStudentScore> rows = new ArrayList<HomeworkStudentScore>();
    private StudentHomeworkDetailAdapter adapter;
    private TextView emptyTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_classwork_detail);
        homeworksInfo = (HomeworksInfo) getIntent().getSerializableExtra(KEY_HOMEWORK_INFO);
        if (homeworksInfo == null) {
            // An empty HomeworksInfo keeps the field reads below from failing; the request then
            // goes out with whatever that empty object holds.
            homeworksInfo = new HomeworksInfo();
        }
        enableBackButton();
        // A fixed title is used when learnName is null.
        setTitle(homeworksInfo.learnName == null ? "作业详情" : homeworksInfo.learnName);

        emptyTv = (TextView) findViewById(R.id.emptyTv);
        ListView listView = (ListView) findViewById(R.id.homeworkDetailLv);
        adapter = new StudentHomeworkDetailAdapter(this, handler, listView, rows);
        adapter.setHomeworksInfo(homeworksInfo);
        listView.setAdapter(adapter);
        requestData();
    }

    private void requestData() {
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        showWaitting();
        // All eight ids come from the intent's HomeworksInfo, and the detail is requested only
        // once, from onCreate.
        new GetHomeworkDetailTask(this, homeworksInfo.gradeId, homeworksInfo.classId, homeworksInfo.learnId,
                homeworksInfo.year, homeworksInfo.subjectId, homeworksInfo.termId, homeworksInfo.versionCode,
                homeworksInfo.studyworkId, new TaskCallback<HomeworkDetailInfo, Object>() {
            @Override
            public void onSuccess(HomeworkDetailInfo detail) {
                dismissWaitting();
                fill(detail);
            }

            @Override
            public void onFailure(Throwable error, String msg) {
                dismissWaitting();
                // fill is not called on failure, so the list and emptyTv keep their earlier state.
                DialogUtils.showCommonErrorToast(NewClassworkDatailActivity.this);
            }
        }).executeTask();
    }

    /**
     * Rows: the answer-bar header, the "每位同学做题情况" line, then one row per student.
     */
    private void fill(HomeworkDetailInfo detail) {
        // Cleared first so a second fill never duplicates rows.
        rows.clear();
        // Example: a detail with answer infos and three students gives five rows: the header, the
        // list line, then three normal rows. With neither, rows stays empty and emptyTv shows.
        if (detail != null && detail.lessonAnswerInfos != null && detail.lessonAnswerInfos.size() > 0) {
            HomeworkStudentScore header = new HomeworkStudentScore();
            header.viewType = StudentHomeworkDetailAdapter.TYPE_HEADER;
            header.lessonAnswerInfos = detail.lessonAnswerInfos;
            rows.add(header);
        }
        if (detail != null && detail.homeworkStudentScore != null && detail.homeworkStudentScore.size() > 0) {
            HomeworkStudentScore listHeader = new HomeworkStudentScore();
            listHeader.viewType = StudentHomeworkDetailAdapter.TYPE_HEAD;
            rows.add(listHeader);
            for (HomeworkStudentScore score : detail.homeworkStudentScore) {
                // viewType is written onto the server's own objects, which are added to rows
                // directly.
                score.viewType = StudentHomeworkDetailAdapter.TYPE_NORMAL;
                rows.add(score);
            }
        }
        adapter.notifyDataSetChanged();
        emptyTv.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Sent before super.onDestroy, on every destroy of this activity.
        sendBroadcast(new Intent(ACTION_EXIT_HOMEWORK));
        super.onDestroy();
    }
}
