/*
 * Shows a paged feed of items in a pull-to-refresh list, under a header that shows a short code
 * one character per cell and a link that appears when the server flags it. A pull-down asks for
 * page 0 with an empty maxId and replaces the feed. A pull-up sends the stored pageNumber and
 * maxId and appends to the feed. Both go through getDynamicData and then setViewData, which change
 * the shared dynamicBeens list that the adapter reads. The refresh icon fetches a new code by
 * itself. Tapping an item opens a screen chosen by the item's type, and EventBus events update one
 * item's sendMsgStatus in place; initViews registers for events and onDestroyView unregisters.
 */
package com.elbevio.jazhanghui.teacher.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.DynamicActivity;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.activity.MicroReportActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.activity.RefundDetailsActivity;
import com.elbevio.jazhanghui.teacher.activity.ResubmitActivity;
import com.elbevio.jazhanghui.teacher.activity.TeachingDepartmentActivity;
import com.elbevio.jazhanghui.teacher.activity.TeachingMaterialsActivity;
import com.elbevio.jazhanghui.teacher.activity.WebActivity;
import com.elbevio.jazhanghui.teacher.adapter.DynamicAdapter;
import com.elbevio.jazhanghui.teacher.dto.DynamicBean;
import com.elbevio.jazhanghui.teacher.dto.IcsRandPass;
import com.elbevio.jazhanghui.teacher.httpTask.GetDynamicDataTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetIcsRandPassTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.elbevio.jazhanghui.teacher.views.AnimTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for refresh, clicks, item taps and scrolling, so every callback reads
 * and writes the fields below directly.
 */
