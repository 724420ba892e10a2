/*
 * Retrieves the contacts of one class for the signed-in teacher from
 * teacherAppClassInfo/getContactsInClass/v5.2.0. Teacher id, teacher type and class id are sent as
 * a GET query, and the callback expects a ClassContactInfo.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.ClassContactInfo;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;

public class GetClassContactListTask extends BaseFiveTask<ClassContactInfo,Object> {

    private String classId;

    public GetClassContactListTask(Context context, String classId, TaskCallback<ClassContactInfo, Object> mCallback) {
        super(context, mCallback);
        this.classId = classId;
    }

    @Override
    protected String getAPIMd5() {
        // The hash uses the teacher id, not the class id the request targets.
        return JzhConfig.getAPIMd5(XESUserInfo.getInstance().userId, false);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<ClassContactInfo>>(){}.getType();
    }

    @Override
    public void execute() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("teacherId", XESUserInfo.getInstance().userId);
        // teacherType is sent alongside the id but is not part of the hash.
        requestParams.put("teacherType", XESUserInfo.getInstance().teacherType);
        requestParams.put("classId", classId);
        get(requestParams, null);
    }

    @Override
    protected String getUrl() {
        return "teacherAppClassInfo/getContactsInClass/v5.2.0";
    }
}
