/*
 * Loads the per-student correction summary for one lesson by running GetCourseDetailCorrectingTask
 * with the application context. It then forwards the CorrectDetailBean, or a failure, to the
 * callback. No reference to the running task is kept, so dispose has nothing to cancel and is
 * empty.
 */
package com.elbevio.jazhanghui.teacher.correct.model.datasupport;

import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectDetailBean;
import com.elbevio.jazhanghui.teacher.correct.model.dataaction.CorrectDetailStudentDataAction;
import com.elbevio.jazhanghui.teacher.correct.model.datacallback.CorrectDetailStudentDataCallBack;
import com.elbevio.jazhanghui.teacher.httpTask.GetCourseDetailCorrectingTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;

public class CorrectDetailStudentDataSupport extends BaseDataSupport implements CorrectDetailStudentDataAction {

    /**
     * Set once in the constructor, but still null-checked before use because the constructor
     * accepts null.
     */
    private final CorrectDetailStudentDataCallBack mStudentDataCallBack;

    public CorrectDetailStudentDataSupport(CorrectDetailStudentDataCallBack detailStudentDataCallBack) {
        mStudentDataCallBack = detailStudentDataCallBack;
    }

    @Override
    public void getDetailStudentDataAction(String classId, String teacherId, String lessonNum) {

        GetCourseDetailCorrectingTask task = new GetCourseDetailCorrectingTask(JzhApplication.context,
                classId, teacherId, lessonNum, new TaskCallback<CorrectDetailBean, Object>() {
            @Override
            public void onSuccess(CorrectDetailBean content) {
                if (mStudentDataCallBack != null) {
                    mStudentDataCallBack.setDetailStudentTask(content);
                }
            }

            @Override
            public void onFailure(Throwable t, String strMsg) {
                // A failure without a throwable is dropped: netError fires only when t is
                // non-null, and strMsg is never read.
                if (t != null) {
                    if (mStudentDataCallBack != null) {
                        mStudentDataCallBack.netError();
                    }
                }
            }
        });

        // Starts the request. Results arrive only through the TaskCallback above.
        task.executeTask();
    }

    @Override
    public void dispose() {

    }
}
