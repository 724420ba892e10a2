/*
 * Sends a teacher's reminder that a student should do a piece of homework. The constructor stores
 * twelve caller-supplied strings in final fields: student, teacher, class, lesson, term, grade,
 * version, study-work, avatar and homework details. execute forwards each one, under a form key
 * with the same name, through the base class put helper and posts the result to a fixed alert
 * path. Nothing is read from XESUserInfo; all identity values come from the caller. The reply is
 * parsed as Response<Object>, so no typed payload reaches the callback.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;

/**
 * 老师提醒学生做作业
 *
 */
public class SendHomeworkAlertTask extends BaseTask<Object, Object> {

    /**
     * All fields are final, so one instance always builds the same request. To send different
     * values, create a new task.
     */
    private final String studentId;
    private final String teacherName;
    private final String teacherId;
    private final String classId;
    private final String lesson;
    private final String termId;
    private final String gradeId;
    private final String versionCode;
    private final String studentName;
    private final String studyworkId;
    private final String avatarUrl;
    private final String homeworkName;

    public SendHomeworkAlertTask(Context context, String studentId, String teacherName, String teacherId, String classId, String lesson, String termId, String gradeId,
                                 String versionCode, String studentName, String studyworkId, String avatarUrl, String homeworkName, TaskCallback<Object, Object> responseCallback) {
        super(context, responseCallback);
        this.studentId = studentId;
        this.teacherName = teacherName;
        this.teacherId = teacherId;
        this.classId = classId;
        this.lesson = lesson;
        this.termId = termId;
        this.gradeId = gradeId;
        this.versionCode = versionCode;
        this.studentName = studentName;
        this.studyworkId = studyworkId;
        this.avatarUrl = avatarUrl;
        this.homeworkName = homeworkName;
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5("", false);
    }

    @Override
    public void execute() {
        // params starts as null, and each put result is reassigned. The object returned by the
        // base helper, not the original local, is what reaches post, so dropping any assignment
        // would lose what that call produced.
        RequestParams params = null;
        params = put(params, "studentId", studentId);
        params = put(params, "teacherName", teacherName);
        params = put(params, "teacherId", teacherId);
        params = put(params, "classId", classId);
        params = put(params, "lesson", lesson);
        params = put(params, "termId", termId);
        params = put(params, "gradeId", gradeId);
        params = put(params, "versionCode", versionCode);
        params = put(params, "studentName", studentName);
        params = put(params, "studyworkId", studyworkId);
        params = put(params, "avatarUrl", avatarUrl);
        params = put(params, "homeworkName", homeworkName);
        post(params, null);
    }

    @Override
    protected Type getDeserializeType() {
        // Only the wrapper is typed; any data in the reply arrives as a plain Object.
        return new TypeToken<Response<Object>>() {
        }.getType();
    }

    @Override
    protected String getUrl() {
        // The path is relative to the base class's server address. The ".json" suffix is part of
        // the path string itself.
        return "jzhClass/alertStudy.json";
    }
}
