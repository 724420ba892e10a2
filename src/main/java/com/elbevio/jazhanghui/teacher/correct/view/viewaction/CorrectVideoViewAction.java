/*
 * Has the same shape as the picture action, except that the upload method is spelled upLoadTask.
 */
package com.elbevio.jazhanghui.teacher.correct.view.viewaction;

import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectTask;

public interface CorrectVideoViewAction {
    void upLoadTask(CorrectTask tasks);

    void cancelUpload();
}
