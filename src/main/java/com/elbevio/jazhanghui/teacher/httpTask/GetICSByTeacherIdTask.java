/*
 * Requests an ICSs result for one teacher. execute sends teacherId by GET to the
 * teacher/updateTeacherRandomPassword.json path, and the reply is parsed as a Response wrapping
 * ICSs. teacherId also feeds JzhConfig.getAPIMd5.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.ICSs;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;

/**
 * 手机获取老师的ICS信息
 *
 */
public class GetICSByTeacherIdTask extends BaseTask<ICSs, Object> {
    private final String teacherId;

    public GetICSByTeacherIdTask(Context context, String teacherId, TaskCallback<ICSs, Object> responseCallback) {
        super(context, responseCallback);
        this.teacherId = teacherId;
    }

    @Override
    public void execute() {
        // params starts as null and takes the value put returns before it is passed to get.
        RequestParams params = null;
        params = put(params, "teacherId", teacherId);
        get(params, null);
    }

    @Override
    protected Type getDeserializeType() {
        // The anonymous TypeToken subclass keeps the generic Response<ICSs> type through erasure,
        // so Gson can fill in the ICSs payload.
        return new TypeToken<Response<ICSs>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return "teacher/updateTeacherRandomPassword.json";
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5(teacherId, false);
    }
}
