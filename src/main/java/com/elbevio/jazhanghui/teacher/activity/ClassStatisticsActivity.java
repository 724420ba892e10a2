/*
 * Supplies the tab pager base class with a fragment list and a tab-name list that match by
 * position: full-class, refund, then renewal when present. Both lists ask hasRenewalTab, which
 * reads the same extra each time, so their lengths agree. Each fragment gets its type and the
 * class id before it is returned.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elbevio.jazhanghui.teacher.dto.MyClassInfo;
import com.elbevio.jazhanghui.teacher.fragment.ClassStatisticsFragment;

import java.util.ArrayList;

/**
 * 班级统计: one class's full-class, refund and renewal reports, each a ClassStatisticsFragment
 * under its tab. Extras: key_class_id, key_class_name, key_class_date and key_term_type_class
 * (MyClassInfo.ClassTermType ordinal); short-term classes get no renewal tab.
 */
public class ClassStatisticsActivity extends BaseTabPageActivity {

    /**
     * Extra keys: the term type is an int and the other keys are strings.
     */
    public static final String KEY_CLASS_ID = "key_class_id";
    public static final String KEY_CLASS_NAME = "key_class_name";
    public static final String KEY_CLASS_DATE = "key_class_date";
    public static final String KEY_TERM_TYPE_CLASS = "key_term_type_class";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String className = getIntent().getStringExtra(KEY_CLASS_NAME);
        // Only a missing name falls back to the fixed title; an empty name gives an empty title.
        setTitle(className == null ? "班级统计" : className);
        setBackText("");
    }

    private boolean hasRenewalTab() {
        // A missing extra defaults to the long-term ordinal, so the renewal tab shows. Only the
        // short-term ordinal removes it.
        int termType = getIntent().getIntExtra(KEY_TERM_TYPE_CLASS,
                MyClassInfo.ClassTermType.LONG_TERM_CLASS.ordinal());
        return termType != MyClassInfo.ClassTermType.SHORT_TERM_CLASS.ordinal();
    }

    @Override
    protected ArrayList<Fragment> setFragList() {
        String classId = getIntent().getStringExtra(KEY_CLASS_ID);
        ArrayList<Fragment> list = new ArrayList<Fragment>();
        list.add(newFragment(ClassStatisticsFragment.TYPE_FULL, classId));
        list.add(newFragment(ClassStatisticsFragment.TYPE_REFUND, classId));
        if (hasRenewalTab()) {
            list.add(newFragment(ClassStatisticsFragment.TYPE_XUBAO, classId));
        }
        return list;
    }

    private static ClassStatisticsFragment newFragment(int type, String classId) {
        ClassStatisticsFragment fragment = new ClassStatisticsFragment();
        fragment.setType(type);
        fragment.setClassId(classId);
        return fragment;
    }

    @Override
    protected ArrayList<String> setArrayTabName() {
        ArrayList<String> names = new ArrayList<String>();
        // These names line up by position with the fragments from setFragList.
        names.add("满班率");
        names.add("退费率");
        if (hasRenewalTab()) {
            names.add("续报率");
        }
        return names;
    }
}
