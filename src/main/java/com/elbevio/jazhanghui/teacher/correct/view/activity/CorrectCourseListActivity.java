/*
 * Lists a class's lessons that have homework to correct, in a pull-to-refresh RecyclerView that
 * loads more pages on scroll. initOthers attaches a CorrectCourseListController, reads the class
 * id from the intent and the teacher id from the signed-in user, and builds the adapter. onResume
 * starts an automatic refresh, whose handler asks the controller for the first page with INIT.
 * Load-more asks for the page after the last loaded item's lessonNum, and results come back
 * through setCourseList and changePageStatus. Tapping a row opens the student detail screen.
 */
package com.elbevio.jazhanghui.teacher.correct.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.correct.model.bean.CourseBean;
import com.elbevio.jazhanghui.teacher.correct.presenter.controller.CorrectCourseListController;
import com.elbevio.jazhanghui.teacher.correct.view.ViewState;
import com.elbevio.jazhanghui.teacher.correct.view.adapter.CourseListAdapter;
import com.elbevio.jazhanghui.teacher.correct.view.custom.DividerItemDecoration;
import com.elbevio.jazhanghui.teacher.correct.view.custom.StatusView;
import com.elbevio.jazhanghui.teacher.correct.view.custom.TitleBar;
import com.elbevio.jazhanghui.teacher.correct.view.viewcallback.CorrectCourseListCallBack;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

@NBSInstrumented
public class CorrectCourseListActivity extends BaseActivity implements CorrectCourseListCallBack, TraceFieldInterface {

    @BindView(R.id.homework_correct_title_bar)
    TitleBar mHomeworkCorrectTitleBar;
    @BindView(R.id.status_view)
    StatusView mStatusView;
    @BindView(R.id.rv_course_list_status)
    RecyclerView mRvCourseListStatus;
    @BindView(R.id.correct_homework_ptr_refresh)
    PtrClassicFrameLayout mPtrRefresh;

    /**
     * Paging cursor sent for the first page.
     */
    public static final String INIT = "0";// 刚进来的时候默认是0(用于上拉加载刷新)
    /**
     * Title text for the bar, not a bundle key like the constants below.
     */
    public static final String TITLE = "作业批改";
    public static final String CLASS_ID = "classId";
    public static final String LESSON_NUM = "lessonNum";
    public static final String TEACHER_ID = "teacherId";

    private CorrectCourseListController mCourseListController;
    private String mClassId, mTeacherId;
    private CourseListAdapter mAdapter;
    /**
     * True for a pull-down refresh, false for load-more.
     */
    private boolean mIsRefresh = true;//是否是下拉刷新

    @Override
    public int setLayoutId() {
        return R.layout.activity_home_work_correct;
    }

