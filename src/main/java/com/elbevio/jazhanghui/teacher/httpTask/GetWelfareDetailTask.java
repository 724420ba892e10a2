/*
 * Loads one welfare item by its id through a GET and reads the reply as a Response wrapping a
 * plain String, leaving any parsing of that string to the callback. The id is both the only
 * parameter and the signature input.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;

public class GetWelfareDetailTask extends BaseTask<String, Object> {
    private final String wealId;

    public GetWelfareDetailTask(Context context, String wealId, TaskCallback<String, Object> responseCallback) {
        super(context, responseCallback);
        this.wealId = wealId;
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5(wealId, false);
    }

    @Override
    public void execute() {
        RequestParams params = null;
        params = put(params, "wealId", wealId);
        get(params, null);
    }

    @Override
    protected Type getDeserializeType() {
        // String payload, matching the task's first type argument.
        return new TypeToken<Response<String>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return "weal/getWealById.json";
    }
}
