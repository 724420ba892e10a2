/*
 * Asks the server about unread group messages for the current teacher. The teacher id comes from
 * the static JzhApplication.teacherId field, not from the constructor. getAPIMd5 and execute both
 * read that field when they run, so it must hold the teacher id before the task executes. The
 * reply is kept as a plain String inside Response.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;

/**
 * 查询该老师是否有未读群发消息
 *
 */
public class GetGroupMessageIsReadTask extends BaseTask<String, Object> {

    public GetGroupMessageIsReadTask(Context context, TaskCallback<String, Object> responseCallback) {
        super(context, responseCallback);
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5(JzhApplication.teacherId,false);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<String>>() {
        }.getType();
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        params = put(params, "teacherId", JzhApplication.teacherId);

        get(params, null);
    }

    @Override
    protected String getUrl() {
        return "message/queryTeacherIsRead";
    }

}
