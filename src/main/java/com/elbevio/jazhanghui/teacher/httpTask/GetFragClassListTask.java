/*
 * Loads the teacher's classes, filtered by a state value, as a list of MyClassInfo with a GET
 * request. The teacher id comes from the caller and drives both the query and the digest. Teacher
 * type is read from the XESUserInfo singleton when execute runs.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.MyClassInfo;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.List;

public class GetFragClassListTask extends BaseFiveTask<List<MyClassInfo>, Object>{

    /**
     * This value is sent to the server as "classState" and is passed through unchanged.
     */
    private String classType;
    private String teacherId;
    public GetFragClassListTask(Context context, String teacherId, String classType,
                                TaskCallback<List<MyClassInfo>, Object> callback) {
        super(context, callback);
        this.classType = classType;
        this.teacherId = teacherId;
    }

    @Override
    protected String getAPIMd5(){
        // Only teacherId feeds the digest, so changing classType does not change it.
        return JzhConfig.getAPIMd5(teacherId, false);
    }
    @Override
    protected Type getDeserializeType() {
        // The token must match the callback type List<MyClassInfo>.
        return new TypeToken<Response<List<MyClassInfo>>>(){}.getType();
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        params.put("teacherId", teacherId);
        params.put("teacherType", XESUserInfo.getInstance().teacherType);
        params.put("classState", classType);
        get(params,null);
    }

    @Override
    protected String getUrl() {
        return "teacherAppClassInfo/getClassList/v5.2.0";
    }

}