    @Override
    public void initListener() {
        //初始化状态
        mHomeworkCorrectTitleBar.init(true, TITLE, TitleBar.FUNCTION_TYPE.FUNCTION_GONE, null, new TitleBar.Onclick() {
            @Override
            public void back() {
                finish();
            }

            @Override
            public void function() {

            }
        });

        mPtrRefresh.setLastUpdateTimeRelateObject(this);
        mPtrRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // A refresh may start only when the content is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Ends the header's refreshing state at once instead of waiting for data, then
                // starts the load.
                if (mPtrRefresh.isRefreshing()) {
                    mPtrRefresh.refreshComplete();
                }
                pullToRefresh();
            }
        });
    }

    @Override
    public void initOthers() {
        mCourseListController = new CorrectCourseListController();
        mCourseListController.attachDisplay(mDisplay);
        mCourseListController.attachView(this);

        //获取传递过来的数据
        getBundleData();

        //初始化adapter
        initAdapter();
    }

    /**
     * Missing ids only produce a toast; the screen stays open, and pullToRefresh later shows
     * ERROR.
     */
    private void getBundleData() {
        mClassId = getIntent().getStringExtra(CLASS_ID);
        // The teacher id comes from the signed-in user, not from the TEACHER_ID extra.
        mTeacherId = XESUserInfo.getInstance().userId;
        if (TextUtils.isEmpty(mClassId) || TextUtils.isEmpty(mTeacherId)) {
            DialogUtils.myToast("系统异常");
        }
    }

    private void pullToRefresh() {
        if (TextUtils.isEmpty(mClassId) || TextUtils.isEmpty(mTeacherId)) {
            changePageStatus(ViewState.ERROR);
            return;
        }
        mIsRefresh = true;
        // The loading view appears only for an empty list, so a refresh over existing rows keeps
        // them visible.
        if (mCourseListController.getCourseBeanList().size() <= 0) {
            changePageStatus(ViewState.LOADING);
        }
        mCourseListController.getCourseListViewAction(mClassId, mTeacherId, INIT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, so the list reloads when the user returns from the detail
        // screen.
        mPtrRefresh.autoRefresh();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvCourseListStatus.setLayoutManager(manager);
        mRvCourseListStatus.addItemDecoration(new DividerItemDecoration(this, R.drawable.shape_list_divider_nopadding));
        mAdapter = new CourseListAdapter(this, mRvCourseListStatus);

        mRvCourseListStatus.setAdapter(mAdapter);

        // Both listeners are set here because they need mAdapter, which exists only from the line
        // above.
        pullUpToLoadMore();
        onItemClick();
    }

    private void onItemClick() {
        mAdapter.setOnItemClickListener(new CourseListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(CourseBean item, CourseListAdapter.CourseListViewHolder holder) {
                // Checks the network before opening the detail screen, which shows a toast instead
                // when offline.
                if (!CommonUtils.isNetWorkAvaiable(CorrectCourseListActivity.this)) {
                    DialogUtils.showNetErrorToast(CorrectCourseListActivity.this);
                } else {
                    Bundle bundle = new Bundle();
                    // These keys hold the same strings as LESSON_NUM, CLASS_ID and TEACHER_ID;
                    // "courseId" carries the item's lessonId.
                    bundle.putString("lessonNum", item.lessonNum);
                    bundle.putString("classId", mClassId);
                    bundle.putString("teacherId", mTeacherId);
                    bundle.putString("courseId", item.lessonId);
                    mDisplay.goToCourseDetailStudent(bundle);
                }
            }
        });
    }

    private void pullUpToLoadMore() {
        mAdapter.setOnloadMoreListener(new CourseListAdapter.OnloadMoreListener() {
            @Override
            public void onLoadMore() {
                // Nothing is requested until the controller, both ids and the list exist.
                if (mCourseListController == null || mClassId == null || mTeacherId == null
                        || mCourseListController.getCourseBeanList() == null) {
                    return;
                }
                mIsRefresh = false;
                int size = mCourseListController.getCourseBeanList().size();
                // An empty list has no last item to page from, so load-more waits for the first
                // refresh.
                if (size <= 0 || TextUtils.isEmpty(mClassId) || TextUtils.isEmpty(mTeacherId)) {
                    return;
                }
                // The cursor is the last item's lessonNum turned into a String; e.g. rows with
                // lessonNums 3, 5 and 8 lead to a request with "8".
                mCourseListController.getCourseListViewAction(mClassId, mTeacherId, mCourseListController.getCourseBeanList().
                        get(size - 1).lessonNum + "");
            }
        });
    }

    @Override
    public void setCourseList(List<CourseBean> courseBeanList) {
        // Hands the controller's list to the adapter.
        mAdapter.setData(courseBeanList);
    }

    @Override
    public void changePageStatus(ViewState state) {
        if (state == ViewState.ERROR) {
            mStatusView.dispaly(state, "网络错误，加载失败了哦 ");
        } else if (state == ViewState.LOADING) {
            mStatusView.dispaly(state, "正在加载中");
        } else if (state == ViewState.NOTHING) {
            mStatusView.dispaly(state, "暂时还没有人提交作业哦 ");
        } else if (state == ViewState.GONE) {
            mStatusView.dispaly(state);
        }
    }

    @Override
    protected void onDestroy() {
        // initOthers always runs from onCreate, so the controller is set by the time this is
        // reached.
        mCourseListController.detachView(this);
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts after BaseActivity's whole setup, including initOthers, has run.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // This hook and the ones below report the lifecycle event to the tracing agent and then
        // call super.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
