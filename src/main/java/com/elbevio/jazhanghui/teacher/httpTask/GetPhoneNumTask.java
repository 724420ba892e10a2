/*
 * Requests a student's phone number by POST to im/phone/v5.2.5 and reads the reply as
 * Response<StudentPhoneBean>. The constructor takes the student id, a serial number and a phone
 * type. execute adds the current teacher id and type plus the teacher's own phone number, which is
 * AES-encrypted before it goes into the form.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.StudentPhoneBean;
import com.elbevio.jazhanghui.teacher.utils.AES;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;

/**
 * 获取学生电话号码
 */
public class GetPhoneNumTask extends BaseFiveTask<StudentPhoneBean, Object> {
    private String studentId;
    private String serialNumber;
    /**
     * Sent as phoneType unchanged; no set of allowed values is checked here.
     */
    private String phoneType;

    public GetPhoneNumTask(final Context mContext, String studentId, String serialNumber, String phoneType,
                           final TaskCallback<StudentPhoneBean, Object> responseCallback) {
        super(mContext, responseCallback);
        this.studentId = studentId;
        this.serialNumber = serialNumber;
        this.phoneType = phoneType;
    }

    @Override
    protected String getAPIMd5() {
        // Empty string and false, so none of the student fields take part in this call.
        return JzhConfig.getAPIMd5("", false);
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        params.put("teacherId", XESUserInfo.getInstance().userId);
        params.put("teacherType", XESUserInfo.getInstance().teacherType);
        params.put("studentId", studentId);
        // The teacher's tel is read from XESUserInfo at execute time and passed through
        // AES.encryptAES with the key string shown; only the result is sent.
        params.put("teacherPhone", AES.encryptAES(XESUserInfo.getInstance().tel, "YOUR_AES_KEY"));
        params.put("serialNumber", serialNumber);
        params.put("phoneType", phoneType);
        post(params, null);
    }

    @Override
    protected String getUrl() {
        return "im/phone/v5.2.5";
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<StudentPhoneBean>>() {
        }.getType();
    }
}
