/*
 * Asks the server to send a verification code to an email address, as a POST whose response is
 * read as a list of EmailVerifyCodeInfo. The email is the only caller input. It is sent as a
 * parameter and is also the single value the digest is derived from. Teacher type comes from the
 * static field on JzhApplication and travels under the key "type".
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.EmailVerifyCodeInfo;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 通过邮箱获取验证码
 */
public class GetEmailVerifyCodeTask extends BaseFiveTask<List<EmailVerifyCodeInfo>, Object> {

    private String email;

    public GetEmailVerifyCodeTask(Context context, String email, TaskCallback<List<EmailVerifyCodeInfo>, Object> taskCallback) {
        super(context, taskCallback);
        this.email = email;
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5(email, false);
    }

    @Override
    protected Type getDeserializeType() {
        // The list token must match the callback type List<EmailVerifyCodeInfo> declared in the
        // class header.
        return new TypeToken<Response<List<EmailVerifyCodeInfo>>>() {
        }.getType();
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        params.put("email", email);
        // The server key is "type", not "teacherType" as in several other tasks, so renaming it
        // would change what the endpoint receives.
        params.put("type", JzhApplication.teacherType);
        post(params, null);
    }

    @Override
    protected String getUrl() {
        return "retrieve/sendauthcode/v5.2.0";
    }

}
