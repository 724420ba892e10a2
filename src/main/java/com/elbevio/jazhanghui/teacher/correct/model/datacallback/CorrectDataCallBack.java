/*
 * Receives the parsed task list from CorrectDataSupport, or netError when the request fails.
 */
package com.elbevio.jazhanghui.teacher.correct.model.datacallback;

import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectList;

public interface CorrectDataCallBack extends BaseDataCallBack {

    void setCorrectTask(CorrectList task);
}
