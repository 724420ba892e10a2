/*
 * Builds the class header from intent extras, then asks the server for a ClassDetailInfo whose
 * flags decide which entries appear. showEntries picks the first visible in-page entry, and
 * select() then makes that entry's panel the only one on screen. The callbacks check the
 * selectedTv field that select() keeps, so they show an empty message only while their own panel
 * is still on screen. Answers and contacts each load once, guarded by a flag that is set only on
 * success. The courseware fragment is reused if the container already holds one; otherwise it is
 * added on its first selection.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.adapter.ClassContactAdapter;
import com.elbevio.jazhanghui.teacher.adapter.LectureAnswerListAdapter;
import com.elbevio.jazhanghui.teacher.adapter.LectureReportListAdapter;
import com.elbevio.jazhanghui.teacher.correct.view.activity.CorrectCourseListActivity;
import com.elbevio.jazhanghui.teacher.dto.ClassContactBase;
import com.elbevio.jazhanghui.teacher.dto.ClassContactGroupInfo;
import com.elbevio.jazhanghui.teacher.dto.ClassContactInfo;
import com.elbevio.jazhanghui.teacher.dto.ClassContactStudentInfo;
import com.elbevio.jazhanghui.teacher.dto.ClassDetailInfo;
import com.elbevio.jazhanghui.teacher.dto.LectureAnswerInfo;
import com.elbevio.jazhanghui.teacher.dto.MyClassInfo;
import com.elbevio.jazhanghui.teacher.fragment.CoursewareListFragment;
import com.elbevio.jazhanghui.teacher.httpTask.GetClassContactListTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetClassDetailTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetLectureAnswerListTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.yunxin.im.TeamMessageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级详情: the class header (name, time, place, live / double-teacher mark) and the entries the
 * server switches on in ClassDetailInfo: 学情报告 (courseReport), 答题数据 (lectures of the class,
 * each opening AnswerDataActivity), 通讯录 (class group, teachers, students), 课件
 * (CoursewareListFragment) and 作业批改 (CorrectCourseListActivity, with the number of tasks
 * waiting). The in-page entries switch the panel below the header; each panel loads on first use.
 * Extras as put by ClassListFragment.
 */
