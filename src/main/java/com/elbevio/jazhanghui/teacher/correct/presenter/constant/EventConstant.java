/*
 * Integer what codes carried by android.os.Message events posted on EventBus; CorrectController
 * reacts to 101 and 102 by stepping to the previous or next task.
 */
package com.elbevio.jazhanghui.teacher.correct.presenter.constant;

/**
 * 功能描述: EventBus 传递消息的常量
 * <p>
 *      - 消息范型：
 *          - 101 -> correct_previous_task
 *          - 102 -> correct_next_task
 */

public class EventConstant {
    public static final int CORRECT_PREVIOUS_TASK = 101;
    public static final int CORRECT_NEXT_TASK = 102;

    public static final int UPLOAD_TASK_RESPONSE_RESULT = 9999;
}
