/*
 * Shows a student's homework one task at a time, swapping a picture or video fragment into a
 * container. initOthers checks the intent extras, attaches a CorrectController to the display and
 * this view, then asks it to load. The controller answers through setCorrectTask, nextTask and
 * previousTask, which store the task and replace the fragment with an animation for that
 * direction. Back navigation may ask for confirmation through a PromptDialog, and UploadManager's
 * graffiti path is cleared on every task change and on finish.
 */
package com.elbevio.jazhanghui.teacher.correct.view.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectTask;
import com.elbevio.jazhanghui.teacher.correct.presenter.controller.CorrectController;
import com.elbevio.jazhanghui.teacher.correct.presenter.manager.UploadManager;
import com.elbevio.jazhanghui.teacher.correct.view.ViewState;
import com.elbevio.jazhanghui.teacher.correct.view.custom.StatusView;
import com.elbevio.jazhanghui.teacher.correct.view.custom.TitleBar;
import com.elbevio.jazhanghui.teacher.correct.view.dialog.PromptDialog;
import com.elbevio.jazhanghui.teacher.correct.view.fragment.BaseFragment;
import com.elbevio.jazhanghui.teacher.correct.view.fragment.CorrectPictureFragment;
import com.elbevio.jazhanghui.teacher.correct.view.fragment.CorrectVideoFragment;
import com.elbevio.jazhanghui.teacher.correct.view.fragment.FragmentFactory;
import com.elbevio.jazhanghui.teacher.correct.view.viewcallback.CorrectCallBack;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

