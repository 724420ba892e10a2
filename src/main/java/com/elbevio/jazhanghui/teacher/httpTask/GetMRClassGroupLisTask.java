/*
 * Fetches a class group list by GET to microReport/classList/v5.3.0 with the teacher type and id,
 * reading a Response<GroupClassListBean>. Apart from the URL it has the same shape as the IM class
 * group task.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.GroupClassListBean;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;

/**
 * 获取班级列表
 */
public class GetMRClassGroupLisTask extends BaseFiveTask<GroupClassListBean, Object> {
    /**
     * Captured from XESUserInfo when the task is created, and execute uses these values, so build
     * a new task after the user changes.
     */
    private String teacherId = XESUserInfo.getInstance().userId;
    private String teacherType = XESUserInfo.getInstance().teacherType;

    public GetMRClassGroupLisTask(final Context mContext,
                                  final TaskCallback<GroupClassListBean, Object> responseCallback) {
        super(mContext, responseCallback);
    }

    @Override
    protected String getAPIMd5() {
        // Supplies null to the base task instead of a JzhConfig value.
        return null;
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<GroupClassListBean>>() {
        }.getType();
    }

    @Override
    protected String getUrl() {
        return "microReport/classList/v5.3.0";
    }

    @Override
    public void execute() {
        RequestParams params = null;
        params = put(params, "teacherType", teacherType);
        params = put(params, "teacherId", teacherId);
        get(params, null);
    }

}
