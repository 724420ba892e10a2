/*
 * Sends a user's id, type and state to harassConfig/setHarassConfigType. The reply is typed as
 * Response<TeacherStateInfo>, matching the first generic parameter of the task's callback, and the
 * MD5 is derived from the user id.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.TeacherStateInfo;

import java.lang.reflect.Type;

/*
 *老师个人所出的状态
 * */
public class SetTeacherStateTask extends BaseTask<TeacherStateInfo, Object> {
    private static String TAG = "SetTeacherStateTask";
    private final String userId;
    /**
     * Type and state are passed through as strings; no value is checked here.
     */
    private final String userType;
    private final String userState;

    public SetTeacherStateTask(Context context, String userId, String userType, String userState,
            TaskCallback<TeacherStateInfo, Object> responseCallback) {
        super(context, responseCallback);
        this.userId = userId;
        this.userType = userType;
        this.userState = userState;
    }

    @Override
    public void execute() {
        RequestParams params = null;
        params = put(params, "userId", userId);
        params = put(params, "userType", userType);
        params = put(params, "userState", userState);
        get(params, null);
    }

    @Override
    protected String getUrl() {
        return "harassConfig/setHarassConfigType";
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<TeacherStateInfo>>() {
        }.getType();
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5(userId, false);
    }
}
