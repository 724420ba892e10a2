/*
 * Receives the parsed lesson list from CorrectCourseListDataSupport, or netError when the request
 * fails.
 */
package com.elbevio.jazhanghui.teacher.correct.model.datacallback;

import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectCourseListBean;

public interface CorrectCourseListDataCallBack extends BaseDataCallBack {

    void setCourseListTask(CorrectCourseListBean task);
}
