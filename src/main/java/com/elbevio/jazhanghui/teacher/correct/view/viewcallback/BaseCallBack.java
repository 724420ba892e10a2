/*
 * Extended by the course list, detail, task-switching and video callbacks, so each of them also
 * receives ViewState page changes.
 */
package com.elbevio.jazhanghui.teacher.correct.view.viewcallback;

import com.elbevio.jazhanghui.teacher.correct.view.ViewState;

public interface BaseCallBack {
    void changePageStatus(ViewState viewState);
}
