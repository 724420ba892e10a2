/*
 * Fetches the correction task list for one teacher, class, lesson and student through
 * RetrofitManager. The parsed CorrectList, or a failure, is passed to the callback from the
 * constructor. Each request is tracked in a CompositeDisposable, which dispose cancels.
 */
package com.elbevio.jazhanghui.teacher.correct.model.datasupport;

import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectList;
import com.elbevio.jazhanghui.teacher.correct.model.dataaction.CorrectDataAction;
import com.elbevio.jazhanghui.teacher.correct.model.datacallback.CorrectDataCallBack;
import com.elbevio.jazhanghui.teacher.correct.presenter.constant.UrlConstant;
import com.elbevio.jazhanghui.teacher.correct.presenter.manager.RetrofitManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

public class CorrectDataSupport extends BaseDataSupport implements CorrectDataAction {

    CorrectDataCallBack mDataCallBack;

    CompositeDisposable mCompositeDisposable;

    public CorrectDataSupport(CorrectDataCallBack dataCallBack) {
        mDataCallBack = dataCallBack;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * The lessonId argument is sent under the lessonNum key. The other three arguments keep their
     * own names as keys.
     */
    @Override
    public void getData(String teacherId, String classId, String lessonId, String stuId) {

        final Map<String, String> map = new HashMap<>();
        map.put("classId", classId);
        map.put("lessonNum", lessonId);
        map.put("studentId", stuId);
        map.put("teacherId", teacherId);
        mCompositeDisposable.add(RetrofitManager.<CorrectList>getAsyn(UrlConstant.GET_CORRECT_LIST, map, new RetrofitManager.ResultCallback<CorrectList>() {
            @Override
            public void onResponse(CorrectList correctList) {
                // The callback field is package-visible and may be null, so it is checked on both
                // the success and the failure path.
                if (mDataCallBack != null) {
                    mDataCallBack.setCorrectTask(correctList);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (mDataCallBack != null) {
                    mDataCallBack.netError();
                }
            }
        }));
    }

    @Override
    public void dispose() {

        // Cancels the outstanding subscriptions. A disposed CompositeDisposable immediately
        // disposes anything added later, so getData cannot be used again after this.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }
}
