/*
 * Base for screens that page through server data in a pull-to-refresh list. A subclass supplies
 * the adapter and two loaders. Pulling down calls loadNormal and pulling up calls loadMore, and
 * each records a status before asking for data. When a page reaches onLoadSuccess, the status
 * decides whether it replaces or extends the list, and curPageIndex and totalPage decide which
 * pull directions stay enabled.
 */
package com.elbevio.jazhanghui.teacher.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.adapter.BaseListAdapter;
import com.elbevio.jazhanghui.teacher.dto.PageDataLearn;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

public abstract class BaseFragList<T> extends BaseFragment {
    public static final int START_PAGE = 1;

    public enum RequestStatus {
        none, loadNormal, loadMore
    }

    /**
     * Set by loadNormal or loadMore before each request and read by onLoadSuccess; while it is
     * still none, onLoadSuccess ignores the data.
     */
    protected RequestStatus status = RequestStatus.none;
    protected PullToRefreshListView pullToRefreshListView;
    protected BaseListAdapter<T> adapter;
    protected int curPageIndex = START_PAGE;
    /**
     * Zero until the first page arrives, which keeps loadMore from requesting anything before
     * then.
     */
    protected int totalPage;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initViews has already run in onViewCreated, so the list exists here. Subclasses that
        // load on their own return false from getEntryLoadEnable to skip the refreshing state on
        // entry.
        if (getEntryLoadEnable()) {
            pullToRefreshListView.setRefreshing();
        }
    }

    protected boolean getEntryLoadEnable() {
        return true;
    }

    private void initViews(View root) {
        // The layout from getLayout must contain lv_base_list; otherwise findViewById returns null
        // and the next calls throw.
        pullToRefreshListView = (PullToRefreshListView) root.findViewById(R.id.lv_base_list);

        // getAdapter runs after the list view is found, so subclasses may use
        // pullToRefreshListView inside it.
        adapter = getAdapter();
        pullToRefreshListView.setAdapter(adapter);
        pullToRefreshListView.setOnRefreshListener(onRefreshListener);
        pullToRefreshListView.getLoadingLayoutProxy().setRefreshingDrawable(
                (AnimationDrawable) getResources().getDrawable(R.drawable.animation_home_loading));
        pullToRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel(getResources().getString(R.string.pull_start));
        pullToRefreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                getResources().getString(R.string.pull_loading));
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

    protected abstract BaseListAdapter<T> getAdapter();


    protected abstract void loadData();

    protected abstract void loadMoreData(int pageIndex);

    public void loadNormal() {
        status = RequestStatus.loadNormal;
        loadData();
    }

    /**
     * Asks only while pages remain: with curPageIndex 2 and totalPage 3 it requests page 3, but at
     * 3 of 3 nothing is requested.
     */
    public void loadMore() {
        status = RequestStatus.loadMore;
        if (curPageIndex < totalPage) {
            loadMoreData(curPageIndex + 1);
        }
    }

    protected void onLoadFinish() {
        pullToRefreshListView.onRefreshComplete();
    }

    /**
     * 稍微延时一点feedback到UI上
     */
    protected void onLoadFinishWithDelay() {
        // Call on the UI thread, because the Handler binds to the calling thread's Looper and the
        // delayed task touches the view.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshListView.onRefreshComplete();
            }
        }, 100);
    }

    protected void onLoadFailure() {
        onLoadFinish();
        DialogUtils.showCommonErrorToast(activity);
    }

    protected boolean handleMessage(Message msg) {
        return false;
    }

    protected View getEmptyView() {
        return null;
    }

    /**
     * Does not end the refreshing indicator, so callers also need onLoadFinish or its delayed
     * form.
     */
    protected void onLoadSuccess(PageDataLearn<T> data) {
        if (status == RequestStatus.loadNormal) {
            // A missing, empty or zero-page result clears the list and shows the empty view
            // instead of keeping stale rows.
            if (data == null || data.data == null || data.data.size() == 0
                    || data.totalPage <= 0) {
                adapter.clearItems();
                adapter.notifyDataSetChanged();
                setEmptyView();
                return;
            }

            curPageIndex = START_PAGE;
            totalPage = data.totalPage;
            adapter.clearItems();

            adapter.add(data.data);
            adapter.notifyDataSetChanged();

            // More than one page enables both pulls; a single page shows the no-more hint and then
            // allows only pull-down.
            if (totalPage > START_PAGE) {
                enablePullRefresh();
            } else {
                // The hint must come before the mode change, because showNoMoreDataHint toasts
                // only while pull-up is still enabled.
                showNoMoreDataHint();

                onlyPullFromStart();
            }
        } else if (status == RequestStatus.loadMore) {
            // Treats each loadMore result as the next page. With totalPage 3, receiving page 3
            // sets curPageIndex to 3, so pull-up is switched off.
            curPageIndex++;
            adapter.add(data.data);
            adapter.notifyDataSetChanged();

            if (curPageIndex >= totalPage) {
                showNoMoreDataHint();

                onlyPullFromStart();
            } else {
                enablePullRefresh();
            }
        }
    }

    protected void setEmptyView() {
        adapter.clearItems();
        adapter.notifyDataSetChanged();

        View empty = getEmptyView();
        if (empty != null) {
            pullToRefreshListView.setEmptyView(empty);
        }

        // A list that is already DISABLED stays disabled; any other mode drops pull-up.
        if (pullToRefreshListView.getMode() != PullToRefreshBase.Mode.DISABLED) {
            onlyPullFromStart();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.base_frag_list;
    }

    protected void onlyPullFromStart() {
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    protected void onlyPullFromEnd() {
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    }

    protected void enablePullRefresh() {
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    protected void disablePullRefresh() {
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    protected ListView getRefreshableView() {
        return pullToRefreshListView.getRefreshableView();
    }

    protected boolean hasNoMoreDataHint() {
        return true;
    }

    protected void showNoMoreDataHint() {
        if (pullToRefreshListView.getMode() == PullToRefreshBase.Mode.BOTH
                || pullToRefreshListView.getMode() == PullToRefreshBase.Mode.PULL_FROM_END)
            DialogUtils.myToast(activity, "没有更多");
    }
}
