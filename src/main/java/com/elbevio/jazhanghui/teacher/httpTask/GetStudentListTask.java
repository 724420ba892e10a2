/*
 * Fetches a class's student list for the address book with a GET carrying the class id, and reads
 * the reply as a Response wrapping a List of StudentBean. The class id is also the signature
 * input.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.StudentBean;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 班级通讯录学生列表
 */
public class GetStudentListTask extends BaseTask<List<StudentBean>, Object> {
    private String classId;

    public GetStudentListTask(Context context, String classId, TaskCallback<List<StudentBean>, Object> responseCallback) {
        super(context, responseCallback);
        this.classId = classId;
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5(classId, false);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<List<StudentBean>>>() {
        }.getType();
    }

    @Override
    public void execute() {
        // Built directly rather than through put, and the server key here is cla_id, not the
        // classId key the other class requests use.
        RequestParams params = new RequestParams();
        params.put("cla_id", classId);
        get(params, null);
    }

    @Override
    protected String getUrl() {
        return "message/getStudentList";
    }
}
