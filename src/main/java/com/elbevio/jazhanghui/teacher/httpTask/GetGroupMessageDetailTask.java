/*
 * Fetches the details of one group message by id. execute sends messageId by GET to
 * message/queryGroupMessage, and the reply is parsed as a Response wrapping GroupMessageDetail.
 * The same messageId feeds JzhConfig.getAPIMd5.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.GroupMessageDetail;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;

public class GetGroupMessageDetailTask extends BaseTask<GroupMessageDetail, Object> {
    private String messageId;

    public GetGroupMessageDetailTask(Context context, String messageId, TaskCallback<GroupMessageDetail, Object> responseCallback) {
        super(context, responseCallback);
        this.messageId = messageId;
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5(messageId,false);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<GroupMessageDetail>>() {
        }.getType();
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        // Fills a freshly built RequestParams through its own put method rather than through the
        // BaseTask put helper.
        params.put("messageId",messageId);
        get(params, null);
    }

    @Override
    protected String getUrl() {
        return "message/queryGroupMessage";
    }

}
