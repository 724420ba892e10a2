/*
 * Posts an email, together with the signed-in teacher's id and type, to a send-code endpoint and
 * expects a single EmailVerifyCodeInfo rather than a list. The digest is computed from the email
 * alone. The teacher fields read from XESUserInfo at execute time therefore play no part in it.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.EmailVerifyCodeInfo;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;

/**
 * 通过邮箱获取验证码
 */
public class GetEmailVerifyCodeTask2 extends BaseFiveTask<EmailVerifyCodeInfo, Object> {

    private String email;

    public GetEmailVerifyCodeTask2(Context context, String email, TaskCallback<EmailVerifyCodeInfo, Object> taskCallback) {
        super(context, taskCallback);
        this.email = email;
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5(email, false);
    }

    @Override
    protected Type getDeserializeType() {
        // This is the single-object counterpart of the list token in GetEmailVerifyCodeTask; this
        // token and the callback type must name the same bean.
        return new TypeToken<Response<EmailVerifyCodeInfo>>() {
        }.getType();
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        params.put("email", email);
        params.put("teacherId", XESUserInfo.getInstance().userId);
        // Teacher type again travels under "type", but here it comes from the user singleton
        // instead of JzhApplication.
        params.put("type", XESUserInfo.getInstance().teacherType);
        post(params, null);
    }

    @Override
    protected String getUrl() {
        return "retrieve/updateboundphonesendauthcode/v5.2.0";
    }

}
