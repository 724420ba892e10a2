/*
 * The same upload-and-cancel pair as the picture action, with the upload method named updateTask.
 */
package com.elbevio.jazhanghui.teacher.correct.model.dataaction;

import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectTask;

public interface CorrectVideoDataAction {

    void updateTask(CorrectTask task);

    void cancelUpload();
}
