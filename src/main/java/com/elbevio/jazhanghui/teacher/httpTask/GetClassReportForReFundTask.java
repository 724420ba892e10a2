/*
 * Requests the refund report for one class with a GET to
 * teacherAppClassInfo/getClassReportForReFund and expects a ClassReportForReFundInfo. The query
 * carries the stored class id plus the teacher id read from XESUserInfo when execute runs, and the
 * hash is built from the class id alone.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.ClassReportForReFundInfo;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;

public class GetClassReportForReFundTask extends BaseFiveTask<ClassReportForReFundInfo, Object>{

    private String classId;

    public GetClassReportForReFundTask(Context context,String classId, TaskCallback<ClassReportForReFundInfo, Object> mCallback) {
        super(context, mCallback);
        this.classId = classId;
    }

    @Override
    protected String getAPIMd5() {
        // Same hash input as the other class report tasks, so two tasks for one class produce the
        // same value.
        return JzhConfig.getAPIMd5(classId, false);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<ClassReportForReFundInfo>>(){}.getType();
    }

    @Override
    public void execute() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("classId", classId);
        requestParams.put("teacherId", XESUserInfo.getInstance().userId);
        get(requestParams, null);
    }

    @Override
    protected String getUrl() {
        return "teacherAppClassInfo/getClassReportForReFund";
    }
}
