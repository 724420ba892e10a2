/*
 * Fetches the detail of one message by its netEasyMsgId through
 * certainReach/queryTeacherCertainMsgDetail and delivers a ConfirmMsgDetailBean. The class extends
 * BaseTask rather than BaseFiveTask, so the inherited post comes from that other base.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.ConfirmMsgDetailBean;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;

public class GetConfirmMsgDetailTask extends BaseTask<ConfirmMsgDetailBean,Object> {
    private String netEasyMsgId;

    public GetConfirmMsgDetailTask(Context context,String netEasyMsgId,TaskCallback<ConfirmMsgDetailBean, Object> mCallback) {
        super(context, mCallback);
        this.netEasyMsgId=netEasyMsgId;
    }

    @Override
    protected String getUrl() {
        return "certainReach/queryTeacherCertainMsgDetail";
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<ConfirmMsgDetailBean>>(){}.getType();
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5("", false);
    }

    @Override
    public void execute() {
        RequestParams requestParams = new RequestParams();
        // Only the message id is sent. No teacher id is attached, and the hash is computed over an
        // empty string.
        requestParams.put("netEasyMsgId",netEasyMsgId);
        post(requestParams, null);
    }
}
