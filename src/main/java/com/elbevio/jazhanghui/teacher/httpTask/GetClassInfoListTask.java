/*
 * Fetches the teacher entries of one class. execute sends a GET to jzhClass/teacherClassByClassId
 * with the classId from the constructor and the teacherId held in the static
 * JzhApplication.teacherId field. The reply is read as a Response wrapping
 * ArrayList<TeacherClassInfoItem>. The teacher id is read from that shared field when execute
 * runs, so it must be set before then.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.TeacherClassInfoItem;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 获取个班级内初始老师(详细信息)
 *
 */
public class GetClassInfoListTask extends BaseTask<ArrayList<TeacherClassInfoItem>, Object> {
    private String classId;

    /**
     * 获取个班级内初始老师(详细信息)
     *
     * @param context
     * @param classId
     * @param responseCallback
     */
    public GetClassInfoListTask(Context context, String classId, TaskCallback<ArrayList<TeacherClassInfoItem>, Object> responseCallback) {
        super(context, responseCallback);
        this.classId = classId;
    }

    @Override
    protected String getAPIMd5() {
        // The value handed to BaseTask here is computed from classId, the same id sent in the
        // request.
        return JzhConfig.getAPIMd5(classId, false);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<ArrayList<TeacherClassInfoItem>>>() {
        }.getType();
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        params = put(params, "teacherId", JzhApplication.teacherId);
        params = put(params, "classId", classId);
        get(params, null);
    }

    @Override
    protected String getUrl() {
        return "jzhClass/teacherClassByClassId";
    }

}
