/*
 * Sends a GET with the current teacher id from JzhApplication to message/updateTeacherIsRead and
 * types the reply as Response<String>. The id is read when execute runs, and the MD5 is derived
 * from it too.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;

public class UpdateGroupMessageReadTask extends BaseTask<String, Object> {

    public UpdateGroupMessageReadTask(Context context, TaskCallback<String, Object> responseCallback) {
        super(context, responseCallback);
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5(JzhApplication.teacherId, false);
    }

    @Override
    protected Type getDeserializeType() {
    	return new TypeToken<Response<String>>() {}.getType();
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        params = put(params, "teacherId", JzhApplication.teacherId);
        get(params, null);
    }

    @Override
    protected String getUrl() {
        return "message/updateTeacherIsRead";
    }

}
