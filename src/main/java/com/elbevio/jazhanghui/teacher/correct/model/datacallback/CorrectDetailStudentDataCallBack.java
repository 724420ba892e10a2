/*
 * Receives the per-student summary from CorrectDetailStudentDataSupport, or netError when a
 * failure carries a throwable.
 */
package com.elbevio.jazhanghui.teacher.correct.model.datacallback;

import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectDetailBean;

public interface CorrectDetailStudentDataCallBack extends BaseDataCallBack {

    void setDetailStudentTask(CorrectDetailBean task);
}
