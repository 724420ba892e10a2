/*
 * Starts an asynchronous fetch of correction tasks for one student in one lesson. Results come
 * through CorrectDataCallBack.
 */
package com.elbevio.jazhanghui.teacher.correct.model.dataaction;

public interface CorrectDataAction extends BaseDataAction {

    void getData(String teacherId, String classId, String lessonNum, String studentId);
}
