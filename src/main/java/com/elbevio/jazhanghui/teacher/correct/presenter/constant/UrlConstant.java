/*
 * Builds the server endpoint URLs for the correction feature by joining the configured server
 * path, the teacherApp/ prefix and each endpoint name.
 */
package com.elbevio.jazhanghui.teacher.correct.presenter.constant;

import com.elbevio.jazhanghui.teacher.config.JzhConfig;

public class UrlConstant {
    public static final String TAG = "批改业务";
    /**
     * Static initializers run once, in textual order, so every URL below is fixed when this class
     * first loads; changing DOMAIN or PROJECT later does not rebuild them.
     */
    public static String DOMAIN = JzhConfig.serverPath;
    public static String PROJECT = "teacherApp/";
    //获取课程提交作业列表
    public static String GET_LESSON_LIST = DOMAIN + PROJECT + "getTaskNotStartByClassId.mhtml";
    // 获取课程提交学生列表
    public static String GET_STUDENT_LIST = DOMAIN + PROJECT + "getTaskLessonNumNotStartByClassId.mhtml";
    // 获取作业列表，进入批改界面
    public static String GET_CORRECT_LIST = DOMAIN + PROJECT + "getTaskNotStartByStudentId.mhtml";
    // 提交作业批改结果
    public static String UPLOAD_TASK = DOMAIN + PROJECT + "uploadTaskByUniqueId.mhtml";
    // 上传批改过程中的异常
    public static String REPORT_CORRECT_EXCEPTION = DOMAIN + PROJECT + "errlog.mhtml";
}
