/*
 * Loads the student list for one class lesson and course. getDetailStudentViewAction marks the
 * request as a fresh load and asks the data support; setDetailStudentTask stores the returned
 * students in mData and passes the whole response bean to the view. attachView must run first,
 * since it creates the data support and stores the view callback.
 */
package com.elbevio.jazhanghui.teacher.correct.presenter.controller;

import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectDetailBean;
import com.elbevio.jazhanghui.teacher.correct.model.bean.DetailStudentBean;
import com.elbevio.jazhanghui.teacher.correct.model.datacallback.CorrectDetailStudentDataCallBack;
import com.elbevio.jazhanghui.teacher.correct.model.datasupport.CorrectDetailStudentDataSupport;
import com.elbevio.jazhanghui.teacher.correct.view.AndroidDisplay;
import com.elbevio.jazhanghui.teacher.correct.view.ViewState;
import com.elbevio.jazhanghui.teacher.correct.view.viewaction.CorrectDetailStudentViewAction;
import com.elbevio.jazhanghui.teacher.correct.view.viewcallback.BaseCallBack;
import com.elbevio.jazhanghui.teacher.correct.view.viewcallback.CorrectDetailStudentCallBack;

import java.util.ArrayList;
import java.util.List;

public class CorrectDetailStudentController extends BaseController implements
        CorrectDetailStudentViewAction, CorrectDetailStudentDataCallBack {
    public static final String SKIP_REFRESH = "0";

    private CorrectDetailStudentCallBack mStudentDataCallBack;

    private CorrectDetailStudentDataSupport mDetailStudentDataSupport;

    /**
     * Holds the students from the latest non-empty response, read through getData.
     */
    private List<DetailStudentBean> mData = new ArrayList<>();

    private boolean mIsLoadMore;

    @Override
    public void attachView(BaseCallBack baseCallBack) {
        mStudentDataCallBack = (CorrectDetailStudentCallBack) baseCallBack;
        mDetailStudentDataSupport = new CorrectDetailStudentDataSupport(this);
    }

    @Override
    public void detachView(BaseCallBack baseCallBack) {
        mDetailStudentDataSupport.dispose();
    }

    @Override
    public void attachDisplay(AndroidDisplay display) {
        this.display = display;
    }

    @Override
    public void getDetailStudentViewAction(String classId, String lessonUniqueId, String courseId) {
        // Every detail request counts as a fresh load, so a non-empty response replaces mData
        // instead of appending to it.
        mIsLoadMore = false;
        mDetailStudentDataSupport.getDetailStudentDataAction(classId, lessonUniqueId, courseId);
    }

    @Override
    public void setDetailStudentTask(CorrectDetailBean correctDetailBean) {
        // A null or empty studentlist skips the update and keeps the previous mData.
        if (correctDetailBean.studentlist != null && correctDetailBean.studentlist.size() > 0) {
            if (!mIsLoadMore) {
                mData.clear();
            }
            mData.addAll(correctDetailBean.studentlist);
            // The view is given the full response bean, not mData, while mData stays available to
            // getData callers.
            mStudentDataCallBack.setDetailStudentViewCallback(correctDetailBean);
            mStudentDataCallBack.changePageStatus(ViewState.GONE);
        } else if (!mIsLoadMore) {
            // With no students on a fresh load, the page shows the NOTHING state.
            mStudentDataCallBack.changePageStatus(ViewState.NOTHING);
        }
    }

    public List<DetailStudentBean> getData() {
        // Returns the live list, not a copy.
        return mData;
    }

    @Override
    public void netError(int... code) {
        // The null check lets an error that arrives before attachView pass without touching the
        // view.
        if (mStudentDataCallBack != null) {
            mStudentDataCallBack.changePageStatus(ViewState.ERROR);
        }
    }
}
