/*
 * Checks an email verification code for the signed-in teacher during a phone-binding change. Only
 * the email and code come from the caller; the teacher id and type are read from XESUserInfo when
 * execute runs. The request is signed from the email and posted to a path different from the other
 * email-code check.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;

/**
 * 校验邮箱验证码是否正确 接口
 * 
 *
 */
public class VerifyEmailVerifyCodeTask2 extends BaseFiveTask<Object, Object> {

    private String email;
    private String verifyCode;

    public VerifyEmailVerifyCodeTask2(Context cxt, String email, String verifyCode, TaskCallback<Object, Object> responseCallback) {
        super(cxt, responseCallback);
        this.email = email;
        this.verifyCode = verifyCode;
    }

    @Override
    protected String getAPIMd5() {
        // Signing from the email ties the signature to the email value sent in the body.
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
        // The identity is taken from XESUserInfo, not from an argument, so it always reflects the
        // user at send time.
        params.put("teacherId", XESUserInfo.getInstance().userId);
        params.put("email", email);
        params.put("authcode", verifyCode);
        params.put("type", XESUserInfo.getInstance().teacherType);
        post(params, null);
    }

    @Override
    protected String getUrl() {
        return "retrieve/updateboundphonecheckauthcode/v5.2.0";
    }
}
