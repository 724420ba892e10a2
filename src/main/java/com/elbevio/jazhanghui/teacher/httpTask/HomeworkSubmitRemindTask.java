/*
 * Sends a reminder to submit homework for one lesson of a class with a GET. Besides classId and
 * lesson, it sends an extraBody that StringUtil builds from the same two ids and the literal 1,
 * plus the fixed channel constant. The reply is read as a Response with an untyped Object payload,
 * and only the class id is signed.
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

/**
 * 作业提交提醒
 */
public class HomeworkSubmitRemindTask extends BaseTask<Object, Object> {
    //班级 id
    private final String classId;
    // 第几课
    private final String lessonId;

    public HomeworkSubmitRemindTask(Context context, String classId, String lessonId, TaskCallback<Object, Object> responseCallback) {
        super(context, responseCallback);
        this.classId = classId;
        this.lessonId = lessonId;
    }

    @Override
    public void execute() {
        RequestParams params = null;
        params = put(params, "classId", classId);
        params = put(params, "lesson", lessonId);
        // extraBody is built at execute time from the same final fields sent above, so it always
        // matches the classId and lesson parameters.
        params = put(params, "extraBody", StringUtil.getLinkMsgExtraBody(classId, lessonId, 1));
        params = put(params, "channel", JzhConstants.CHANNEL_VALUE);
        get(params, null);
    }

    @Override
    protected Type getDeserializeType() {
        Type type = new TypeToken<Response<Object>>() {
        }.getType();
        return type;
    }

    @Override
    public String getUrl() {
        return "jzhQuestion/alertHomeWork.json";
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5(classId, false);
    }
}
