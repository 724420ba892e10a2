/*
 * Builds a two-tab refund screen on BaseTabPageActivity. The base class asks for a fragment list
 * and a tab-name list, and both are built in the same order: index 0 pairs the refund fragment
 * with "退费", and index 1 pairs the appeal fragment with "申诉".
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elbevio.jazhanghui.teacher.fragment.RefundFragment;

import java.util.ArrayList;

/**
 * 退费管理: the refund records and the appeal records, each a RefundFragment under its tab.
 */
public class RefundManageActivity extends BaseTabPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("退费管理");
        setBackText("");
    }

    @Override
    protected ArrayList<Fragment> setFragList() {
        ArrayList<Fragment> list = new ArrayList<Fragment>();
        list.add(newFragment(RefundFragment.TYPE_REFUND));
        list.add(newFragment(RefundFragment.TYPE_APPEAL));
        return list;
    }

    private static RefundFragment newFragment(String type) {
        RefundFragment fragment = new RefundFragment();
        Bundle args = new Bundle();
        // The type goes in the arguments rather than in a constructor, so it survives the system
        // recreating the fragment; each fragment learns which records to show only from this
        // string.
        args.putString(RefundFragment.KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ArrayList<String> setArrayTabName() {
        ArrayList<String> names = new ArrayList<String>();
        names.add("退费");
        names.add("申诉");
        return names;
    }
}
