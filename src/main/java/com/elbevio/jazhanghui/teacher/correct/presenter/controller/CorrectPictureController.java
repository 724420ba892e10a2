/*
 * Connects the picture correction view to its data support for uploading a corrected task.
 * uploadTask and cancelUpload go straight to the data support; the result comes back through
 * onResponse, and a failure through netError, both relayed to the view callback. attachView must
 * run first because it creates the data support and stores the callback.
 */
package com.elbevio.jazhanghui.teacher.correct.presenter.controller;

import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectTask;
import com.elbevio.jazhanghui.teacher.correct.model.datacallback.CorrectPictureDataCallBack;
import com.elbevio.jazhanghui.teacher.correct.model.datasupport.CorrectPictureDataSupport;
import com.elbevio.jazhanghui.teacher.correct.view.AndroidDisplay;
import com.elbevio.jazhanghui.teacher.correct.view.viewaction.CorrectPictureAction;
import com.elbevio.jazhanghui.teacher.correct.view.viewcallback.BaseCallBack;
import com.elbevio.jazhanghui.teacher.correct.view.viewcallback.CorrectPictureCallBack;

public class CorrectPictureController extends BaseController implements
        CorrectPictureDataCallBack, CorrectPictureAction {
    
    private CorrectPictureCallBack mCallBack;
    
    private CorrectPictureDataSupport mDataSupport;

    @Override
    public void attachView(BaseCallBack baseCallBack) {
        mCallBack = (CorrectPictureCallBack) baseCallBack;
        // The data support reports back through onResponse and netError on this controller.
        mDataSupport = new CorrectPictureDataSupport(this);
    }

    @Override
    public void detachView(BaseCallBack baseCallBack) {

    }

    @Override
    public void attachDisplay(AndroidDisplay display) {

    }

    @Override
    public void onResponse(CorrectTask task) {
        // Passes the task returned by the data support straight to the view.
        mCallBack.onResponse(task);
    }

    @Override
    public void netError(int... code) {
        // A failure only closes the loading dialog; no error page state is set.
        mCallBack.setLoadingDialog(false);
    }


    @Override
    public void uploadTask(CorrectTask task) {
        // Throws NullPointerException if called before attachView, since mDataSupport is created
        // there.
        mDataSupport.uploadTask(task);
    }

    @Override
    public void cancelUpload() {
        mDataSupport.cancelUpload();
    }
}
