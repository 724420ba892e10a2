/*
 * Requests one student's completion record for one lesson of one class. It sends three query
 * parameters in a GET and reads the reply as a Response wrapping QueryStudentLessonComplete.
 * execute builds the parameters, and the other overrides supply the relative path, the Gson type
 * and the signature input.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.QueryStudentLessonComplete;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;

/**
 * 根据studentid和lesson获取课次完成情况
 * 
 */
public class GetStuLessonScoreByStuIdTask extends BaseTask<QueryStudentLessonComplete, Object> {

    private final String studentId;
    private final String classId;
    private final Integer lesson;

    public GetStuLessonScoreByStuIdTask(Context context, String studentId, String classId, Integer lesson,
            TaskCallback<QueryStudentLessonComplete, Object> responseCallback) {
        super(context, responseCallback);
        this.studentId = studentId;
        this.classId = classId;
        this.lesson = lesson;
    }

    @Override
    public void execute() {
        // Starts at null, and each put call returns the params object that the next call receives.
        RequestParams param = null;
        param = put(param, "studentId", studentId);
        param = put(param, "classId", classId);
        param = put(param, "lesson", lesson);
        get(param, null);
    }

    @Override
    protected Type getDeserializeType() {
        // The anonymous TypeToken subclass keeps the full generic type
        // Response<QueryStudentLessonComplete>, which erasure would drop from a plain class
        // literal.
        Type type = new TypeToken<Response<QueryStudentLessonComplete>>() {
        }.getType();
        return type;
    }

    @Override
    public String getUrl() {
        return "jzhQuestion/queryStudentLessonComplete.json";
    }

    @Override
    protected String getAPIMd5() {
        // Signs an empty string, so the signature input stays the same whatever student, class or
        // lesson is requested.
        return JzhConfig.getAPIMd5("", false);
    }
}
