/*
 * Changes the mute state of an online group by posting the group id and a mute value to a fixed
 * group-status path. The signature is computed without any request value, and the reply is parsed
 * as Response<Object>.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;

/**
 * 群主线上群的禁言状态
 */
public class SetGagStateTask extends BaseTask<Object, Object> {
    private String groupId;
    /**
     * The mute value is a string sent verbatim, so the caller must supply whatever form the server
     * expects.
     */
    private String mute;

    public SetGagStateTask(Context cxt, String groupId, String mute, TaskCallback<Object, Object> responseCallback) {
        super(cxt, responseCallback);
        this.groupId = groupId;
        this.mute = mute;
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5("", false);
    }

    @Override
    public void execute() {
        // Only the two fields go into the body; no user identity is added here.
        RequestParams params = new RequestParams();
        params.put("groupId", groupId);
        params.put("mute", mute);
        post(params, null);
    }

    @Override
    protected String getUrl() {
        return "jzhClass/modifyGroupNoStatus";
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<Object>>() {
        }.getType();
    }

}