public class ClassDetailActivity extends BaseActionBarActivity implements View.OnClickListener,
        LectureAnswerListAdapter.OnItemClickListener {

    /**
     * Intent extra keys. The two class-type keys carry ints; the other keys carry strings read
     * with getStringExtra.
     */
    public static final String KEY_CLASS_ID = "key_class_id";
    public static final String KEY_CLASS_NAME = "key_class_name";
    public static final String KEY_CLASS_ADDRESS = "key_class_address";
    public static final String KEY_CLASS_DATE = "key_class_date";
    public static final String KEY_YEAR = "key_year";
    public static final String KEY_TERM_NAME = "key_term_name";
    public static final String KEY_GRADE_ID = "key_grade_id";
    public static final String KEY_SUBJECT_ID = "key_subject_id";
    public static final String KEY_CLASS_LEVEL_ID = "key_class_level_id";
    /**
     * These are compared with the ordinal of the YES constant of the matching MyClassInfo enum,
     * and a missing extra reads as 0.
     */
    public static final String KEY_DOUBLE_TEACHER_LIVE_CLASS = "key_double_teacher_live_class";
    public static final String KEY_LIVE_CLASS = "key_live_class";

    /**
     * These are the text colours of the selected entry and of the others; select() swaps them
     * between the old and the new entry.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#2BB673");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    /**
     * readIntent() fills these once. classId goes to every request and to every screen opened from
     * here; the other fields go only to the answer-list request.
     */
    private String classId;
    private String className;
    private String year;
    private String termName;
    private String gradeId;
    private String subjectId;
    private String classLevelId;

    private TextView toReportTv;
    private TextView toQuestionTv;
    private TextView toStudentTv;
    private TextView toCoursewareTv;
    private View toCorrectRlyt;
    private TextView correctCountTv;

    private ListView reportLv;
    private View answerLayout;
    private ListView answerLv;
    private ListView contactLv;
    private View coursewareContainer;
    private TextView emptyTv;

    private LectureReportListAdapter reportAdapter;
    private LectureAnswerListAdapter answerAdapter;
    /**
     * loadContacts refills this list in place and then notifies contactAdapter, which was built
     * with it, so the field is never reassigned.
     */
    private final List<ClassContactBase> contacts = new ArrayList<ClassContactBase>();
    private ClassContactAdapter contactAdapter;
    private CoursewareListFragment coursewareFragment;

    /**
     * This is null until the first select(). The load callbacks compare it with their entry to
     * tell whether their panel is still the one on screen.
     */
    private TextView selectedTv;
    /**
     * These flags are set only in a successful callback, so a failed or offline load is tried
     * again the next time its entry is selected.
     */
    private boolean answersLoaded;
    private boolean contactsLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_detail);
        readIntent();
        // The fragment is looked up before select() can run, so select() creates one only when the
        // container holds none. The class id is handed over in both cases.
        coursewareFragment = (CoursewareListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.coursewareContainer);
        if (coursewareFragment != null) {
            coursewareFragment.setClassId(classId);
        }
        // The title falls back to a fixed text when the name extra is missing or empty.
        setTitle(StringUtil.isNullOrEmpty(className) ? "班级详情" : className);
        setBackText("");
        initViews();
        // The views must exist before the request, because its callbacks change entry visibility
        // and panels.
        requestDetail();
    }

    /**
     * Missing extras leave these fields null. readIntent runs first because the fragment setup and
     * initViews read classId and className.
     */
    private void readIntent() {
        Intent intent = getIntent();
        classId = intent.getStringExtra(KEY_CLASS_ID);
        className = intent.getStringExtra(KEY_CLASS_NAME);
        year = intent.getStringExtra(KEY_YEAR);
        termName = intent.getStringExtra(KEY_TERM_NAME);
        gradeId = intent.getStringExtra(KEY_GRADE_ID);
        subjectId = intent.getStringExtra(KEY_SUBJECT_ID);
        classLevelId = intent.getStringExtra(KEY_CLASS_LEVEL_ID);
    }

    private void initViews() {
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.classNameTv)).setText(className);
        ((TextView) findViewById(R.id.classTimeTv)).setText(intent.getStringExtra(KEY_CLASS_DATE));
        ((TextView) findViewById(R.id.classPlaceTv)).setText(intent.getStringExtra(KEY_CLASS_ADDRESS));
        // Year and term name are joined with no separator, and a null part becomes empty; for
        // example "2018" and null give "2018".
        String term = (year == null ? "" : year) + (termName == null ? "" : termName);
        ((TextView) findViewById(R.id.classTermTv)).setText(term);
        ImageView classTypeIv = (ImageView) findViewById(R.id.classTypeIv);
        // The same marks as the class list row: double-teacher live first, then live.
        if (intent.getIntExtra(KEY_DOUBLE_TEACHER_LIVE_CLASS, 0) == MyClassInfo.DoubleTearcherLiveClass.YES.ordinal()) {
            classTypeIv.setVisibility(View.VISIBLE);
            classTypeIv.setImageResource(R.drawable.class_corner_double);
        } else if (intent.getIntExtra(KEY_LIVE_CLASS, 0) == MyClassInfo.LiveClass.YES.ordinal()) {
            classTypeIv.setVisibility(View.VISIBLE);
            classTypeIv.setImageResource(R.drawable.class_corner_direct_seeding);
        } else {
            classTypeIv.setVisibility(View.GONE);
        }

        toReportTv = (TextView) findViewById(R.id.toReportTv);
        toQuestionTv = (TextView) findViewById(R.id.toQuestionTv);
        toStudentTv = (TextView) findViewById(R.id.toStudentTv);
        toCoursewareTv = (TextView) findViewById(R.id.toCoursewareTv);
        toCorrectRlyt = findViewById(R.id.toCorrectRlyt);
        correctCountTv = (TextView) findViewById(R.id.correctCountTv);
        toReportTv.setOnClickListener(this);
        toQuestionTv.setOnClickListener(this);
        toStudentTv.setOnClickListener(this);
        toCoursewareTv.setOnClickListener(this);
        toCorrectRlyt.setOnClickListener(this);

        reportLv = (ListView) findViewById(R.id.reportLv);
        answerLayout = findViewById(R.id.answerLayout);
        answerLv = (ListView) findViewById(R.id.answerLv);
        contactLv = (ListView) findViewById(R.id.contactLv);
        coursewareContainer = findViewById(R.id.coursewareContainer);
        emptyTv = (TextView) findViewById(R.id.emptyTv);

        reportAdapter = new LectureReportListAdapter(this, handler, reportLv);
        reportLv.setAdapter(reportAdapter);
        answerAdapter = new LectureAnswerListAdapter(this, handler, answerLv);
        answerAdapter.setOnItemClickListener(this);
        answerLv.setAdapter(answerAdapter);
        contactAdapter = new ClassContactAdapter(this, contacts);
        contactAdapter.setGroupListener(new ClassContactAdapter.GroupItemOnClickListener() {
            @Override
            public void groupItemOnClick(ClassContactGroupInfo group) {
                // A group without a group id opens no chat.
                if (group != null && !StringUtil.isNullOrEmpty(group.classGroupId)) {
                    TeamMessageActivity.start(ClassDetailActivity.this, group.classGroupId, ClassDetailActivity.class, null);
                }
            }
        });
        contactAdapter.setStudentListener(new ClassContactAdapter.StudentItemOnClickListener() {
            @Override
            public void studentItemOnClick(ClassContactStudentInfo student) {
                Intent studentIntent = new Intent(ClassDetailActivity.this, StudentInfoActivity.class);
                studentIntent.putExtra("from", "0");
                studentIntent.putExtra("student_id", student.studentId);
                startActivity(studentIntent);
            }
        });
        contactLv.setAdapter(contactAdapter);
    }

    /**
     * This is called once, from onCreate. When offline, no request is made and only the empty text
     * is shown.
     */
    private void requestDetail() {
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            showEmpty("网络连接失败，请稍后再试");
            return;
        }
        showWaitting();
        new GetClassDetailTask(this, classId, new TaskCallback<ClassDetailInfo, Object>() {
            @Override
            public void onSuccess(ClassDetailInfo detail) {
                dismissWaitting();
                // detail may be null here; showEntries handles that case.
                showEntries(detail);
            }

            @Override
            public void onFailure(Throwable error, String msg) {
                dismissWaitting();
                DialogUtils.showCommonErrorToast(ClassDetailActivity.this);
                showEmpty("加载失败，请稍后再试");
            }
        }).executeTask();
    }

    /**
     * Shows the entries whose flag is 1 and opens the first in-page one.
     */
    private void showEntries(ClassDetailInfo detail) {
        // A null detail shows the empty text and selects nothing.
        if (detail == null) {
            showEmpty("暂无班级信息");
            return;
        }
        // Each entry shows only when its flag equals exactly 1; any other value hides it.
        toReportTv.setVisibility(detail.submitReportButton == 1 ? View.VISIBLE : View.GONE);
        toQuestionTv.setVisibility(detail.answerDataButton == 1 ? View.VISIBLE : View.GONE);
        toStudentTv.setVisibility(detail.contactsButton == 1 ? View.VISIBLE : View.GONE);
        toCoursewareTv.setVisibility(detail.teachFileButton == 1 ? View.VISIBLE : View.GONE);
        toCorrectRlyt.setVisibility(detail.correctButton == 1 ? View.VISIBLE : View.GONE);
        // The badge is hidden at 0 or below, shows the count up to 99, and shows "99+" above that;
        // for example 7 shows "7" and 150 shows "99+".
        if (detail.correctTask > 0) {
            correctCountTv.setVisibility(View.VISIBLE);
            correctCountTv.setText(detail.correctTask > 99 ? "99+" : String.valueOf(detail.correctTask));
        } else {
            correctCountTv.setVisibility(View.GONE);
        }

        // The report list is refilled on every detail result, so it is ready before the loop below
        // can select the report entry.
        reportAdapter.clearItems();
        reportAdapter.add(detail.courseReport);

        // This is the priority order for the default panel: report, answers, contacts, courseware.
        // The correct entry is not in it because it opens another screen. For example, with
        // reports off and answers on, the answers panel opens and its first load starts.
        for (TextView entry : new TextView[]{toReportTv, toQuestionTv, toStudentTv, toCoursewareTv}) {
            if (entry.getVisibility() == View.VISIBLE) {
                select(entry);
                return;
            }
        }
        // This is reached when none of the four in-page entries is visible, even if the correct
        // entry is.
        showEmpty("暂无内容");
    }

    @Override
    public void onClick(View v) {
        // This test comes first, so the correct entry always opens the correction list. Only the
        // four entries and toCorrectRlyt get this listener, so any TextView reaching the next
        // branch is one of the four entries.
        if (v == toCorrectRlyt) {
            Intent intent = new Intent(this, CorrectCourseListActivity.class);
            intent.putExtra(CorrectCourseListActivity.CLASS_ID, classId);
            startActivity(intent);
        } else if (v instanceof TextView) {
            select((TextView) v);
        }
    }

    /**
     * All panel switching goes through here. It recolours the old and new entry, hides all four
     * panels and the empty text, then shows the panel for this entry. Reselecting the current
     * entry only repeats this and does not reload data that has already loaded.
     */
    private void select(TextView entry) {
        if (selectedTv != null) {
            selectedTv.setTextColor(COLOR_NORMAL);
        }
        selectedTv = entry;
        entry.setTextColor(COLOR_SELECTED);

        reportLv.setVisibility(View.GONE);
        answerLayout.setVisibility(View.GONE);
        contactLv.setVisibility(View.GONE);
        coursewareContainer.setVisibility(View.GONE);
        emptyTv.setVisibility(View.GONE);

        if (entry == toReportTv) {
            // The report panel sends no request of its own; it depends on the list filled in
            // showEntries.
            if (reportAdapter.getCount() > 0) {
                reportLv.setVisibility(View.VISIBLE);
            } else {
                showEmpty("暂无学情报告");
            }
        } else if (entry == toQuestionTv) {
            answerLayout.setVisibility(View.VISIBLE);
            // Only the first selection, or one after a failed or offline load, sends the request.
            if (!answersLoaded) {
                loadAnswers();
            }
        } else if (entry == toStudentTv) {
            contactLv.setVisibility(View.VISIBLE);
            if (!contactsLoaded) {
                loadContacts();
            }
        } else if (entry == toCoursewareTv) {
            coursewareContainer.setVisibility(View.VISIBLE);
            // A fragment is added only when onCreate found none. Later selections just show the
            // same container again, and the fragment keeps its own state.
            if (coursewareFragment == null) {
                coursewareFragment = new CoursewareListFragment();
                coursewareFragment.setClassId(classId);
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.coursewareContainer, coursewareFragment).commit();
            }
        }
    }

    /**
     * This does not hide any panel. Callers rely on select() having hidden the others, or on
     * nothing having been shown yet.
     */
    private void showEmpty(String text) {
        emptyTv.setText(text);
        emptyTv.setVisibility(View.VISIBLE);
    }

    /**
     * The class filters read from the intent are sent as they are, and any of them may be null.
     */
    private void loadAnswers() {
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        showWaitting();
        new GetLectureAnswerListTask(this, classId, year, termName, gradeId, subjectId, classLevelId,
                new TaskCallback<List<LectureAnswerInfo>, Object>() {
                    @Override
                    public void onSuccess(List<LectureAnswerInfo> lectures) {
                        dismissWaitting();
                        // The flag is set even when the list is empty, so an empty result is not
                        // requested again.
                        answersLoaded = true;
                        answerAdapter.clearItems();
                        answerAdapter.add(lectures);
                        // If the user has moved to another entry, the adapter is still filled but
                        // no empty text is shown.
                        if (selectedTv == toQuestionTv && answerAdapter.getCount() == 0) {
                            showEmpty("暂无答题数据");
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, String msg) {
                        dismissWaitting();
                        DialogUtils.showCommonErrorToast(ClassDetailActivity.this);
                    }
                }).executeTask();
    }

    @Override
    public void onItemClick(View view, LectureAnswerInfo item) {
        // When offline, the tap only shows the network toast.
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        // AnswerDataActivity gets the class id together with the tapped lecture's ids and number.
        Intent intent = new Intent(this, AnswerDataActivity.class);
        intent.putExtra(AnswerDataActivity.KEY_CLASS_ID, classId);
        intent.putExtra(AnswerDataActivity.KEY_LECTURE_ID, item.lectureId);
        intent.putExtra(AnswerDataActivity.KEY_CURRICULUM_ID, item.curriculumId);
        intent.putExtra(AnswerDataActivity.KEY_LECTURE_NUM, item.lectureNum);
        startActivity(intent);
    }

    /**
     * This follows the same once-only pattern as loadAnswers, using contactsLoaded.
     */
    private void loadContacts() {
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        showWaitting();
        new GetClassContactListTask(this, classId, new TaskCallback<ClassContactInfo, Object>() {
            @Override
            public void onSuccess(ClassContactInfo info) {
                dismissWaitting();
                contactsLoaded = true;
                // The list is cleared before refilling so a repeated load never doubles rows, and
                // a null info leaves it empty.
                contacts.clear();
                if (info != null) {
                    // Rows in the order the adapter draws them: the group, then teachers, then
                    // students.
                    if (info.groupInfo != null) {
                        contacts.add(info.groupInfo);
                    }
                    if (info.contactTeacherList != null) {
                        contacts.addAll(info.contactTeacherList);
                    }
                    if (info.contactStudentList != null) {
                        contacts.addAll(info.contactStudentList);
                    }
                }
                contactAdapter.notifyDataSetChanged();
                // The empty text shows only while the contacts entry is still selected.
                if (selectedTv == toStudentTv && contacts.isEmpty()) {
                    showEmpty("暂无联系人");
                }
            }

            @Override
            public void onFailure(Throwable error, String msg) {
                dismissWaitting();
                DialogUtils.showCommonErrorToast(ClassDetailActivity.this);
            }
        }).executeTask();
    }
}
