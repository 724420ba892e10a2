/*
 * Hosts three ClassListFragment pages in a ViewPager with a TabPageIndicator tab strip, one page
 * per class state: on class, not yet opened and ended. The pages are made and given their mode in
 * onCreate, before any view exists. They are handed to TabPageAdapter when the view is built. The
 * order of fragmentList, the MODE constants and the titles in arrayTabName line up by index, so
 * all three must change together.
 */
package com.elbevio.jazhanghui.teacher.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.viewpagerindicator.TabPageIndicator;
import com.elbevio.jazhanghui.teacher.activity.R;

import java.util.ArrayList;

public class ClassFragment extends BaseFragment {
    public static final String MODE_ON_CLASS = "beginClass";
    public static final String MODE_UN_OPEN_CLASS = "notBeginClass";
    public static final String MODE_OFF_CLASS = "endClass";
    /**
     * getPageTitle reads this array by page position, so it needs one title per page, in the same
     * order as fragmentList.
     */
    private static String[] arrayTabName = { "上课中","未开课","已结课"};
    private ArrayList<ClassListFragment> fragmentList = new ArrayList<ClassListFragment>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per ClassFragment instance, so each page gets its type before the pager ever
        // shows it.
        initFrag();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_class, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View contentView) {
        TabPageIndicator mIndicator = (TabPageIndicator) contentView.findViewById(com.elbevio.jazhanghui.teacher.activity.R.id.tpIndicator);
        mIndicator.setBackgroundResource(com.elbevio.jazhanghui.teacher.activity.R.color.white);
        ViewPager mViewPager = (ViewPager) contentView.findViewById(com.elbevio.jazhanghui.teacher.activity.R.id.vpTabPage);
        TabPageAdapter mAdapter = new TabPageAdapter(getChildFragmentManager());
        // setData must come before setAdapter, because getCount reads pageDataList and would fail
        // on null.
        mAdapter.setData(fragmentList);
        mViewPager.setAdapter(mAdapter);
        mIndicator.setViewPager(mViewPager);

    }

    private void initFrag() {
        ClassListFragment fragment = findOrCreatePage(0);
        fragment.setType(MODE_ON_CLASS);
        fragmentList.add(fragment);
        
        ClassListFragment fragment1 = findOrCreatePage(1);
        fragment1.setType(MODE_UN_OPEN_CLASS);
        fragmentList.add(fragment1);

        ClassListFragment fragment2 = findOrCreatePage(2);
        fragment2.setType(MODE_OFF_CLASS);
        fragmentList.add(fragment2);
        

    }

    /**
     * FragmentPagerAdapter tags each page it adds with "android:switcher:" plus the pager id and
     * position. After a restore it reuses the tagged fragment instead of calling getItem. Looking
     * up that tag lets initFrag set the type on the restored page itself, since type is a plain
     * field and is not kept across recreation; a fresh instance made here would never be shown.
     */
    private ClassListFragment findOrCreatePage(int position) {
        Fragment restored = getChildFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.vpTabPage + ":" + position);
        return restored instanceof ClassListFragment ? (ClassListFragment) restored : new ClassListFragment();
    }

    private class TabPageAdapter extends FragmentPagerAdapter {

        private ArrayList<ClassListFragment> pageDataList;

        public TabPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return pageDataList.get(position);
        }

        public void setData(ArrayList<ClassListFragment> fragList) {
            this.pageDataList = fragList;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return arrayTabName[position];
        }

        @Override
        public int getCount() {
            return pageDataList.size();
        }
     
    }
}
