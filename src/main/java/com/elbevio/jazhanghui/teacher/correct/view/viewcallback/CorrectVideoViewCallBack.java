/*
 * Has the same two calls as the picture callback, plus the page-state changes inherited from
 * BaseCallBack.
 */
package com.elbevio.jazhanghui.teacher.correct.view.viewcallback;

import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectTask;

public interface CorrectVideoViewCallBack extends BaseCallBack {
    void onResponse(CorrectTask task);

    void setLoadingDialog(boolean isShow);
}
