/*
 * Fetches the list of appeal reasons for the current teacher with a GET to
 * appteacher/appealReasonList, reading Response<List<ReasonBean>>. The teacher id is taken from
 * XESUserInfo when the task is created.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.ReasonBean;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 获取申诉原因列表
 */
public class GetReasonTask extends BaseFiveTask<List<ReasonBean>, Object> {
    private String teacherId = XESUserInfo.getInstance().userId;

    public GetReasonTask(final Context mContext,
                         final TaskCallback<List<ReasonBean>, Object> responseCallback) {
        super(mContext, responseCallback);
    }

    @Override
    protected String getAPIMd5() {
        // Null is handed to the base task rather than a JzhConfig value.
        return null;
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<List<ReasonBean>>>() {
        }.getType();
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        // params starts as a fresh RequestParams here, yet the put helper's return value still
        // replaces it before get.
        params = put(params, "teacherId", teacherId);
        get(params, null);
    }

    @Override
    protected String getUrl() {
        return "appteacher/appealReasonList";
    }

}
