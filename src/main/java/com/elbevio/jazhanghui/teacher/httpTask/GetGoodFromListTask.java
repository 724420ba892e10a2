/*
 * Requests a GoodFrom result for one teacher and class. execute sends teacherId and classId by GET
 * to jzhClass/countTeacherClassPraise.json, and the reply is parsed as a Response wrapping a
 * GoodFrom.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.GoodFrom;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;

public class GetGoodFromListTask extends BaseTask<GoodFrom, Object> {
    private final String teacherId;
    private final String classId;

    public GetGoodFromListTask(Context context, String teacherId, String classId, TaskCallback<GoodFrom, Object> responseCallback) {
        super(context, responseCallback);
        this.teacherId = teacherId;
        this.classId = classId;
    }

    @Override
    public void execute() {
        // params starts as null; each put result is assigned back before the object is passed to
        // get.
        RequestParams params = null;
        params = put(params, "teacherId", teacherId);
        params = put(params, "classId", classId);
        get(params, null);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<GoodFrom>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return "jzhClass/countTeacherClassPraise.json";
    }

    @Override
    protected String getAPIMd5() {
        // The getAPIMd5 value comes from teacherId, while classId is sent only as a request
        // parameter.
        return JzhConfig.getAPIMd5(teacherId, false);
    }
}
