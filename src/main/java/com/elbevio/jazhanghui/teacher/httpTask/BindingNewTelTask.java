/*
 * Posts a new-phone binding for the teacher held in XESUserInfo to bindPhone/bindNewPhone/v5.2.0.
 * The phone and teacher id are sent AES-encrypted, and the SMS code and teacher type are sent as
 * given. The reply data is left untyped.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.AES;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 绑定新手机, 传递参数：
 * 手机号，
 * 接收到的手机验证码，
 * 老师id，
 * 老师类型
 */
public class BindingNewTelTask extends BaseFiveTask<Object, Object> {

    private String tel;
    private String verifyCode;

    public BindingNewTelTask(Context ctx, String tel, String verifyCode, TaskCallback<Object, Object> taskCallback) {
        super(ctx, taskCallback);
        this.tel = tel;
        this.verifyCode = verifyCode;
    }

    @Override
    protected String getAPIMd5() {
        // The signature is built from the plain values, in the order phone, code, teacher id,
        // type, not from the encrypted strings that are posted.
        List<String> list = new ArrayList<String>();
        list.add(tel);
        list.add(verifyCode);
        list.add(XESUserInfo.getInstance().userId);
        list.add(XESUserInfo.getInstance().teacherType);

        return getMd5Str(list, true, false);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<Object>>() {
        }.getType();
    }

    @Override
    public void execute() {
        RequestParams requestParams = new RequestParams();
        // The teacher id and type are read from XESUserInfo when execute runs, the same values
        // getAPIMd5 reads when post adds the md5 header.
        requestParams.put("bindPhone", AES.encryptAES(tel, "YOUR_AES_KEY_16B"));
        requestParams.put("smsCode", verifyCode);
        requestParams.put("teacherId", AES.encryptAES(XESUserInfo.getInstance().userId, "YOUR_AES_KEY_16B"));
        requestParams.put("type", XESUserInfo.getInstance().teacherType);
        this.post(requestParams, null);
    }

    @Override
    protected String getUrl() {
        return "bindPhone/bindNewPhone/v5.2.0";
    }
}
