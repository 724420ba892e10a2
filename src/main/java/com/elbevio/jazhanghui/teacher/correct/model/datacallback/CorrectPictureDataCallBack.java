/*
 * Gets the server's updated task after a successful picture upload; netError is called on failure
 * or cancellation.
 */
package com.elbevio.jazhanghui.teacher.correct.model.datacallback;

import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectTask;

public interface CorrectPictureDataCallBack extends BaseDataCallBack {

    void onResponse(CorrectTask correctTask);
}
