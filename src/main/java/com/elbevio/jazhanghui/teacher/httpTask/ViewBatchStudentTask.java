/*
 * Sends a GET to jzhQuestion/checkAndApprove.json for a batch of students in one class and lesson.
 * execute puts the six constructor values into the request params, along with an extraBody derived
 * from them and a fixed channel value. The signature is computed from the class id alone, and the
 * reply is read as a Response with an untyped payload.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.config.JzhConstants;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.lang.reflect.Type;

public class ViewBatchStudentTask extends BaseTask<Object, Object>{

    private final String classId;
    private final String lesson;
    private final String studentIds;
    private final String gradeId;
    private final String classLevelId;
    private final String teacherId;

    public ViewBatchStudentTask(Context context, String classId, String lesson, String studentIds,
                                String gradeId, String classLevelId,
                                String teacherId, TaskCallback<Object, Object> callback) {
        super(context, callback);
        this.classId = classId;
        this.lesson = lesson;
        this.studentIds = studentIds;
        this.gradeId = gradeId;
        this.classLevelId = classLevelId;
        this.teacherId = teacherId;
    }

    @Override
    public void execute() {
        // params starts as null and each put result is reassigned, so the first put must yield the
        // params object that the later puts extend.
        RequestParams params = null;
        params = put(params, "classId", classId);
        params = put(params, "lesson", lesson);
        params = put(params, "studentIds", studentIds);
        params = put(params, "gradeId", gradeId);
        params = put(params, "classLevelId", classLevelId);
        params = put(params, "teacherId", teacherId);
        // extraBody is derived from classId and lesson with the literal 2, so it repeats data that
        // is also sent in separate fields.
        params = put(params, "extraBody", StringUtil.getLinkMsgExtraBody(classId, lesson, 2));
        params = put(params, "channel", JzhConstants.CHANNEL_VALUE);
        get(params, null);
    }

    /**
     * Only classId feeds the signature; the student and teacher ids do not.
     */
    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5(classId, false);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<Object>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return "jzhQuestion/checkAndApprove.json";
    }
}
