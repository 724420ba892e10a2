/*
 * Receives a CorrectTask with an int taskType when a task is set, moved back or moved forward,
 * plus finishActivity and the inherited page-state changes.
 */
package com.elbevio.jazhanghui.teacher.correct.view.viewcallback;

import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectTask;

// 切换题目回调
public interface CorrectCallBack extends BaseCallBack {
    void setCorrectTask(CorrectTask correctTask, int taskType);

    void previousTask(CorrectTask correctTask, int taskType);

    void nextTask(CorrectTask correctTask, int taskType);

    void finishActivity();
}
