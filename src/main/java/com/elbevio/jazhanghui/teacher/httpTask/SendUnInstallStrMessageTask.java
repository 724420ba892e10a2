/*
 * Posts a teacher id and a student id to teacher/alertInstall.json. The reply type is
 * Response<Object>, so no typed payload is expected. getAPIMd5 passes an empty string instead of
 * either id.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;

public class SendUnInstallStrMessageTask extends BaseTask<Object, Object> {

    private final String teacherId;
    private final String studentId;

    public SendUnInstallStrMessageTask(Context context, String teacherId, String studentId,
            TaskCallback<Object, Object> responseCallback) {
        super(context, responseCallback);
        this.teacherId = teacherId;
        this.studentId = studentId;
    }

    @Override
    public void execute() {
        RequestParams params = null;
        params = put(params, "teacherId", teacherId);
        // The student id goes under the short key sid, while the teacher id keeps its full name.
        params = put(params, "sid", studentId);
        post(params, null);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<Object>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return "teacher/alertInstall.json";
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5("", false);
    }

}
