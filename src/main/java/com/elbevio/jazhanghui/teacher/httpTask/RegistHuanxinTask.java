/*
 * Registers the current teacher with the instant-messaging signup endpoint by POSTing the teacher
 * id and a stored password, and reads the reply as a Response wrapping a String.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;

import java.lang.reflect.Type;

/**
 * 注册环信
 * 
 */
public class RegistHuanxinTask extends BaseTask<String, Object> {

    private String psw;

    public RegistHuanxinTask(Context context, TaskCallback<String, Object> responseCallback) {
        super(context, responseCallback);
        // Read once at construction from the user preferences under androidPushUserPasswd, with an
        // empty string as the default; String.valueOf turns a null result into the text null.
        psw = String.valueOf(CommonUtils.getMySP(context, "user", "androidPushUserPasswd", String.class, ""));
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5(JzhApplication.teacherId, false);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<String>>() {
        }.getType();
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        // teacherId is read from the static application field when execute runs rather than
        // captured in the constructor, and getAPIMd5 reads it again.
        params = put(params, "userId", JzhApplication.teacherId);
        params = put(params, "password", psw);
        post(params, null);
    }

    @Override
    protected String getUrl() {
        return "im/signup";
    }
}
