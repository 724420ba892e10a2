/*
 * Checks a phone SMS code by posting the phone number and code, signed from the phone number.
 * Unlike the other check tasks, the reply is parsed into a typed list of VerifyTelVerifyCodeInfo,
 * which is then handed to the callback's onSuccess.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.VerifyTelVerifyCodeInfo;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 校验手机验证码是否正确 接口
 * 
 *
 */
public class VerifyTelVerifyCodeTask extends BaseFiveTask<List<VerifyTelVerifyCodeInfo>, Object> {

    private String tel;
    private String verifyCode;

    public VerifyTelVerifyCodeTask(Context cxt, String tel, String verifyCode, TaskCallback<List<VerifyTelVerifyCodeInfo>, Object> responseCallback) {
        super(cxt, responseCallback);
        this.tel = tel;
        this.verifyCode = verifyCode;
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5(tel, false);
    }

    @Override
    protected Type getDeserializeType() {
        // Gson parses the data field into a list of VerifyTelVerifyCodeInfo objects. Keeping the
        // full generic type in the TypeToken is what lets it build the list elements with that
        // type.
        return new TypeToken<Response<List<VerifyTelVerifyCodeInfo>>>() {
        }.getType();
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        // No teacher identity is sent; the server receives only the phone number and the code.
        params.put("phone", tel);
        params.put("smsCode", verifyCode);
        post(params, null);
    }

    @Override
    protected String getUrl() {
        return "retrieve/checkSMSCode";
    }
}
