/*
 * Fetches read-status information for one group message. execute sends the message id as gmId
 * together with a fixed isRead value by GET to message/queryIsReadMessages. The reply is parsed as
 * a Response wrapping GroupMessageReadInfo.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.GroupMessageReadInfo;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;

/**
 * 根据群发消息的ID查询该群发消息的已读信息
 *
 */
public class GetGroupMessageReadListTask extends BaseTask<GroupMessageReadInfo, Object> {
    private String msgId;

    public GetGroupMessageReadListTask(Context context, String msgId, TaskCallback<GroupMessageReadInfo, Object> responseCallback) {
        super(context, responseCallback);
        this.msgId = msgId;
    }

    @Override
    protected String getAPIMd5() {
        // The message id both feeds getAPIMd5 and is sent as gmId.
        return JzhConfig.getAPIMd5(msgId, false);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<GroupMessageReadInfo>>() {
        }.getType();
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        // isRead is always the literal read; callers cannot choose another value through this
        // task.
        params = put(params, "isRead", "read");
        params = put(params, "gmId", msgId);
        get(params, null);
    }

    @Override
    protected String getUrl() {
        return "message/queryIsReadMessages";
    }

}
