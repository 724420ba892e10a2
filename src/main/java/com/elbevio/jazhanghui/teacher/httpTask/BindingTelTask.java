/*
 * Posts a phone binding to bindPhone/bindPhone/v5.2.0. Its params, encryption and signature match
 * BindingNewTelTask field for field; only the URL differs.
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
 * 绑定手机
 * <p/>
 * 接口 （bindPhone/bindPhone/v5.2.0）
 * post：
 * bindPhone “绑定的手机号” tel
 * smsCode “短信验证码” verifyCode
 * teacherId “老师id” teacherId
 * type “老师类型” teacherType
 * 请注意，手机号和老师id需加密
 */
public class BindingTelTask extends BaseFiveTask<Object, Object> {

    private String tel;
    private String verifyCode;

    public BindingTelTask(Context ctx, String tel, String verifyCode, TaskCallback<Object, Object> taskCallback) {
        super(ctx, taskCallback);
        this.tel = tel;
        this.verifyCode = verifyCode;
    }

    @Override
    protected String getAPIMd5() {
        // Signs the unencrypted phone, SMS code, user id and teacher type, in that order, so any
        // change to which fields are encrypted does not alter the signature input.
        List<String> list = new ArrayList<String>();
        list.add(tel);
        list.add(verifyCode);
        list.add(XESUserInfo.getInstance().userId);
        list.add(XESUserInfo.getInstance().teacherType);
        return getMd5Str(list, true, false);
    }

    @Override
    protected Type getDeserializeType() {
        TypeToken<Response<Object>> type = new TypeToken<Response<Object>>() {
        };
        return type.getType();
    }

    @Override
    public void execute() {
        // Only bindPhone and teacherId are encrypted; smsCode and type go as given, and the user
        // values are read from XESUserInfo at this moment.
        RequestParams params = new RequestParams();
        params.put("bindPhone", AES.encryptAES(tel, "YOUR_AES_KEY_16B"));
        params.put("smsCode", verifyCode);
        params.put("teacherId", AES.encryptAES(XESUserInfo.getInstance().userId, "YOUR_AES_KEY_16B"));
        params.put("type", XESUserInfo.getInstance().teacherType);
        post(params, null);
    }

    @Override
    protected String getUrl() {
        return "bindPhone/bindPhone/v5.2.0";
    }
}
