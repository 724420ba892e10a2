/*
 * Fetches the students of one class with a GET that sends classId, and reads the reply as a
 * Response wrapping an ArrayList of StudentBean. The same class id feeds the signature.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.StudentBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GetStudentsListTask extends BaseTask<ArrayList<StudentBean>, Object> {

    private final String classId;

    public GetStudentsListTask(Context context, String classId, TaskCallback<ArrayList<StudentBean>, Object> responseCallback) {
        super(context, responseCallback);
        this.classId = classId;
    }

    @Override
    public void execute() {
        RequestParams param = null;
        // classId is both sent here and signed in getAPIMd5, and both read the same final field.
        param = put(param, "classId", classId);
        get(param, null);
    }

    @Override
    protected Type getDeserializeType() {
        // ArrayList rather than List here matches the task's first type argument.
        return new TypeToken<Response<ArrayList<StudentBean>>>() {
        }.getType();
    }
        
    @Override
    public String getUrl() {
        return "jzhClass/studentList.json";
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5(classId, false);
    }
}
