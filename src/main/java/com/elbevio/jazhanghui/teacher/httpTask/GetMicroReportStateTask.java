/*
 * Queries the micro report status of the current teacher with a GET to
 * microReport/microReportStatus/v5.3.0, expecting a Response<MicroReportStateBean>. Apart from the
 * context and callback it takes no arguments, and the teacher id and type are read from
 * XESUserInfo inside execute.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.MicroReportStateBean;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;

/**
 * Holds no fields of its own, so every call to execute reads the user fields afresh.
 */
public class GetMicroReportStateTask extends BaseFiveTask<MicroReportStateBean, Object>{
    public GetMicroReportStateTask(Context mContext, TaskCallback<MicroReportStateBean, Object> responseCallback) {
        super(mContext, responseCallback);
    }

    @Override
    protected String getAPIMd5() {
        // Called with an empty string and false, and no field of this task is passed in.
        return JzhConfig.getAPIMd5("", false);
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        params.put("teacherId", XESUserInfo.getInstance().userId);
        params.put("teacherType", XESUserInfo.getInstance().teacherType);
        get(params,null);
    }

    @Override
    protected String getUrl() {
        return "microReport/microReportStatus/v5.3.0";
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<MicroReportStateBean>>(){}.getType();
    }
}
