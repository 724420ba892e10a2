/*
 * Posts the teacher id and type from XESUserInfo to microReport/closeMicroReport/v5.3.0 and leaves
 * the reply data untyped.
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
 * 关闭微报告,传递2个参数，老师id，老师类型
 */
public class CloseMicroReportTask extends BaseFiveTask<Object, Object> {


    public CloseMicroReportTask(Context ctx, TaskCallback<Object, Object> taskCallback) {
        super(ctx, taskCallback);
    }


    @Override
    protected String getAPIMd5() {
        // No task values feed this signature; it comes from JzhConfig.getAPIMd5 instead of the
        // getMd5Str helper the other tasks use.
        return JzhConfig.getAPIMd5("", false);
    }

    @Override
    public void execute() {
        RequestParams param = new RequestParams();
        // Both values are read when execute runs and are sent unencrypted.
        param.put("teacherId", XESUserInfo.getInstance().userId);
        param.put("teacherType", XESUserInfo.getInstance().teacherType);
        this.post(param, null);
    }

    @Override
    protected String getUrl() {
        return "microReport/closeMicroReport/v5.3.0";
    }

    @Override
    protected Type getDeserializeType() {

        TypeToken<Response<Object>> type = new TypeToken<Response<Object>>() {
        };
        return type.getType();
    }


}
