/*
 * Fetches a class's lesson list asynchronously through RetrofitManager. The parsed
 * CorrectCourseListBean, or a failure, goes to the callback given at construction. Each request's
 * Disposable is added to one CompositeDisposable, so dispose cancels every request still pending.
 */
package com.elbevio.jazhanghui.teacher.correct.model.datasupport;

import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectCourseListBean;
import com.elbevio.jazhanghui.teacher.correct.model.dataaction.CorrectCourseListDataAction;
import com.elbevio.jazhanghui.teacher.correct.model.datacallback.CorrectCourseListDataCallBack;
import com.elbevio.jazhanghui.teacher.correct.presenter.constant.UrlConstant;
import com.elbevio.jazhanghui.teacher.correct.presenter.manager.RetrofitManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

public class CorrectCourseListDataSupport extends BaseDataSupport implements CorrectCourseListDataAction {

    /**
     * These are the query keys for the lesson-list request. The lessonNum argument is sent under
     * the skip key, not under a key of its own name.
     */
    public final static String CLASS_ID = "classId";
    public final static String TEACHER_ID = "teacherId";
    public final static String SKIP = "skip";

    /**
     * This field is package-visible and may be null, so both result paths check it before calling
     * it.
     */
    CorrectCourseListDataCallBack mCourseListDataCallBack;

    private CompositeDisposable mCompositeDisposable;

    public CorrectCourseListDataSupport(CorrectCourseListDataCallBack courseListCallBack) {
        mCourseListDataCallBack = courseListCallBack;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Builds a new parameter map for each call, so overlapping requests never share or overwrite
     * each other's values. The subscription is added to the composite so that dispose can cancel
     * it.
     */
    @Override
    public void getCourseListDataAction(String classId, String teacherId, String lessonNum) {

        final Map<String, String> map = new HashMap<>();
        map.put(CLASS_ID, classId);
        map.put(TEACHER_ID, teacherId);
        map.put(SKIP, lessonNum);
        mCompositeDisposable.add(RetrofitManager.<CorrectCourseListBean>getAsyn(UrlConstant.GET_LESSON_LIST, map, new RetrofitManager.ResultCallback<CorrectCourseListBean>() {
            @Override
            public void onResponse(CorrectCourseListBean correctCourseList) {
                if (mCourseListDataCallBack != null) {
                    mCourseListDataCallBack.setCourseListTask(correctCourseList);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (mCourseListDataCallBack != null) {
                    mCourseListDataCallBack.netError();
                }
            }
        }));
    }

    @Override
    public void dispose() {

        // After this, RxJava's CompositeDisposable disposes any newly added subscription at once.
        // This instance therefore cannot start new fetches once disposed.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }
}
