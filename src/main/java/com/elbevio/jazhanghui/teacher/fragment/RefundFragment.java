/*
 * Lists refund or appeal records, chosen by the type argument, in a pull-to-refresh list that
 * pages through results. Pulling down fetches page 1 and replaces the list. Pulling up fetches the
 * next page for the current type and appends it. setContentDatas keeps a page counter for each
 * type and turns pull-up off once a page comes back empty. An EventBus subscription reacts to a
 * registration id: a refund entry is patched in place, while an appeal list is reloaded. Tapping a
 * row opens the refund details screen for that record.
 */
package com.elbevio.jazhanghui.teacher.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.activity.RefundDetailsActivity;
import com.elbevio.jazhanghui.teacher.adapter.RefundAppealAdapter;
import com.elbevio.jazhanghui.teacher.dto.RefundAndAppealBean;
import com.elbevio.jazhanghui.teacher.httpTask.GetRefundListAndAppealListTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class RefundFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2,
        AdapterView.OnItemClickListener {
    /**
     * Argument key and values for type; any value other than TYPE_REFUND is handled as an appeal
     * list.
     */
    public static String KEY_TYPE = "type";
    public static String TYPE_REFUND = "refund";
    public static String TYPE_APPEAL = "appeal";
    private String type;
    private PullToRefreshListView pullToRefreshListView;
    private RefundAppealAdapter adapter;
    private List<RefundAndAppealBean> refundAndAppealDatas = new ArrayList<>();

    /**
     * Next page to request on pull-up, one counter for each type; page 1 is always fetched by
     * pull-down.
     */
    private int refundPage = 1;
    private int appealPage = 1;
    /**
     * True while the latest request came from a pull-up. It tells setContentDatas to append rather
     * than replace, and not to scroll back to the top.
     */
    private boolean ispullToUp = false;
    private View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(activity, R.layout.refund_fragment_layout, null);
        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.lv_base_list);
        initViews();
        // The arguments must carry KEY_TYPE. type is set here, before onViewCreated starts the
        // first refresh, because that request needs it.
        Bundle arguments = getArguments();
        type = arguments.getString(KEY_TYPE);
        // The check avoids a second registration, which EventBus rejects; onDestroyView undoes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void initViews() {
        pullToRefreshListView.getLoadingLayoutProxy().setRefreshingDrawable((AnimationDrawable) getResources().getDrawable(R.drawable.animation_home_loading));
        pullToRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel(getResources().getString(R.string.pull_start));
        pullToRefreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getResources().getString(R.string.pull_loading));
        pullToRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getResources().getString(R.string.pull_end));
        adapter = new RefundAppealAdapter(activity, refundAndAppealDatas);
        pullToRefreshListView.setAdapter(adapter);
        pullToRefreshListView.setOnRefreshListener(this);
        pullToRefreshListView.setOnItemClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the refresh indicator, which runs onPullDownToRefresh and loads the first page.
        pullToRefreshListView.setRefreshing();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Subtracts one for the refresh list's header row, so the first record row at position 1
        // maps to element 0.
        RefundAndAppealBean refundAndAppealBean = refundAndAppealDatas.get(position - 1);
        Intent intent = new Intent(activity, RefundDetailsActivity.class);
        intent.putExtra("returnClassId", refundAndAppealBean.returnClassId);
        intent.putExtra("registId", refundAndAppealBean.registId);
        intent.putExtra("studentId", refundAndAppealBean.studentId);
        intent.putExtra("name", refundAndAppealBean.studentName);
        intent.putExtra("refundTime", refundAndAppealBean.refundTime);
        startActivity(intent);
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        getDataToNet(1);
        // Cleared so that the page-1 result replaces the list when setContentDatas handles it.
        ispullToUp = false;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        ispullToUp = true;
        // After page 1 succeeds refundPage is 2, so this requests page 2, and on success the
        // counter moves to 3.
        if (TYPE_REFUND.equals(type)) {
            getDataToNet(refundPage);
        } else {
            getDataToNet(appealPage);
        }
    }

    private void getDataToNet(final int page) {
        // page is final so both callbacks see the page number this request was made for.
        GetRefundListAndAppealListTask refundAndAppealTask = new GetRefundListAndAppealListTask(activity, "" + page, type, new TaskCallback<ArrayList<RefundAndAppealBean>, Object>() {
            @Override
            public void onSuccess(ArrayList<RefundAndAppealBean> content) {
                pullToRefreshListView.onRefreshComplete();
                setContentDatas(content, page);
            }

            @Override
            public void onFailure(Throwable error, String failture) {
                pullToRefreshListView.onRefreshComplete();
                // With no rows shown, the empty view appears instead of a toast. With rows already
                // shown they stay, and an error toast appears: a network error when offline,
                // otherwise one built from the error.
                if (refundAndAppealDatas.size() <= 0) {
                    setEmptyView();
                } else {
                    if (!CommonUtils.isNetWorkAvaiable(activity)) {
                        DialogUtils.showNetErrorToast(activity);
                    } else {
                        DialogUtils.showCommonErrorCodeToast(activity, error);
                    }
                }
            }
        });
        refundAndAppealTask.execute();
    }

    private void setContentDatas(ArrayList<RefundAndAppealBean> content, int pageNum) {
        // A non-empty page moves the current type's counter to pageNum + 1 and turns pull-up back
        // on. A null or empty page turns pull-up off and shows the empty view if there are no rows
        // at all, or a "no more" toast otherwise.
        if (content != null && content.size() > 0) {
            if (!ispullToUp) {
                refundAndAppealDatas.clear();
            }
            if (TYPE_REFUND.equals(type)) {
                refundPage = pageNum + 1;

            } else {
                appealPage = pageNum + 1;
            }
            refundAndAppealDatas.addAll(content);
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            if (refundAndAppealDatas.size() <= 0) {
                setEmptyView();
            } else {
                Toast.makeText(activity, "没有更多", Toast.LENGTH_SHORT).show();
            }
        }
        adapter.notifyDataSetChanged();
        // Only a refresh jumps back to the top; a pull-up keeps the scroll position after
        // appending.
        if (!ispullToUp) {
            pullToRefreshListView.getRefreshableView().setSelection(0);
        }
    }

    private void setEmptyView() {
        // The empty view is inflated and labelled once, then reused; showing it also turns pull-up
        // off.
        if (emptyView == null) {
            emptyView = View.inflate(activity, R.layout.empty_view, null);
            TextView emptyTv = (TextView) emptyView.findViewById(R.id.emptyTv);
            if (TYPE_REFUND.equals(type)) {
                emptyTv.setText("未查询到退费记录");
            } else {
                emptyTv.setText("未查询到申诉记录");
            }
        }
        pullToRefreshListView.setEmptyView(emptyView);
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(String registId) {
        if (TYPE_REFUND.equals(type)) {
            for (RefundAndAppealBean refundData : refundAndAppealDatas) {
                if (refundData.registId.equals(registId)) {
                    refundData.auditStatus = 0;
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            getDataToNet(1);
            ispullToUp = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
