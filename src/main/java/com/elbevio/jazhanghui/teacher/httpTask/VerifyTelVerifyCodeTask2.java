/*
 * Checks a phone-number change: the new number and its SMS code go to
 * bindPhone/checkUpdateBindPhoneSMSCode through the BaseFiveTask request flow. The constructor
 * stores both values. execute posts them with the XESUserInfo user id as teacherId. getAPIMd5
 * derives its signature from the same number, and getDeserializeType has the reply read as a
 * Response wrapping VerifyTelVerifyCodeInfo.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.VerifyTelVerifyCodeInfo;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;

/**
 * 验证更换手机号验证码
 */
public class VerifyTelVerifyCodeTask2 extends BaseFiveTask<VerifyTelVerifyCodeInfo, Object> {

    private String tel;
    private String verifyCode;

    public VerifyTelVerifyCodeTask2(Context context, String tel,
               String verifyCode, TaskCallback<VerifyTelVerifyCodeInfo, Object> taskCallback) {
        super(context, taskCallback);
        this.tel = tel ;
        this.verifyCode = verifyCode ;
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5(tel, false);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<VerifyTelVerifyCodeInfo>>(){}.getType();
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams() ;
        params.put("bindPhone", tel);
        params.put("SMSCode", verifyCode);
        // The user id is read from the XESUserInfo singleton when execute runs, not at
        // construction, so it reflects whoever is signed in when the request is built.
        params.put("teacherId", XESUserInfo.getInstance().userId);
        post(params,null);
    }

    @Override
    protected String getUrl() {
        return "bindPhone/checkUpdateBindPhoneSMSCode" ;
	}
}
