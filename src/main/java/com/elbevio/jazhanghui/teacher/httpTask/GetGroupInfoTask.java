/*
 * Reads the profile of one chat group as a GroupInfoBean via GET. The request sends the signed-in
 * teacher's id and type from XESUserInfo along with the caller's group id. The digest is requested
 * from JzhConfig with a constant argument, so it does not vary with the group or the teacher.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.GroupInfoBean;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;

/**
 * 获取群资料
 */
public class GetGroupInfoTask extends BaseFiveTask<GroupInfoBean, Object> {
    private String groupId;

    public GetGroupInfoTask(Context context, String groupId, TaskCallback<GroupInfoBean, Object> taskCallback) {
        super(context, taskCallback);
        this.groupId = groupId;
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5("", false);
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        params.put("teacherId", XESUserInfo.getInstance().userId);
        params.put("teacherType", XESUserInfo.getInstance().teacherType);
        params.put("groupId", groupId);
        get(params, null);
    }

    @Override
    protected String getUrl() {
        return "im/getGroupInfo/v5.2.0";
    }

    @Override
    protected Type getDeserializeType() {
        // The token must match the callback type GroupInfoBean.
        return new TypeToken<Response<GroupInfoBean>>() {
        }.getType();
    }

}
