/*
 * Loads the course list page by page and keeps every loaded page in one list.
 * getCourseListViewAction records whether the request is a refresh or a later page, then asks the
 * data support; setCourseListTask uses that flag to replace or append the response and hands the
 * combined list to the view. attachView must run first because it creates the data support and
 * stores the view callback that all other methods use.
 */
package com.elbevio.jazhanghui.teacher.correct.presenter.controller;

import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectCourseListBean;
import com.elbevio.jazhanghui.teacher.correct.model.bean.CourseBean;
import com.elbevio.jazhanghui.teacher.correct.model.datacallback.CorrectCourseListDataCallBack;
import com.elbevio.jazhanghui.teacher.correct.model.datasupport.CorrectCourseListDataSupport;
import com.elbevio.jazhanghui.teacher.correct.view.AndroidDisplay;
import com.elbevio.jazhanghui.teacher.correct.view.ViewState;
import com.elbevio.jazhanghui.teacher.correct.view.viewaction.CorrectCourseListAction;
import com.elbevio.jazhanghui.teacher.correct.view.viewcallback.BaseCallBack;
import com.elbevio.jazhanghui.teacher.correct.view.viewcallback.CorrectCourseListCallBack;

import java.util.ArrayList;
import java.util.List;

public class CorrectCourseListController extends BaseController implements CorrectCourseListAction,
        CorrectCourseListDataCallBack {

    /**
     * Page number meaning a fresh first load; any other pageNum string counts as loading more.
     */
    public static final String SKIP_REFRESH = "0";

    private CorrectCourseListCallBack mCourseListCallBack;

    private CorrectCourseListDataSupport mCourseListDataSupport;

    /**
     * Accumulates every page received since the last refresh.
     */
    private List<CourseBean> mCourseBeanList = new ArrayList<>();

    private boolean mIsLoadMore;

    @Override
    public void attachView(BaseCallBack baseCallBack) {
        mCourseListCallBack = (CorrectCourseListCallBack) baseCallBack;
        mCourseListDataSupport = new CorrectCourseListDataSupport(this);
    }

    @Override
    public void detachView(BaseCallBack baseCallBack) {
        mCourseListDataSupport.dispose();
    }

    @Override
    public void attachDisplay(AndroidDisplay display) {
        this.display = display;
    }

    @Override
    public void getCourseListViewAction(String classId, String teacherId ,String pageNum) {
        // 页码不为 "0" 时为加载更多
        mIsLoadMore = !SKIP_REFRESH.equals(pageNum);
        // The flag is set before the request so the response handler knows whether to replace or
        // append; overlapping requests share this single flag.
        mCourseListDataSupport.getCourseListDataAction(classId,teacherId,pageNum);
    }

    @Override
    public void setCourseListTask(CorrectCourseListBean courseListBean) {
        if (courseListBean.data != null && courseListBean.data.size() > 0) {
            if (!mIsLoadMore) {
                // A refresh drops earlier pages: with 10 items loaded, pageNum "0" returning 10
                // leaves 10, while pageNum "1" returning 10 leaves 20.
                mCourseBeanList.clear();
            }
            mCourseListCallBack.changePageStatus(ViewState.GONE);
            mCourseBeanList.addAll(courseListBean.data);
            // The view receives the same list instance on every load, holding all pages so far.
            mCourseListCallBack.setCourseList(mCourseBeanList);
        } else if (!mIsLoadMore) {
            // Only an empty first page shows NOTHING; an empty later page leaves the list and page
            // status unchanged.
            mCourseListCallBack.changePageStatus(ViewState.NOTHING);
        }
    }

    public List<CourseBean> getCourseBeanList() {
        // Returns the live list rather than a copy, so caller changes affect what later pages are
        // appended to.
        return mCourseBeanList;
    }

    @Override
    public void netError(int... code) {
        // Has no null check, so an error reported before attachView throws.
        mCourseListCallBack.changePageStatus(ViewState.ERROR);
    }
}
