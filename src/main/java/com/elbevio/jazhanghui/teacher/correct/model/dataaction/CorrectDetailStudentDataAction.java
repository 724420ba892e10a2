/*
 * Starts an asynchronous fetch of one lesson's per-student correction summary for a class.
 */
package com.elbevio.jazhanghui.teacher.correct.model.dataaction;

public interface CorrectDetailStudentDataAction extends BaseDataAction {

    void getDetailStudentDataAction(String classId, String teacherId, String lessonNum);
}
