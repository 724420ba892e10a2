/*
 * Fetches the course information for one course as a list of CourseDetailStudentInfo entries. Only
 * courseId is held by the task. Teacher id and type are read from the XESUserInfo singleton when
 * execute builds the GET query. The digest hook here returns a constant that does not depend on
 * any request value.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.CourseDetailStudentInfo;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 课程详情结果数据的获取
 */
public class GetCourseDetailTask extends BaseFiveTask<List<CourseDetailStudentInfo>, Object> {

    private String courseId;

    public GetCourseDetailTask(Context context, String courseId, TaskCallback<List<CourseDetailStudentInfo>, Object> callback) {
        super(context, callback);
        this.courseId = courseId;
    }

    @Override
    protected String getAPIMd5() {
        return "";
    }

    @Override
    protected Type getDeserializeType() {
        // The List nested inside Response is why a TypeToken subclass is used: a plain class
        // literal could not carry the element type CourseDetailStudentInfo.
        return new TypeToken<Response<List<CourseDetailStudentInfo>>>() {
        }.getType();
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        params.put("teacherType", XESUserInfo.getInstance().teacherType);
        params.put("teacherId", XESUserInfo.getInstance().userId);
        params.put("courseId", courseId);
        get(params, null);
    }

    @Override
    protected String getUrl() {
        return "courseware/getMyCourseInfo/v5.2.0";
    }

}
