/*
 * Tab screen built on the action-bar base. Its layout holds a ViewPager whose pages are the views
 * of fragments from setFragList, and a tab indicator labelled by setArrayTabName. Both abstract
 * methods are called once in onCreate after the content view is set, and their lists are matched
 * by index.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.viewpagerindicator.TabPageIndicator;
import com.elbevio.jazhanghui.teacher.activity.R;

import java.util.ArrayList;

public abstract class BaseTabPageActivity extends BaseActionBarActivity{

	/**
	 * Pages are fragment views rather than fragments. instantiateItem adds a fragment without a
	 * container and runs the transaction at once so getView is available, then places that view in
	 * the pager. destroyItem removes only the view and keeps the fragment added, so a later visit
	 * reuses it.
	 */
	private class TabPageAdapter extends PagerAdapter {
		private final FragmentManager fm;

		private ArrayList<Fragment> pageDataList;

		public TabPageAdapter(FragmentManager fragmentManager) {
			fm = fragmentManager;
		}

		/**
		 * Appends rather than replaces. A null list is ignored.
		 */
		public void setData(ArrayList<Fragment> beans) {
			if (beans != null) {
				if (pageDataList == null) {
					pageDataList = new ArrayList<Fragment>();
				}
				pageDataList.addAll(beans);
			}
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Fragment fragment = pageDataList.get(position);
			if (!fragment.isAdded()) {
				FragmentTransaction ft = fm.beginTransaction();
				ft.add(fragment, fragment.getClass().getSimpleName());
				ft.commit();
				fm.executePendingTransactions();
			}

			if (fragment.getView().getParent() == null) {
				container.addView(fragment.getView());
			}

			return fragment.getView();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(pageDataList.get(position).getView());
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Names are read by the same position as fragments, so the name list must be at least
			// as long as the fragment list.
			return arrayTabName != null ? arrayTabName.get(position) : "";
		}

		@Override
		public int getCount() {
			return pageDataList == null ? 0 : pageDataList.size();
		}
		
		@Override
        public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page view, so the key is compared to the view itself.
			return arg0 == arg1;
		}
}

	protected ViewPager viewPager;
	protected ArrayList<Fragment> fragList;
	protected ArrayList<String> arrayTabName;
	protected TabPageIndicator tabPageIndicator;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base_tabs_page);
		
		fragList = setFragList();
		arrayTabName = setArrayTabName();
		
		initView();
	}
	
	protected void initView() {
		viewPager = (ViewPager)findViewById(R.id.base_tab_page);		
		TabPageAdapter adapter = new TabPageAdapter(getSupportFragmentManager());
		adapter.setData(fragList);
		viewPager.setAdapter(adapter);
		
		tabPageIndicator = (TabPageIndicator)findViewById(R.id.base_tabs);
		// With no names the indicator is hidden and not attached to the pager.
		if(arrayTabName != null && arrayTabName.size() > 0) {
			
			tabPageIndicator.setVisibility(View.VISIBLE);
			tabPageIndicator.setViewPager(viewPager);
		}else{
			tabPageIndicator.setVisibility(View.GONE);
		}
	}
		
	protected abstract ArrayList<Fragment> setFragList();
	
	protected abstract ArrayList<String> setArrayTabName();

}
