/*
 * Base for screens that show a paged list in a pull-to-refresh ListView. Pulling down calls
 * loadNormal and pulling up calls loadMore. Each records the request kind in status and hands off
 * to the subclass's loadData or loadMoreData. The subclass then reports with onLoadSuccess, which
 * replaces or appends rows and moves curPageIndex, or with onLoadFailure. Both close the refresh
 * indicator. setPageCount must supply the page total before loading more can go past page one.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.adapter.BaseListAdapter;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

public abstract class BaseListActivity<T> extends BaseActivity {
	/** 页数 */
	protected final int COUNT = 10;

	/** 缓存key */
	protected final String CACHE_KEY = getClass().getSimpleName();

	/** 是否加载下一页 */
	protected boolean isLoadingMore = false;

	/** 是否加载了所有数据 */
	protected boolean isAllLoadFinished = false;

	/**
	 * Set by loadNormal or loadMore before a request, and read by onLoadSuccess to choose between
	 * replacing and appending rows.
	 */
	protected RequestStatus status = RequestStatus.none;

	public enum RequestStatus {
		none, // 无状况
		loadNormal, // 普通加载
		loadMore // 加载下一页
	}

	/**
	 * The last page shown, counted from 1. A normal load resets it to 1, and it rises only when a
	 * loadMore page arrives.
	 */
	protected int curPageIndex = 1;

	protected PullToRefreshListView pullToRefreshListView;
	protected BaseListAdapter<T> adapter;
	/** The list inside pullToRefreshListView; set before getAdapter is called. */
	protected ListView listView;
	protected int totalPage;
	private TextView tvNoMoreDataHint;
	
	protected View emptyView;
	
	protected ImageView ivMenuAction;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The setContentView overrides run initViews, so the list and adapter exist before the
		// entry refresh below.
		setContentView(getLayout());

		// Puts the list into its refreshing state as soon as it is built. Subclasses return false
		// from getEntryLoadEnable to skip this.
		if (getEntryLoadEnable()) {
			pullToRefreshListView.setRefreshing();
		}

	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
	}

	@Override
	public void setContentView(int layout) {
		super.setContentView(layout);
		initViews();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		initViews();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		initViews();
	}

	/**
	 * The layout must contain a PullToRefreshListView with id lv_base_list. The cast below
	 * requires animation_home_loading to be an AnimationDrawable, and that animation is set for
	 * both ends. The pull, refreshing and release labels are set for the pull-up end only.
	 */
	private void initViews() {
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_base_list);
		listView = pullToRefreshListView.getRefreshableView();
		adapter = getAdapter();
		pullToRefreshListView.setAdapter(adapter);
		pullToRefreshListView.setOnRefreshListener(onRefreshListener);

		pullToRefreshListView.getLoadingLayoutProxy().setRefreshingDrawable((AnimationDrawable)getResources().getDrawable(R.drawable.animation_home_loading));
		
		//PULL_FROM_END
		pullToRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel(getResources().getString(R.string.pull_start));
		pullToRefreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getResources().getString(R.string.pull_loading));
		pullToRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getResources().getString(R.string.pull_end));

	}

	private final PullToRefreshBase.OnRefreshListener2<ListView> onRefreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			loadNormal();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			loadMore();

		}

	};

	/**
	 * 普通加载数据
	 */
	public void loadNormal() {
		status = RequestStatus.loadNormal;
		loadData();

	}

	/**
	 * 加载更多
	 */
	public void loadMore() {
		// Example: with curPageIndex 1 and totalPage 3 this asks loadMoreData for page 2, and a
		// successful result moves curPageIndex to 2. At page 3 of 3 it only closes the indicator.
		status = RequestStatus.loadMore;
		// With totalPage still 0 or all pages loaded nothing loads, and the pull-up indicator is
		// closed.
		if (curPageIndex < totalPage) {
			loadMoreData(curPageIndex + 1);
		} else {
			onLoadFinishWithDelay();
		}

	}

	protected abstract void loadData();

	protected abstract void loadMoreData(int curPageIndex);

	protected abstract BaseListAdapter<T> getAdapter();

	/**
	 * Closes the indicator 100 ms later on a Handler built on the calling thread, which must have
	 * a Looper.
	 */
	protected void onLoadFinishWithDelay() {
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				pullToRefreshListView.onRefreshComplete();
			}
		}, 100);

	}
	
	protected void onLoadFinish() {
		pullToRefreshListView.onRefreshComplete();
	}

	protected void loadFinished() {
		onLoadFinish();
	}

	/** Everything comes in one page: only pull-down reloads. */
	protected void disableLoadMore() {
		onlyPullFromStart();
	}

	protected void setPageCount(int pageCount) {
		totalPage = pageCount;
	}

	/**
	 * Ends the refresh and shows the loaded rows: a normal load replaces the list, loading more
	 * appends the next page. A null list changes nothing.
	 */
	protected void onLoadSuccess(List<T> list) {
		// The indicator closes first, even when the list is null.
		loadFinished();
		if (list == null) {
			return;
		}
		if (status == RequestStatus.loadMore) {
			curPageIndex++;
		} else {
			curPageIndex = 1;
			adapter.clearItems();
		}
		adapter.add(list);
	}
	
	/**
	 * Paging state is left unchanged, so the next pull-up asks for the same page again.
	 */
	protected void onLoadFailure() {
		onLoadFinish();
		DialogUtils.showCommonErrorToast(BaseListActivity.this);
	}

	protected boolean handleMessage(Message msg) {
		return false;
	}
	
	protected View getEmptyView(){
		return null;
	}
	
	/**
	 * emptyView is not set in this class, so it is hidden only if a subclass assigned it.
	 */
	protected void hiddenEmptyView(){
		if(emptyView != null){
			emptyView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Override to use another layout, which must still hold lv_base_list.
	 */
	protected int getLayout(){
		return R.layout.base_list;
	}
	
	@Override 
    protected void onStart(){
    	super.onStart();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
    
    /**
     * PULL_FROM_START allows only pull-down, so loadMore can no longer start. PULL_FROM_END allows
     * only pull-up. BOTH and DISABLED below allow both gestures or neither.
     */
    protected void onlyPullFromStart(){    	
    	pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
    
    protected void onlyPullFromEnd(){
    	pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    }
    
    protected void enablePullRefresh() {
		// tvNoMoreDataHint is never assigned here, so it is skipped while null.
		if (tvNoMoreDataHint != null) {
			tvNoMoreDataHint.setVisibility(View.GONE);
		}
    	pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
	}
    
    protected void disablePullRefresh() {
    	pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
	}
    
    protected ListView getRefreshableView() {
    	return pullToRefreshListView.getRefreshableView();
	}
    
    protected boolean getEntryLoadEnable() {
    	return true;
	}

}
