/*
 * Drives the correction screen: attachView stores the view callback, creates the data support with
 * this controller as its data callback and registers on the default EventBus, then getData
 * forwards the request to the data support. When the result arrives in setCorrectTask, the list is
 * kept, each task is stamped with its 1-based position and the list size, and questionNumber, the
 * current 0-based index, is chosen. Previous/next navigation then arrives as EventBus Message
 * events that move questionNumber and hand the task at that index to the view. attachView must run
 * before getData or any event; detachView disposes the data support and unregisters.
 */
package com.elbevio.jazhanghui.teacher.correct.presenter.controller;

import android.os.Message;

import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectList;
import com.elbevio.jazhanghui.teacher.correct.model.datacallback.CorrectDataCallBack;
import com.elbevio.jazhanghui.teacher.correct.model.datasupport.CorrectDataSupport;
import com.elbevio.jazhanghui.teacher.correct.presenter.constant.EventConstant;
import com.elbevio.jazhanghui.teacher.correct.presenter.manager.UploadManager;
import com.elbevio.jazhanghui.teacher.correct.view.AndroidDisplay;
import com.elbevio.jazhanghui.teacher.correct.view.ViewState;
import com.elbevio.jazhanghui.teacher.correct.view.viewaction.CorrectAction;
import com.elbevio.jazhanghui.teacher.correct.view.viewcallback.BaseCallBack;
import com.elbevio.jazhanghui.teacher.correct.view.viewcallback.CorrectCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述: 批改业务 Controller
 */

public class CorrectController extends BaseController implements CorrectAction, CorrectDataCallBack {

    private CorrectCallBack mCorrectCallBack;

    private CorrectDataSupport mDataSupport;

    // 数据集
    private CorrectList mCorrectList;

    // 当前数据索引
    public int questionNumber = -1;

    @Override
    public void attachView(BaseCallBack baseCallBack) {
        // The cast throws ClassCastException if the view passes a callback that does not implement
        // CorrectCallBack.
        mCorrectCallBack = (CorrectCallBack) baseCallBack;

        mDataSupport = new CorrectDataSupport(this);
        // Registration is what lets onEvent receive posted Message objects; without it
        // previous/next navigation never reaches this controller.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView(BaseCallBack baseCallBack) {
        mDataSupport.dispose();
        // Unregistering stops the default EventBus from keeping this controller and delivering
        // events after the view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void attachDisplay(AndroidDisplay display) {
        this.display = display;
    }


    @Override
    public void getData(String teacherId, String clasId, String lessonNum, String studentId) {
        mDataSupport.getData(teacherId, clasId, lessonNum, studentId);
    }

    /**
     * 接收事件通知，并根据不同的业务进行处理
     *
     * 注意，需要注册 EventBus 使用时为
     *          EventBus.getDefault().register(Object);
     * 当不用时，事件接收方需要注销
     *          EventBus.getDefault().unregister(Object);
     *
     * @param message 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message message) {
        // ThreadMode.MAIN delivers on the main thread, so the view callbacks below run there; any
        // other what value is ignored.
        switch (message.what) {
            case EventConstant.CORRECT_PREVIOUS_TASK:
                // The index moves before the lookup, so a task must already be loaded and
                // questionNumber must be above 0, otherwise get throws.
                questionNumber--;
                // The view gets the 1-based number: from questionNumber 3, previous shows data
                // index 2 as task 3.
                mCorrectCallBack.previousTask(mCorrectList.data.get(questionNumber), questionNumber + 1);
                break;

            case EventConstant.CORRECT_NEXT_TASK:
                // Needs a next task to exist: with 5 tasks, questionNumber must be at most 3
                // before this increment.
                questionNumber++;
                mCorrectCallBack.nextTask(mCorrectList.data.get(questionNumber), questionNumber + 1);
                break;
        }
    }

    /**
     * 数据获取完成，更新数据
     * 数据处理结束，
     * @param correctList 获取到的 网络数据
     */
    @Override
    public void setCorrectTask(CorrectList correctList) {
        // A null or empty list shows the NOTHING state and leaves mCorrectList and questionNumber
        // as they were.
        if(correctList.data != null && correctList.data.size() > 0){// 是否有待批改作业
            // 设置数据
            mCorrectList = correctList;

            // 创建文件目录
            UploadManager.getInstance().creatCorrectPath();

            // 遍历查找第一个未批改的任务
            for (int i = 0; i < mCorrectList.data.size(); i++) {
                // Positions are 1-based and every task gets the same size: with 5 tasks, index 0
                // gets position 1 and each task gets size 5.
                mCorrectList.data.get(i).position = i +1;
                mCorrectList.data.get(i).size = mCorrectList.data.size();
                // Only the first match is taken, because questionNumber is no longer -1 after it;
                // trim tolerates surrounding spaces, and a null state throws. States "1", "2", "2"
                // give questionNumber 1.
                if(questionNumber == -1 && mCorrectList.data.get(i).state.trim().equals("2")){
                    questionNumber = i;
                }
            }

            // 如果全部批改完毕，将第一个设置为当前数据
            if (questionNumber == -1) {
                // When no task has state "2", the first task becomes current.
                questionNumber = 0;
            }

            // 初始化页面
            mCorrectCallBack.setCorrectTask(mCorrectList.data.get(questionNumber), questionNumber + 1);
            // Page status switches to GONE only after the current task has been handed to the
            // view.
            mCorrectCallBack.changePageStatus(ViewState.GONE);
        }else{// 无待批改任务
            mCorrectCallBack.changePageStatus(ViewState.NOTHING);
        }
    }

    /**
     * 网络异常，
     */
    @Override
    public void netError(int... code) {
        // The null check lets an error that arrives before attachView pass without touching the
        // view.
        if(mCorrectCallBack != null){
            mCorrectCallBack.changePageStatus(ViewState.ERROR);
        }
    }

    public int getTaskTotal(){
        // Throws NullPointerException until a non-empty result has been stored, since mCorrectList
        // is only assigned in setCorrectTask.
        return mCorrectList.data.size();
    }
}
