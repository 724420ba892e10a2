/*
 * Checks an email verification code for a given teacher. The caller supplies the teacher id, email
 * and code, and the teacher type comes from the JzhApplication static field. The request is signed
 * from the email and posted through BaseFiveTask to a versioned check path. A success or failure
 * reply arrives as Response<Object>.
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
 * 校验邮箱验证码是否正确 接口
 * 
 *
 */
public class VerifyEmailVerifyCodeTask extends BaseFiveTask<Object, Object> {

    private String userId;
    private String email;
    private String verifyCode;

    public VerifyEmailVerifyCodeTask(Context cxt, String userId, String email, String verifyCode, TaskCallback<Object, Object> responseCallback) {
        super(cxt, responseCallback);
        this.userId = userId;
        this.email = email;
        this.verifyCode = verifyCode;
    }

    @Override
    protected String getAPIMd5() {
        // The signature depends on the email, so the email sent in the body must be this same
        // string.
        return JzhConfig.getAPIMd5(email, false);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<Object>>() {
        }.getType();
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        // The caller's userId goes out under the key teacherId; this task does not read the
        // signed-in user.
        params.put("teacherId", userId);
        params.put("email", email);
        params.put("authcode", verifyCode);
        // The type is read from the static JzhApplication.teacherType when execute runs.
        params.put("type", JzhApplication.teacherType);
        post(params, null);
    }

    @Override
    protected String getUrl() {
        return "retrieve/checkauthcode/v5.2.0";
    }
}
