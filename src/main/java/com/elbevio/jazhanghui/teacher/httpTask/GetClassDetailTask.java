/*
 * Posts teacher and class ids to teacherAppClassInfo/getClassDetails/v5.2.0 and delivers a
 * ClassDetailInfo for that class. The class id is fixed at construction and feeds
 * JzhConfig.getAPIMd5, while the teacher id is read from XESUserInfo only when execute runs.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.ClassDetailInfo;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;

public class GetClassDetailTask extends BaseFiveTask<ClassDetailInfo,Object> {

    private String classId;

    public GetClassDetailTask(Context context,String classId, TaskCallback<ClassDetailInfo, Object> mCallback) {
        super(context, mCallback);
        this.classId = classId;
    }

    @Override
    protected String getAPIMd5() {
        // The hash is keyed on classId, and teacherId stays outside it.
        return JzhConfig.getAPIMd5(classId, false);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<ClassDetailInfo>>(){}.getType();
    }

    @Override
    public void execute() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("teacherId", XESUserInfo.getInstance().userId);
        requestParams.put("classId", classId);
        post(requestParams, null);
    }

    @Override
    protected String getUrl() {
        return "teacherAppClassInfo/getClassDetails/v5.2.0";
    }
}
