/*
 * A single call that takes taskId, checkState, checkContent and reward, all as strings.
 */
package com.elbevio.jazhanghui.teacher.correct.view.viewaction;

public interface CorrectAction {
    void getData(String taskId,String checkState,String checkContent,String reward);
}
