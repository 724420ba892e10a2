/*
 * Posts a text-only group message from the teacher held in JzhApplication to the given recipients.
 * execute fills the form with the inherited put helper and posts it, and getAPIMd5 derives its
 * value from the same teacher id.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.UpLoadFile;

import java.lang.reflect.Type;

public class SendGroupMessageTxtTask extends BaseTask<Object, Object> {

    private final String message;
    private final String receiveList;

    /**
     * Note the parameter order: receiveList comes before message.
     */
    public SendGroupMessageTxtTask(Context context, String receiveList, String message,
            TaskCallback<Object, Object> responseCallback) {
        super(context, responseCallback);
        this.receiveList = receiveList;
        this.message = message;
    }

    @Override
    public void execute() {
        RequestParams params = null;
        // Sender id and name are read from JzhApplication when execute runs, not at construction,
        // and unlike SendGroupMessageTask none of the values are URL-encoded.
        params = put(params, "sendId", JzhApplication.teacherId);
        params = put(params, "sendName", JzhApplication.teacherName);
        params = put(params, "receiveList", receiveList);
        params = put(params, "message", message);
        // The channel is the fixed integer 1 for every request from this task.
        params = put(params, "channel", 1);
        post(params, null);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<UpLoadFile>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return "message/sendTextGroupMess";
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5(JzhApplication.teacherId, false);
    }

}
