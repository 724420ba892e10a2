/*
 * Uploads one corrected task and can cancel that upload. Unlike the loaders, it does not extend
 * BaseDataAction, so it has no dispose.
 */
package com.elbevio.jazhanghui.teacher.correct.model.dataaction;

import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectTask;

public interface CorrectPictureDataAction {

    void uploadTask(CorrectTask task);

    void cancelUpload();
}
