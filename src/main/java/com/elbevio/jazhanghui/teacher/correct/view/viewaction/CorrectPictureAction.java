/*
 * Two calls: uploadTask receives a CorrectTask, and cancelUpload takes no arguments.
 */
package com.elbevio.jazhanghui.teacher.correct.view.viewaction;

import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectTask;

public interface CorrectPictureAction {
    void uploadTask(CorrectTask tasks);

    void cancelUpload();
}