@NBSInstrumented
public class CorrectActivity extends BaseActivity implements CorrectCallBack, TraceFieldInterface {
    @BindView(R.id.fl_correct_content)
    FrameLayout mFlCorrectContent;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.status_view)
    StatusView mStatusView;

    private CorrectController mController;
    /**
     * Null until the controller delivers the first task; clickBack treats null as nothing to keep.
     */
    private CorrectTask mCurrentTask;//当前要做的任务,
    private PromptDialog mDialog;
    /**
     * Direction flags for ChangeFragment: NEXT_TASK slides in from the right, PREVIOUS_TASK from
     * the left, and INIT_TASK matches neither branch, so the first fragment appears without a
     * custom animation.
     */
    private final int INIT_TASK = 0;
    private final int NEXT_TASK = 1;
    private final int PREVIOUS_TASK = -1;
    //需要传递下面几个参数进来
    public static final String CLASS_ID = "class_Id";//班级ID
    public static final String TEACHER_ID = "teacher_Id";//老师ID
    public static final String LESSON_NUM = "lesson_Num";//单元节
    public static final String STUDENT_ID = "student_Id";//学生ID
    public static final String TITLE = "title";//传递 视图跳过来带的标题

    @Override
    public int setLayoutId() {
        return R.layout.activity_correct;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initOthers() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        Bundle data = getIntent().getExtras();
        if (data == null) {
            DialogUtils.myToast("系统异常");
            finish();
        } else {
            String classId = data.getString(CLASS_ID);
            String teacherId = data.getString(TEACHER_ID);
            String lessonNum = data.getString(LESSON_NUM);
            String studentId = data.getString(STUDENT_ID);
            String title = data.getString(TITLE);//传递 视图跳过来带的标题
            // classId, teacherId and lessonNum are all required, but studentId may be empty as
            // long as a title is present; e.g. studentId "" with title "Unit 3" passes.
            if (TextUtils.isEmpty(classId) || TextUtils.isEmpty(teacherId)
                    || TextUtils.isEmpty(lessonNum) || (TextUtils.isEmpty(studentId) && TextUtils.isEmpty(title))) {
                DialogUtils.myToast("系统异常");
                finish();
            } else {
                // The display and the view are attached before getData so that results can come
                // back through this activity's callbacks.
                mController = new CorrectController();
                mController.attachDisplay(mDisplay);
                mController.attachView(this);
                // The title bar's back button goes through clickBack, the same check as the
                // hardware back key.
                mTitleBar.init(true, title, TitleBar.FUNCTION_TYPE.FUNCTION_TEXT, null, new TitleBar.Onclick() {
                    @Override
                    public void back() {
                        clickBack();
                    }

                    @Override
                    public void function() {

                    }
                });

                // The left button only closes the dialog and keeps the user on the task; the right
                // button closes it and leaves the screen.
                mDialog = new PromptDialog(this, new PromptDialog.Onclick() {
                    @Override
                    public void leftClick() {
                        mDialog.dismiss();
                    }

                    @Override
                    public void rightClick() {
                        mDialog.dismiss();
                        finish();

                    }
                });
                // The loading view stays up until the controller reports another state.
                changePageStatus(ViewState.LOADING);
                mController.getData(teacherId, classId, lessonNum, studentId);
            }
        }
    }

    /**
     * Does nothing once the activity is finishing. The tag must be one FragmentFactory knows,
     * otherwise a NullPointerException is thrown.
     */
    public void ChangeFragment(String tag, int containId, Bundle data, int finalflag) {
        if (!isFinishing()) {
            BaseFragment toFragment = FragmentFactory.getFragmentByTag(tag);
            if (toFragment == null) {
                throw new NullPointerException("you should create ax new Fragment by Tag" + tag);
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if(finalflag == NEXT_TASK) {//1是右滑的动画
                ft.setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left);
            }else if(finalflag == PREVIOUS_TASK){
                ft.setCustomAnimations(R.anim.in_from_left, R.anim.out_to_right);
            }
            if (data != null) {
                toFragment.setArguments(data);
            }
            // replace removes whatever fragment the container holds, so only one task is on screen
            // at a time.
            ft.replace(containId, toFragment, tag);
            // Allows a commit even after the state has been saved, for example when a callback
            // arrives late; in that case the change may not survive a restore.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        // The controller is null when initOthers finished early because of bad extras.
        if (mController != null) {
            mController.detachView(this);
        }
        super.onDestroy();
    }

    @Override
    public void previousTask(CorrectTask correctTask, int position) {
        enterCorrectTask(correctTask,PREVIOUS_TASK,position);
    }

    @Override
    public void nextTask(CorrectTask correctTask, int position) {
        enterCorrectTask(correctTask,NEXT_TASK,position);
    }

    @Override
    public void setCorrectTask(CorrectTask correctTask, int position) {
        enterCorrectTask(correctTask,INIT_TASK,position);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Type "1" after trimming opens the picture fragment; any other value opens the video
     * fragment. The task goes under the chosen fragment's TAG, so each fragment reads its
     * arguments by its own tag.
     */
    private void enterCorrectTask(CorrectTask correctTask, int finalflag, int position) {
        // Drops any stored graffiti path before the new task is shown.
        UploadManager.getInstance().clearGraffitiPath();
        mCurrentTask = correctTask;
        Bundle data = new Bundle();
        if (correctTask.type.trim().equals("1")) {
            data.putSerializable(CorrectPictureFragment.TAG, correctTask);
            ChangeFragment(CorrectPictureFragment.TAG, R.id.fl_correct_content, data, finalflag);
        } else {
            data.putSerializable(CorrectVideoFragment.TAG, correctTask);
            ChangeFragment(CorrectVideoFragment.TAG, R.id.fl_correct_content, data, finalflag);
        }
    }

    @Override
    public void changePageStatus(ViewState state) {
        // Each state has its own message; a state not listed here changes nothing.
        if (state == ViewState.LOADING) {
            mStatusView.dispaly(state, "正在加载中");
        } else if (state == ViewState.GONE) {
            mStatusView.dispaly(state);
        } else if (state == ViewState.NOTHING) {
            mStatusView.dispaly(ViewState.NOTHING, "该学员作业不存在");
        } else if (state == ViewState.ERROR) {
            mStatusView.dispaly(state, "网络错误，加载失败了哦 ");
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so leaving only happens through clickBack.
        clickBack();
    }

    /**
     * Only a task in state "2" that holds unsaved work (praise "2", a score, voice or paint) asks
     * for confirmation; other tasks close directly. Types besides "1" are checked the same way
     * as type "2".
     */
    private void clickBack() {
        // state is trimmed, so " 2 " also counts as state "2".
        if (mCurrentTask == null || !"2".equals(mCurrentTask.state.trim())) {
            finish();
        }else{
            // type is not trimmed here, unlike in enterCorrectTask, so " 1" takes the default
            // branch; both branches apply the same test.
            switch (mCurrentTask.type) {
                case "1":
                    // isPraise counts only when it is exactly "2"; score, voiceAddress and
                    // paintPath count when non-empty. E.g. isPraise "1", score "", voiceAddress
                    // null and paintPath "" leads to finish.
                    if ((!TextUtils.isEmpty(mCurrentTask.isPraise) && "2".trim().equals(mCurrentTask.isPraise))
                            || !TextUtils.isEmpty(mCurrentTask.score) ||
                            !TextUtils.isEmpty(mCurrentTask.voiceAddress) || !TextUtils.isEmpty(mCurrentTask.paintPath)) {
                        mDialog.show();
                    } else {
                        finish();
                    }
                    break;
                case "2":
                default:
                    if (("2".equals(mCurrentTask.isPraise) && !TextUtils.isEmpty(mCurrentTask.isPraise)) || !TextUtils.isEmpty(mCurrentTask.score) ||
                            !TextUtils.isEmpty(mCurrentTask.voiceAddress) || !TextUtils.isEmpty(mCurrentTask.paintPath)) {
                        mDialog.show();
                    } else {
                        finish();
                    }
                    break;
            }
        }
    }

    @Override
    public void finish() {
        // Overridden so every exit, including the dialog's right button and the bad-extras path,
        // clears the graffiti path.
        UploadManager.getInstance().clearGraffitiPath();
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs all of BaseActivity's setup, including initOthers and getData,
        // before tracing starts.
        super.onCreate(savedInstanceState);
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
