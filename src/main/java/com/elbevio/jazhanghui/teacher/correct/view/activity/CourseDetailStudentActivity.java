/*
 * Shows one class lesson's homework as a list of students, under a header that counts corrected,
 * waiting and unsubmitted students. Tapping a student who has submitted opens correction for them.
 * initOthers reads the ids from the intent extras, creates the controller, and attaches an
 * AndroidDisplay and this activity (as the CorrectDetailStudentCallBack) to it. It then builds the
 * title and the list with its header. Every onResume starts an automatic pull-to-refresh, which
 * leads to pullToRefresh and a request to the controller. Results arrive through
 * setDetailStudentViewCallback and changePageStatus. The NBS calls in the lifecycle methods report
 * activity events to that monitoring agent.
 */
package com.elbevio.jazhanghui.teacher.correct.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectDetailBean;
import com.elbevio.jazhanghui.teacher.correct.model.bean.DetailStudentBean;
import com.elbevio.jazhanghui.teacher.correct.presenter.controller.CorrectDetailStudentController;
import com.elbevio.jazhanghui.teacher.correct.view.AndroidDisplay;
import com.elbevio.jazhanghui.teacher.correct.view.ViewState;
import com.elbevio.jazhanghui.teacher.correct.view.adapter.CourseDetailAdapter;
import com.elbevio.jazhanghui.teacher.correct.view.custom.DividerItemDecoration;
import com.elbevio.jazhanghui.teacher.correct.view.custom.StatusView;
import com.elbevio.jazhanghui.teacher.correct.view.custom.TitleBar;
import com.elbevio.jazhanghui.teacher.correct.view.viewcallback.CorrectDetailStudentCallBack;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

@NBSInstrumented
public class CourseDetailStudentActivity extends BaseActivity implements CorrectDetailStudentCallBack, TraceFieldInterface {
    /**
     * Extra keys read in getBundleData. Callers must put String values under these names.
     */
    public static final String CLASS_ID = "classId";
    public static final String TEACHER_ID = "teacherId";
    public static final String LESSON_NUM = "lessonNum";
    public static final String COURSE_ID = "courseId";

    @BindView(R.id.homework_correct_detail_title_bar)
    TitleBar mHomeworkCorrectDetailTitleBar;
    @BindView(R.id.rv_course_detail)
    RecyclerView mRvCourseDetail;
    @BindView(R.id.course_correct_refresh)
    PtrClassicFrameLayout mCourseCorrectRefresh;
    @BindView(R.id.status_view)
    StatusView mStatusView;
    private CourseDetailAdapter mAdapter;
    private CorrectDetailStudentController mDetailStudentController;
    private AndroidDisplay mAndroidDisplay;
    private String mClassId;
    private String mTeacherId;
    private String mLessonNum;
    private String mCourseId;
    private boolean mIsRefresh = true;
    /**
     * Looked up from the list header in initHeaderView, so they stay null until initAdapter has
     * run. The callback methods below depend on that.
     */
    TextView correctedTv;
    TextView unCorrectedTv;
    TextView unSubmitTv;
    StatusView emptyView;

    @Override
    public int setLayoutId() {
        return R.layout.activity_course_detail_student;
    }

    @Override
    public void initListener() {
        // Ties the "last updated" time in the pull header to this activity.
        mCourseCorrectRefresh.setLastUpdateTimeRelateObject(this);
        mCourseCorrectRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the list is already scrolled to its top. A pull in
                // the middle of the list just scrolls.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The pull header is closed at once, before any data comes back. Loading feedback
                // comes from mStatusView instead, and only when the list is empty.
                if (mCourseCorrectRefresh.isRefreshing()) {
                    mCourseCorrectRefresh.refreshComplete();
                }
                pullToRefresh();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh runs the handler's onRefreshBegin. Because it is called on every resume, the
        // list is reloaded each time the user returns here, not only once after creation.
        mCourseCorrectRefresh.autoRefresh();
    }

    /**
     * 下拉刷新
     */
    private void pullToRefresh() {
        mIsRefresh = true;
        // The full-page loading state appears only when no rows are held. With rows already
        // loaded, say 12, the old list stays visible while the request runs.
        if (mDetailStudentController.getData().size() <= 0) {
            changePageStatus(ViewState.LOADING);
        }
        requestStudentCourseList();
    }

    @Override
    public void initOthers() {
        mAndroidDisplay = new AndroidDisplay(this);
        mDetailStudentController = new CorrectDetailStudentController();
        mDetailStudentController.attachDisplay(mAndroidDisplay);
        mDetailStudentController.attachView(this);
        getBundleData();
        initTitle();
        initAdapter();
    }

    /**
     * 拉取学生某节课的作业列表
     */
    private void requestStudentCourseList() {
        // The ids are passed as read from the intent and may be null if no extras came in. The
        // teacher id is not part of this request.
        mDetailStudentController.getDetailStudentViewAction(mClassId, mLessonNum, mCourseId);
    }

