/*
 * Asks the server, through a GET to systemMessage/updateMessage, to update message status for one
 * user. The request carries only userId. The md5 signature is computed from that same id, and the
 * reply is deserialized as a Response with an untyped payload.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;

public class UpdateUserMsgStatusTask extends BaseTask<Object, Object> {
    private final String userId;

    public UpdateUserMsgStatusTask(Context context, String userId, TaskCallback<Object, Object> callback) {
        super(context, callback);
        this.userId = userId;
    }

    @Override
    public void execute() {
        // params starts as null and the result of each put is kept, so that put has to create the
        // params object it returns.
        RequestParams params = null;
        params = put(params, "userId", userId);
        get(params, null);
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5(userId, false);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<Object>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return "systemMessage/updateMessage";
    }
}
