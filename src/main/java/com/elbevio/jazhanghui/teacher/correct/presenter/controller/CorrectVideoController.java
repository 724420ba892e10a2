/*
 * Connects the video correction view to its data support for uploading a corrected task.
 * upLoadTask and cancelUpload are forwarded to the data support, whose onResponse and netError
 * results are relayed to the view callback. attachView must run first, as it creates the data
 * support and stores the callback; attachDisplay keeps the display in the inherited field.
 */
package com.elbevio.jazhanghui.teacher.correct.presenter.controller;

import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectTask;
import com.elbevio.jazhanghui.teacher.correct.model.datacallback.CorrectVideoDataCallBack;
import com.elbevio.jazhanghui.teacher.correct.model.datasupport.CorrectVideoDataSupport;
import com.elbevio.jazhanghui.teacher.correct.view.AndroidDisplay;
import com.elbevio.jazhanghui.teacher.correct.view.viewaction.CorrectVideoViewAction;
import com.elbevio.jazhanghui.teacher.correct.view.viewcallback.BaseCallBack;
import com.elbevio.jazhanghui.teacher.correct.view.viewcallback.CorrectVideoViewCallBack;

public class CorrectVideoController extends BaseController implements CorrectVideoDataCallBack,
        CorrectVideoViewAction {
    private CorrectVideoViewCallBack mCorrectVideoViewCallBack;

    private CorrectVideoDataSupport mDataSupport;

    @Override
    public void attachView(BaseCallBack baseCallBack) {
        mCorrectVideoViewCallBack = (CorrectVideoViewCallBack) baseCallBack;
        // The data support reports back through onResponse and netError on this controller.
        mDataSupport = new CorrectVideoDataSupport(this);
    }

    @Override
    public void detachView(BaseCallBack baseCallBack) {

    }

    @Override
    public void attachDisplay(AndroidDisplay display) {
        this.display = display;
    }

    @Override
    public void upLoadTask(CorrectTask correctTask) {
        // Forwards to the data support's updateTask; attachView must have run so mDataSupport
        // exists.
        mDataSupport.updateTask(correctTask);
    }

    @Override
    public void cancelUpload() {
        mDataSupport.cancelUpload();
    }

    @Override
    public void onResponse(CorrectTask task) {
        // Passes the task returned after upload straight to the view.
        mCorrectVideoViewCallBack.onResponse(task);
    }

    @Override
    public void netError(int... code) {
        // A failure only hides the loading dialog; no error state is shown.
        mCorrectVideoViewCallBack.setLoadingDialog(false);
    }
}
