/*
 * Starts an asynchronous lesson-list fetch. Results come through CorrectCourseListDataCallBack,
 * not a return value.
 */
package com.elbevio.jazhanghui.teacher.correct.model.dataaction;

public interface CorrectCourseListDataAction extends BaseDataAction {

    void getCourseListDataAction(String classId, String teacherId, String lessonNum);
}
