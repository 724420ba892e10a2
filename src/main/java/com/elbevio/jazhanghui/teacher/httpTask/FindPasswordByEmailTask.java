/*
 * Resets a password through email. It posts the email, the AES-encrypted new password, the user id
 * and the application's teacher type to retrieve/updatepassword/v5.2.0. The caller's city code is
 * passed to the signature and sent as the area header.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.AES;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 密码找回邮箱
 */
public class FindPasswordByEmailTask extends BaseFiveTask<Object, Object> {

    private String userId;
    private String email;
    private String newPwd;
    private String cityCode;

    public FindPasswordByEmailTask(Context ctx, String userId, String email, String newPwd, String cityCode,
                                   TaskCallback<Object, Object> taskCallback) {
        super(ctx, taskCallback);
        this.userId = userId;
        this.email = email;
        this.newPwd = newPwd;
        this.cityCode = cityCode;
    }

    //生成md5
    @Override
    protected String getAPIMd5() {
        List<String> list = new ArrayList<String>();
        list.add(email);
        list.add(newPwd);
        list.add(userId);
        list.add(JzhApplication.teacherType);
        // Signs the plain new password, not the encrypted one, and uses JzhApplication.teacherType
        // rather than XESUserInfo; cityCode goes in as the extra getMd5Str argument.
        return getMd5Str(list, false, false, cityCode);
    }

    @Override
    protected void applyCommenHeaders() {
        // Runs after the common headers, so a non-empty cityCode replaces the global area; an
        // empty one keeps whatever area header super set or left on the shared client.
        super.applyCommenHeaders();
        if (!StringUtil.isNullOrEmpty(cityCode)) {
            httpClient.addHeader("area", cityCode);
        }
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<Object>>() {
        }.getType();
    }

    @Override
    public void execute() {
        RequestParams param = new RequestParams();
        param.put("email", email);
        param.put("newpassword", AES.encryptAES(newPwd, "YOUR_AES_KEY_16B"));
        param.put("teacherId", userId);
        // Takes the teacher type from the same source as getAPIMd5, so the signed and the posted
        // values agree.
        param.put("type", JzhApplication.teacherType);
        this.post(param, null);
    }

    @Override
    protected String getUrl() {
        return "retrieve/updatepassword/v5.2.0";
    }
}