@NBSInstrumented
public class DynamicFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2, View.OnClickListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
    private AnimTextView mIcsTvOne;
    private AnimTextView mIcsTvTwo;
    private AnimTextView mIcsTvThree;
    private AnimTextView mIcsTvFour;
    private AnimTextView mIcsTvFive;
    private AnimTextView mIcsTvSix;
    private ImageView mRefreshIv;
    private RelativeLayout homeRl;
    public static final String ANIMATOR_ROTATION = "rotation";
    public static final int ANIMATOR_ROTATION_DURATION = 500;
    public static final float ANIMATOR_ROTATION_END = 360.0f;
    public static final int ANIMATOR_ROTATION_STATRT = 0;
    public PullToRefreshListView pullToRefreshListView;
    private DynamicAdapter adapter;
    /**
     * Read by setViewData to choose between replacing the feed and appending to it. It is true
     * only while the last request came from a pull-up.
     */
    private boolean ispullToUp = false;


    /**
     * Holds the next page to request on a pull-up. It only advances when a non-empty page arrives:
     * page 0 loads and it becomes 1, a pull-up asks for 1, and success makes it 2.
     */
    private int pageNumber = 0;
    /**
     * Holds the cursor from the last non-empty page, sent back with each pull-up; a pull-down
     * sends "" instead.
     */
    private String maxId = "";
    /**
     * The adapter is built on this same list instance, so it must be changed in place (clear,
     * addAll, field updates) and then followed by notifyDataSetChanged. Assigning a new list would
     * leave the adapter showing the old one.
     */
    private List<DynamicBean.DynamicDataBean> dynamicBeens = new ArrayList<DynamicBean.DynamicDataBean>();
    private View emptyView;
    private View headerView;
    private TextView emptyTv;
    private TextView microReportTv;
    /**
     * The microReportStatus value that makes microReportTv visible; any other value, null
     * included, hides it.
     */
    public static final String FLAG_MICRO_REPORT_SHOW = "1";
    /**
     * The number of pixels the header must scroll up for homeRl to fade from transparent to fully
     * opaque; see onScroll.
     */
    public static final float SCROLL_MAX_HEIGHT = 200.0f;
    public static final String HEAD_LINE_TITLE_NAME = "云帆头条";
    public static final String LEARNPRESENTATION_TITLE_NAME = "学情报告";
    private LinearLayout mRlICS;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(activity, R.layout.dynamic_layout, null);
        // The header is inflated on its own because it scrolls inside the list as a list header,
        // not as part of the fixed layout.
        headerView = View.inflate(activity, R.layout.dynamic_header_layout, null);
        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.lv_base_list);
        homeRl = (RelativeLayout) view.findViewById(R.id.homeRl);
        emptyView = view.findViewById(R.id.emptyView);
        emptyView.setVisibility(View.GONE);
        emptyTv = (TextView) emptyView.findViewById(R.id.emptyTv);
        // The top bar starts invisible; onScroll fades it in, or initViews makes it opaque at once
        // for teacherType "1".
        homeRl.setAlpha(0);
        mRlICS = (LinearLayout) headerView.findViewById(R.id.rlICS);
        mIcsTvOne = (AnimTextView) headerView.findViewById(R.id.icsTvOne);
        mIcsTvTwo = (AnimTextView) headerView.findViewById(R.id.icsTvTwo);
        mIcsTvThree = (AnimTextView) headerView.findViewById(R.id.icsTvThree);
        mIcsTvFour = (AnimTextView) headerView.findViewById(R.id.icsTvFour);
        mIcsTvFive = (AnimTextView) headerView.findViewById(R.id.icsTvFive);
        mIcsTvSix = (AnimTextView) headerView.findViewById(R.id.icsTvSix);
        mRefreshIv = (ImageView) headerView.findViewById(R.id.refreshIv);
        microReportTv = (TextView) headerView.findViewById(R.id.microReportTv);
        microReportTv.setVisibility(View.GONE);
        microReportTv.setOnClickListener(this);
        // Added here, before initViews calls setAdapter, because ListView on older Android
        // versions only accepts header views added before the adapter is set.
        pullToRefreshListView.getRefreshableView().addHeaderView(headerView);
        pullToRefreshListView.getRefreshableView().setOnScrollListener(this);
        initViews();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initViews() {
        // EventBus throws if the same subscriber registers twice. This method runs on each
        // onCreateView, so the check stops a recreated view from registering again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The cast requires the drawable resource to be an animation list; any other drawable type
        // throws here.
        pullToRefreshListView.getLoadingLayoutProxy().setRefreshingDrawable((AnimationDrawable) getResources().getDrawable(R.drawable.animation_home_loading));
        // The (false, true) proxy targets only the bottom loading layout, so these labels show on
        // pull-up and not on pull-down.
        pullToRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel(getResources().getString(R.string.pull_start));
        pullToRefreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getResources().getString(R.string.pull_loading));
        pullToRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getResources().getString(R.string.pull_end));
        adapter = new DynamicAdapter(activity, dynamicBeens);
        pullToRefreshListView.setAdapter(adapter);
        pullToRefreshListView.setOnRefreshListener(this);
        mRefreshIv.setOnClickListener(this);
        pullToRefreshListView.setOnItemClickListener(this);
        // For teacherType "1" the code header is hidden, the top bar is opaque from the start, and
        // the list is pushed down 50dp to sit below the bar.
        if ("1".equals(XESUserInfo.getInstance().teacherType)) {
            mRlICS.setVisibility(View.GONE);
            homeRl.setAlpha(1);
            pullToRefreshListView.post(new Runnable() {
                @Override
                public void run() {
                    // Posted so it runs once the list is attached; the cast assumes the list's
                    // parent in dynamic_layout is a RelativeLayout.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pullToRefreshListView.getLayoutParams();
                    layoutParams.setMargins(0, DensityUtil.dip2px(50), 0, 0);
                    pullToRefreshListView.setLayoutParams(layoutParams);
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pullToRefreshListView.getRefreshableView().setDivider(getResources().getDrawable(R.color.transparent));
        pullToRefreshListView.getRefreshableView().setDividerHeight(0);
        // Starts the first load through the refresh listener, so no separate initial fetch is
        // needed.
        pullToRefreshListView.setRefreshing();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        emptyView.setVisibility(View.GONE);
        // Page 0 with an empty maxId restarts paging from the newest items.
        getDynamicData(0, "");
        ispullToUp = false;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Set before the request so that setViewData appends the results instead of replacing the
        // feed.
        this.ispullToUp = true;
        emptyView.setVisibility(View.GONE);
        getDynamicData(pageNumber, maxId);
    }

    private void getDynamicData(final int pageNum, final String maxId) {
        String teacherId = XESUserInfo.getInstance().userId;
        GetDynamicDataTask getDynamicDataTask = new GetDynamicDataTask(activity, pageNum + "", maxId, teacherId, new TaskCallback<DynamicBean, Object>() {
            @Override
            public void onSuccess(DynamicBean content) {
                // Called on both success and failure so the refresh spinner always stops.
                pullToRefreshListView.onRefreshComplete();
                setViewData(content, pageNum);
            }

            @Override
            public void onFailure(Throwable error, String failture) {
                pullToRefreshListView.onRefreshComplete();
                // A failure with nothing on screen shows the empty view. If items are already
                // shown they stay, and only a toast appears, with a different message when the
                // device is offline.
                if (dynamicBeens.size() <= 0) {
                    setEmptyView();
                } else if (!CommonUtils.isNetWorkAvaiable(activity)) {
                    Toast.makeText(activity, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
                } else {
                    DialogUtils.showCommonErrorCodeToast(activity, error);
                }
            }
        });
        getDynamicDataTask.execute();
    }

    /**
     * Applies the response in a fixed order: the code, then the report link, then the feed. A null
     * response changes none of these, but the adapter is still notified.
     */
    private void setViewData(DynamicBean datas, int pageNum) {
        if (datas != null && datas.password != null) {
            setICSPassword(datas.password);
        }
        if (datas != null) {
            if (FLAG_MICRO_REPORT_SHOW.equals(datas.microReportStatus)) {
                microReportTv.setVisibility(View.VISIBLE);
            } else {
                microReportTv.setVisibility(View.GONE);
            }
        }
        // A non-empty page saves the new cursor and moves pageNumber one past the page just
        // loaded. It then enables both pull directions so more pages can be requested.
        if (datas != null && datas.list.size() > 0) {
            if (!ispullToUp) {
                dynamicBeens.clear();
            }
            maxId = datas.maxId;
            pageNumber = pageNum + 1;
            dynamicBeens.addAll(datas.list);
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            // No items means no further pages, so pull-up is switched off. The next pull-down
            // turns it back on if that page has items.
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            // An empty first page (a pull-down) empties the feed too: its old items are gone.
            if (!ispullToUp) {
                dynamicBeens.clear();
            }
            // After the clear above, the list can only be non-empty here if this was a pull-up at
            // the end of the feed, which gets the toast instead of the empty view.
            if (dynamicBeens.size() <= 0) {
                setEmptyView();
            } else {
                Toast.makeText(activity, "没有更多", Toast.LENGTH_SHORT).show();
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Places the empty message below the header. Its top margin is the header height, or 110dp
     * while the header has no height yet (for example while it is hidden), plus 140dp. With a
     * 300px header at density 2, that is 300 + 280 = 580px.
     */
    private void setEmptyView() {
        // Posted so mRlICS has been laid out and getHeight returns its real value.
        emptyTv.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = (mRlICS.getHeight() == 0 ? DensityUtil.dip2px(110) : mRlICS.getHeight()) + DensityUtil.dip2px(140);
                layoutParams.addRule (RelativeLayout.CENTER_HORIZONTAL);
                emptyTv.setLayoutParams(layoutParams);
            }
        });
        // Only pull-down stays available, so the user can retry from an empty screen.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Every exit path of this handler must reach onClickEventExit, so this enter call and the
        // exit below bracket the switch.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.refreshIv:
                // Spins the icon once (0 to 360 degrees in 500ms) while the request runs. The icon
                // stays disabled until either callback re-enables it, so repeated taps can't stack
                // requests.
                ObjectAnimator.ofFloat(mRefreshIv, ANIMATOR_ROTATION, ANIMATOR_ROTATION_STATRT, ANIMATOR_ROTATION_END).setDuration(ANIMATOR_ROTATION_DURATION).start();
                mRefreshIv.setEnabled(false);
                getIcsRandPass();
                break;
            case R.id.microReportTv:
                CommonUtils.standardIntent(getActivity(), MicroReportActivity.class);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void getIcsRandPass() {
        // The request is keyed by the signed-in user id and the application's area code.
        String teacherID = XESUserInfo.getInstance().userId;
        String area = JzhApplication.areaCode;
        GetIcsRandPassTask task = new GetIcsRandPassTask(activity, teacherID, area, new TaskCallback<IcsRandPass, Object>() {
            @Override
            public void onSuccess(IcsRandPass content) {
                mRefreshIv.setEnabled(true);
                // Shares setICSPassword with the feed response, so both sources fill the header
                // cells the same way.
                setICSPassword(content.password);
            }

            @Override
            public void onFailure(Throwable error, String failture) {
                mRefreshIv.setEnabled(true);
                if(!CommonUtils.isNetWorkAvaiable(getActivity())) {
                    // getActivity() returns null once the fragment is detached, and the toast is
                    // only shown while the fragment is still added.
                    if(isAdded()) {
                        Toast.makeText(getActivity(), "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    DialogUtils.showCommonErrorCodeToast(activity, error);
                }
            }
        });
        task.execute();
    }

    /**
     * First resets the cells to the four-character layout, then each case writes one character per
     * cell and hides the unused ones. For "4821", cells one to four show 4, 8, 2, 1 and cells five
     * and six stay hidden. Cell one is never hidden. A length of 0 or more than 6 matches no case,
     * so the old text stays with cells two to four visible.
     */
    private void setICSPassword(String password) {
        mIcsTvTwo.setVisibility(View.VISIBLE);
        mIcsTvThree.setVisibility(View.VISIBLE);
        mIcsTvFour.setVisibility(View.VISIBLE);
        mIcsTvFive.setVisibility(View.GONE);
        mIcsTvSix.setVisibility(View.GONE);
        int length = password.length();
        switch (length) {
            case 1:
                mIcsTvOne.setText(password.substring(0, 1));
                // A single character hides cell two as well, which the reset above had made
                // visible.
                mIcsTvTwo.setVisibility(View.GONE);
                mIcsTvThree.setVisibility(View.GONE);
                mIcsTvFour.setVisibility(View.GONE);
                mIcsTvFive.setVisibility(View.GONE);
                mIcsTvSix.setVisibility(View.GONE);
                break;
            case 2:
                mIcsTvOne.setText(password.substring(0, 1));
                mIcsTvTwo.setText(password.substring(1, 2));
                mIcsTvThree.setVisibility(View.GONE);
                mIcsTvFour.setVisibility(View.GONE);
                break;
            case 3:
                mIcsTvOne.setText(password.substring(0, 1));
                mIcsTvTwo.setText(password.substring(1, 2));
                mIcsTvThree.setText(password.substring(2, 3));
                mIcsTvFour.setVisibility(View.GONE);
                break;
            case 4:
                mIcsTvOne.setText(password.substring(0, 1));
                mIcsTvTwo.setText(password.substring(1, 2));
                mIcsTvThree.setText(password.substring(2, 3));
                mIcsTvFour.setText(password.substring(3, 4));
                break;
            case 5:
                mIcsTvOne.setText(password.substring(0, 1));
                mIcsTvTwo.setText(password.substring(1, 2));
                mIcsTvThree.setText(password.substring(2, 3));
                mIcsTvFour.setText(password.substring(3, 4));
                mIcsTvFive.setText(password.substring(4, 5));
                // Cells five and six are hidden by the reset, so lengths 5 and 6 must show them
                // again.
                mIcsTvFive.setVisibility(View.VISIBLE);
                break;
            case 6:
                mIcsTvOne.setText(password.substring(0, 1));
                mIcsTvTwo.setText(password.substring(1, 2));
                mIcsTvThree.setText(password.substring(2, 3));
                mIcsTvFour.setText(password.substring(3, 4));
                mIcsTvFive.setText(password.substring(4, 5));
                mIcsTvSix.setText(password.substring(5, 6));
                mIcsTvFive.setVisibility(View.VISIBLE);
                mIcsTvSix.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // As with onClick, every return below calls onItemClickExit exactly once, including the
        // early returns.
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // the first two rows are the refresh header and the ICS header
        if (position < 2) {
            NBSEventTraceEngine.onItemClickExit();
            return;
        }
        // The position counts header rows, so subtracting 2 maps it to the feed: position 5 reads
        // dynamicBeens index 3.
        DynamicBean.DynamicDataBean dynamicBean = dynamicBeens.get(position - 2);
        // The item's type picks the target screen: 1 resubmit, 2 item detail, 3 and 6 web pages
        // with different titles, 4 and 5 a shared refund screen, 9 materials, 10 department. Any
        // other type does nothing.
        switch (dynamicBean.type) {
            case 1:
                Intent resubmitIntent = new Intent(activity, ResubmitActivity.class);
                resubmitIntent.putExtra("resubmitID", dynamicBean.id);
                // The cast selects the Serializable overload of putExtra for the class info.
                resubmitIntent.putExtra("resubmitClassInfo", (Serializable) dynamicBean.xbzsInfo);
                startActivity(resubmitIntent);
                break;
            case 2:
                Intent dynamicIntent = new Intent(activity, DynamicActivity.class);
                // Passes the whole item, so DynamicDataBean must be something putExtra accepts,
                // such as Serializable or Parcelable.
                dynamicIntent.putExtra("dynamicBean", dynamicBean);
                startActivity(dynamicIntent);
                break;
            case 3:
                // Type 3 uses if/else and falls through to the shared exit call, whereas types 6,
                // 9 and 10 return early and so must call exit themselves.
                if (CommonUtils.isNetWorkAvaiable(getActivity())) {
                    Intent learnPresentationIntent = new Intent(activity, WebActivity.class);
                    learnPresentationIntent.putExtra("titleName", LEARNPRESENTATION_TITLE_NAME);
                    learnPresentationIntent.putExtra("webUrl", dynamicBean.detailUrl);
                    startActivity(learnPresentationIntent);
                } else {
                    DialogUtils.showNetErrorToast(getActivity());
                }
                break;
            case 4:
            case 5:
                Intent refundIntent = new Intent(activity, RefundDetailsActivity.class);
                // Types 4 and 5 open the same refund screen with the same extras.
                refundIntent.putExtra("name", dynamicBean.studentName);

                refundIntent.putExtra("returnClassId", dynamicBean.returnClassId);
                refundIntent.putExtra("studentId", dynamicBean.studentId);
                refundIntent.putExtra("registId", dynamicBean.registId);
                refundIntent.putExtra("refundTime", dynamicBean.refundTime);

                startActivity(refundIntent);
                break;
            case 6:
                if (!CommonUtils.isNetWorkAvaiable(getActivity())) {
                    DialogUtils.showNetErrorToast(getActivity());
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                Intent headlinesIntent = new Intent(activity, WebActivity.class);
                headlinesIntent.putExtra("titleName", HEAD_LINE_TITLE_NAME);
                headlinesIntent.putExtra("webUrl", dynamicBean.detailUrl);
                startActivity(headlinesIntent);
                break;
            case 9:
                if (!CommonUtils.isNetWorkAvaiable(getActivity())) {
                    DialogUtils.showNetErrorToast(getActivity());
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                Intent materialIntent = new Intent(activity,TeachingMaterialsActivity.class);
                materialIntent.putExtra("home_item_id",dynamicBean.id);
                startActivity(materialIntent);
                break;
            case 10:
                if (!CommonUtils.isNetWorkAvaiable(getActivity())) {
                    DialogUtils.showNetErrorToast(getActivity());
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                Intent departmentIntent = new Intent(activity,TeachingDepartmentActivity.class);
                departmentIntent.putExtra("teaching_department_id",dynamicBean.id);
                startActivity(departmentIntent);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only teacherType "0" fades the bar, since initViews has already made it opaque for type
        // "1".
        if ("0".equals(XESUserInfo.getInstance().teacherType) ){
            // The header's top turns negative as it scrolls up, and its magnitude drives the
            // alpha. A top of -100 gives 100 / 200 = 0.5, and -200 gives fully opaque.
            int top = headerView.getTop();
            if (top <= 0) {
                float alpha = Math.abs(top) / SCROLL_MAX_HEIGHT;
                homeRl.setAlpha(alpha);
            }
        }
    }

    /**
     * MAIN delivery runs this on the UI thread, which touching the adapter requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DynamicBean.DynamicDataBean event) {
        for (DynamicBean.DynamicDataBean dynamicBean : dynamicBeens) {
            // Items with an empty id never match. Only the first matching item is updated, and
            // only its sendMsgStatus is copied from the event.
            if (!TextUtils.isEmpty(dynamicBean.id) && dynamicBean.id.equals(event.id)) {
                dynamicBean.sendMsgStatus = event.sendMsgStatus;
                break;
            }
        }
        // The adapter is notified even when no item matched.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the registration in initViews, which runs on every onCreateView. Each
        // view therefore registers once and unregisters once.
        EventBus.getDefault().unregister(this);
    }
}
