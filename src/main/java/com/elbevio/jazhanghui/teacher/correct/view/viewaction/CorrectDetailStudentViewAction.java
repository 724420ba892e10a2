/*
 * A single call that passes taskId, activityCode and studentCode to the implementer as strings.
 */
package com.elbevio.jazhanghui.teacher.correct.view.viewaction;

public interface CorrectDetailStudentViewAction {

    void getDetailStudentViewAction(String taskId,String activityCode,String studentCode);
}
