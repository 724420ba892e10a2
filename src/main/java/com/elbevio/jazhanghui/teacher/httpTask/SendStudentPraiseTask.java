/*
 * Sends a praise for a student. The constructor stores eleven caller-supplied strings in final
 * fields. execute forwards each one, under a key with the same name, through the base put helper
 * and posts to a fixed praise path. Unlike the homework alert, this request is signed from
 * teacherId, so the signature depends on the teacher being sent. The reply is parsed as
 * Response<Object>, leaving any payload untyped.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;

/**
 * 发送学生表扬
 */
public class SendStudentPraiseTask extends BaseTask<Object, Object> {

    /**
     * The fields are final and set once in the constructor, so every execute of one instance sends
     * identical values.
     */
    private final String studentId;
    private final String teacherName;
    private final String teacherId;
    private final String classId;
    private final String lesson;
    private final String termId;
    private final String gradeId;
    private final String versionCode;
    private final String type;
    private final String avatarUrl;
    private final String homeworkName;

    public SendStudentPraiseTask(Context context, String studentId, String teacherName, String teacherId, String classId, String lesson, String termId, String gradeId,
                                 String versionCode, String type, String avatarUrl, String homeworkName, TaskCallback<Object, Object> responseCallback) {
        super(context, responseCallback);
        this.studentId = studentId;
        this.teacherName = teacherName;
        this.teacherId = teacherId;
        this.classId = classId;
        this.lesson = lesson;
        this.termId = termId;
        this.gradeId = gradeId;
        this.versionCode = versionCode;
        this.type = type;
        this.avatarUrl = avatarUrl;
        this.homeworkName = homeworkName;
    }

    @Override
    protected String getAPIMd5() {
        // The signature input is the same teacherId string that goes out in the form. Changing one
        // without the other would make them disagree.
        return JzhConfig.getAPIMd5(teacherId, false);
    }

    @Override
    public void execute() {
        // The helper's return value is threaded through every call, starting from null, so the
        // object that finally reaches post is the one the helper built.
        RequestParams params = null;
        params = put(params, "studentId", studentId);
        params = put(params, "teacherName", teacherName);
        params = put(params, "teacherId", teacherId);
        params = put(params, "classId", classId);
        params = put(params, "lesson", lesson);
        params = put(params, "termId", termId);
        params = put(params, "gradeId", gradeId);
        params = put(params, "versionCode", versionCode);
        // type is passed through unchanged; the caller decides what praise kind it names.
        params = put(params, "type", type);
        params = put(params, "avatarUrl", avatarUrl);
        params = put(params, "homeworkName", homeworkName);
        post(params, null);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<Object>>() {
        }.getType();
    }

    @Override
    protected String getUrl() {
        return "jzhClass/addStudentPraise.json";
    }
}
