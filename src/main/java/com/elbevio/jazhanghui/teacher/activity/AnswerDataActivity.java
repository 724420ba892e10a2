/*
 * Builds a two-tab page from the intent's ids. onCreate stores the class, lecture and curriculum
 * ids in fields and then hands over to the base tab activity, which takes its pages from
 * setFragList and their labels from setArrayTabName. Each tab gets its ids as fragment arguments.
 * The by-question tab gets only the lecture and curriculum ids; the by-student tab also gets the
 * class id.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elbevio.jazhanghui.teacher.fragment.ByStudentAnswerFragment;
import com.elbevio.jazhanghui.teacher.fragment.BySubjectAnswerFragment;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.util.ArrayList;

/**
 * 答题数据 of one lecture of a class, in two tabs: by question (BySubjectAnswerFragment) and by
 * student (ByStudentAnswerFragment). Extras: key_class_id, key_lecture_id, key_curriculum_id and
 * key_lecture_num (shown in the title). The question cells read lectureId and curriculumId from
 * this activity.
 */
public class AnswerDataActivity extends BaseTabPageActivity {

    public static final String KEY_CLASS_ID = "key_class_id";
    public static final String KEY_LECTURE_ID = "key_lecture_id";
    public static final String KEY_CURRICULUM_ID = "key_curriculum_id";
    public static final String KEY_LECTURE_NUM = "key_lecture_num";

    private String classId;
    /**
     * Null when the intent has no such extra. The null is then passed on unchanged to both tabs'
     * arguments.
     */
    public String lectureId;
    public String curriculumId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which builds the tab fragments from these ids.
        classId = getIntent().getStringExtra(KEY_CLASS_ID);
        lectureId = getIntent().getStringExtra(KEY_LECTURE_ID);
        curriculumId = getIntent().getStringExtra(KEY_CURRICULUM_ID);
        // From here on the fields are set, so setFragList, if the base class calls it during
        // super.onCreate, sees the real ids and not nulls.
        super.onCreate(savedInstanceState);
        String lectureNum = getIntent().getStringExtra(KEY_LECTURE_NUM);
        // Example: a lecture number of "3" gives the title "3 答题数据". A null or empty one falls
        // back to plain "答题数据".
        setTitle(StringUtil.isNullOrEmpty(lectureNum) ? "答题数据" : lectureNum + " 答题数据");
        setBackText("");
    }

    @Override
    protected ArrayList<Fragment> setFragList() {
        // Fragments are added in the same order as the names in setArrayTabName, by question first
        // and by student second, so the two lists must be kept in step when a tab is added or
        // moved.
        ArrayList<Fragment> list = new ArrayList<Fragment>();

        Bundle subjectArgs = new Bundle();
        subjectArgs.putString(BySubjectAnswerFragment.KEY_LECTURE_ID, lectureId);
        subjectArgs.putString(BySubjectAnswerFragment.KEY_CURRICULUM_ID, curriculumId);
        BySubjectAnswerFragment subjectFragment = new BySubjectAnswerFragment();
        subjectFragment.setArguments(subjectArgs);
        list.add(subjectFragment);

        // A fresh Bundle for each fragment, so the class id given to the student tab does not show
        // up in the subject tab's arguments.
        Bundle studentArgs = new Bundle();
        studentArgs.putString(ByStudentAnswerFragment.KEY_CLASS_ID, classId);
        studentArgs.putString(ByStudentAnswerFragment.KEY_LECTURE_ID, lectureId);
        studentArgs.putString(ByStudentAnswerFragment.KEY_CURRICULUM_ID, curriculumId);
        ByStudentAnswerFragment studentFragment = new ByStudentAnswerFragment();
        studentFragment.setArguments(studentArgs);
        list.add(studentFragment);
        return list;
    }

    @Override
    protected ArrayList<String> setArrayTabName() {
        ArrayList<String> names = new ArrayList<String>();
        names.add("按题目");
        names.add("按学生");
        return names;
    }
}
