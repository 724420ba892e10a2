/*
 * Delivers a CorrectTask and shows or hides a loading dialog; unlike the video callback, it has no
 * changePageStatus.
 */
package com.elbevio.jazhanghui.teacher.correct.view.viewcallback;

import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectTask;

public interface CorrectPictureCallBack {
    void onResponse(CorrectTask task);

    void setLoadingDialog(boolean isShow);
}
