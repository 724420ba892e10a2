/*
 * A single call that takes activityTime, studentCode and historyApointmentId, all as strings.
 */
package com.elbevio.jazhanghui.teacher.correct.view.viewaction;

public interface CorrectCourseListAction {
    void getCourseListViewAction(String activityTime, String studentCode, String historyApointmentId);
}