    private void initTitle() {
        //初始化title
        String mLessonNumStr = " ";
        if (!TextUtils.isEmpty(mLessonNum)) {
            mLessonNumStr = "第" + mLessonNum + "讲作业";
        }

        // The function button is hidden and its callback does nothing. Back simply closes this
        // activity.
        mHomeworkCorrectDetailTitleBar.init(true, mLessonNumStr, TitleBar.FUNCTION_TYPE.FUNCTION_GONE, null, new TitleBar.Onclick() {
            @Override
            public void back() {
                CourseDetailStudentActivity.this.finish();
            }

            @Override
            public void function() {

            }
        });
    }

    private void getBundleData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras, all four ids stay null.
        if (bundle != null) {
            mClassId = bundle.getString(CLASS_ID);
            mTeacherId = bundle.getString(TEACHER_ID);
            mLessonNum = bundle.getString(LESSON_NUM);
            mCourseId = bundle.getString(COURSE_ID);
        }
    }

    private void initAdapter() {
        mRvCourseDetail.setLayoutManager(new LinearLayoutManager(this));
        //添加分隔线
        mRvCourseDetail.addItemDecoration(new DividerItemDecoration(this, R.drawable.shape_list_divider_nopadding));
        mAdapter = new CourseDetailAdapter(this, mRvCourseDetail);
        mRvCourseDetail.setAdapter(mAdapter);
        initHeaderView();
        onItemClick();
    }

    private void initHeaderView() {
        // The header is inflated without a parent, so the width of its inner layout is set
        // explicitly from DensityUtil.getWidth().
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_ips_homework_status_list_header, null);
        View headerLyt = headerView.findViewById(R.id.headerLyt);
        int width = DensityUtil.getWidth();
        ViewGroup.LayoutParams params = headerLyt.getLayoutParams();
        params.width = width;
        headerLyt.setLayoutParams(params);
        correctedTv = (TextView) headerView.findViewById(R.id.correctedTv);
        unCorrectedTv = (TextView) headerView.findViewById(R.id.unCorrectedTv);
        unSubmitTv = (TextView) headerView.findViewById(R.id.unSubmitTv);
        emptyView = (StatusView) headerView.findViewById(R.id.emptyView);
        // The header is handed to the adapter, so mAdapter must exist before this runs.
        mAdapter.setHeaderView(headerView);
    }

    private void onItemClick() {
        mAdapter.setOnItemClickListener(new CourseDetailAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(DetailStudentBean detailStudentBean, CourseDetailAdapter.CourseDetailViewHolder viewHolder) {
                // The type is compared as an enum ordinal. Rows whose type equals UN_SUBMIT's
                // position do nothing, and every other type opens correction. Reordering the
                // CorrectType constants changes which rows respond.
                if (!((DetailStudentBean.CorrectType.UN_SUBMIT.ordinal() == detailStudentBean.type))) {
                    // With no network, only a toast is shown and no screen is opened.
                    if (!CommonUtils.isNetWorkAvaiable(CourseDetailStudentActivity.this)) {
                        DialogUtils.showNetErrorToast(CourseDetailStudentActivity.this);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // These keys are a separate set from the CLASS_ID-style constants above. They
                    // travel with the student's id and name to goToCorrect.
                    bundle.putString("class_Id", mClassId);
                    bundle.putString("teacher_Id", mTeacherId);
                    bundle.putString("lesson_Num", mLessonNum);
                    bundle.putString("student_Id", detailStudentBean.stuid);
                    bundle.putString("title", detailStudentBean.name);
                    mAndroidDisplay.goToCorrect(bundle);
                }
            }
        });
    }

    @Override
    public void setDetailStudentViewCallback(CorrectDetailBean correctDetailBean) {
        // Replaces the whole list, then the counters. For example, completed 5 shows "批改完成  5人".
        // On an error the old counts remain.
        mAdapter.setList(correctDetailBean.studentlist);
        correctedTv.setText("批改完成  " + correctDetailBean.completed + "人");
        unCorrectedTv.setText("待批改  " + correctDetailBean.uncorrect + "人");
        unSubmitTv.setText("未提交  " + correctDetailBean.nosubmit + "人");
    }

    /**
     * Every handled state sets both status views. ERROR and LOADING hide the header's empty view
     * and show the full-page status. NOTHING shows the message inside the header, so the count row
     * stays visible, and hides the full-page status. GONE hides both. Any other state leaves the
     * views unchanged.
     */
    @Override
    public void changePageStatus(ViewState viewState) {
        if (viewState == ViewState.ERROR) {
            emptyView.setVisibility(View.GONE);
            mStatusView.dispaly(viewState, "网络错误，加载失败了哦 ");
        } else if (viewState == ViewState.LOADING) {
            emptyView.setVisibility(View.GONE);
            mStatusView.dispaly(viewState, "正在加载中");
        } else if (viewState == ViewState.NOTHING) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.dispaly(ViewState.NOTHING, "暂时还没有人提交作业哦 ");
            mStatusView.dispaly(ViewState.GONE);
        } else if (viewState == ViewState.GONE) {
            emptyView.setVisibility(View.GONE);
            mStatusView.dispaly(viewState);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts after the superclass has finished onCreate.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		// The event is reported before the superclass handles post-create.
		NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
		super.onPostCreate(savedInstanceState);
	}

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // The start and stop hooks tell the agent's state monitor which activity is in the
        // foreground.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
