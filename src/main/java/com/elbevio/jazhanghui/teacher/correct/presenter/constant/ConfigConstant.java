/*
 * Holds one shared string constant, CORRECT_TASK, valued "correct_task".
 */
package com.elbevio.jazhanghui.teacher.correct.presenter.constant;

public class ConfigConstant {
    public static final String CORRECT_TASK = "correct_task";
}
