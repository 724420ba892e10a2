/*
 * Asks bindPhone/phoneHasBeenBinding/v5.2.0 which phone numbers are bound to the signed-in
 * teacher, expecting a list of BindedTelInfo. The task holds no values of its own; execute reads
 * the teacher id and teacher type from XESUserInfo at send time.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.BindedTelInfo;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.List;

public class GetBindedTelTask extends BaseFiveTask<List<BindedTelInfo>,Object> {

    public GetBindedTelTask(Context context,TaskCallback<List<BindedTelInfo>, Object> mCallback) {
        super(context, mCallback);
    }

    @Override
    protected String getAPIMd5() {
        // The hash input is an empty string, so neither posted field plays any part in it.
        return JzhConfig.getAPIMd5("", false);
    }

    @Override
    protected Type getDeserializeType() {
        // The TypeToken subclass keeps the full nested generic type, which Gson needs because a
        // class literal would lose it to erasure.
        return new TypeToken<Response<List<BindedTelInfo>>>(){}.getType();
    }

    @Override
    public void execute() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("teacherId", XESUserInfo.getInstance().userId);
        requestParams.put("type", XESUserInfo.getInstance().teacherType);
        post(requestParams, null);
    }

    @Override
    protected String getUrl() {
        return "bindPhone/phoneHasBeenBinding/v5.2.0";
    }
}
