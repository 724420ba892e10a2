/*
 * Loads student dynamic details for a studentStateId by GET to appteacher/xydtStudent, sending
 * that id with the teacher id and reading Response<StudentDynamicDetailBean>. Although the class
 * name says list, the reply type is a single bean, not a collection.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.StudentDynamicDetailBean;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;

/**
 * 获取学员动态详情
 */
public class GetStudentDynamicListTask extends BaseFiveTask<StudentDynamicDetailBean, Object> {
    private String studentStateId;
    private String teacherId;

    public GetStudentDynamicListTask(final Context mContext, String studentStateId,
                                     final TaskCallback<StudentDynamicDetailBean, Object> responseCallback) {
        super(mContext, responseCallback);
        this.studentStateId = studentStateId;
        // Copied from XESUserInfo once in the constructor, so later user changes do not reach this
        // task.
        teacherId = XESUserInfo.getInstance().userId;
    }

    @Override
    protected String getAPIMd5() {
        // Null is returned, so the base task gets no JzhConfig value.
        return null;
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<StudentDynamicDetailBean>>() {
        }.getType();
    }

    @Override
    protected String getUrl() {
        return "appteacher/xydtStudent";
    }

    @Override
    public void execute() {
        // Starts from null; each put result becomes params, so the object passed to get is what
        // the second put returns.
        RequestParams params = null;
        params = put(params, "studentStateId", studentStateId);
        params = put(params, "teacherId", teacherId);
        get(params, null);
    }

}
