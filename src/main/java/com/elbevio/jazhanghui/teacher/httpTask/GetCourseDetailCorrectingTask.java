/*
 * Requests the correction details for one lesson of a class and course, expecting a Response that
 * wraps a CorrectDetailBean. The three ids are stored at construction and only read when execute
 * runs. At that point execute adds the current teacher's id and type from the XESUserInfo
 * singleton and sends everything as a GET to the versioned courseware path. The digest is derived
 * from that same user id.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectDetailBean;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;

/**
 * 纠错任务
 */
public class GetCourseDetailCorrectingTask extends BaseFiveTask<CorrectDetailBean, Object> {

    /**
     * Caller-supplied ids are copied into the query as given; this class does not check them for
     * null.
     */
    private String classId;
    private String lessonNum;
    private String courseId;

    public GetCourseDetailCorrectingTask(Context context, String classId, String lessonNum, String courseId,
                                         TaskCallback<CorrectDetailBean, Object> taskCallback) {
        super(context, taskCallback);
        this.classId = classId;
        this.lessonNum = lessonNum;
        this.courseId = courseId;
    }

    @Override
    protected String getAPIMd5() {
        // The user id is read from the singleton each time this runs rather than being captured at
        // construction.
        return JzhConfig.getAPIMd5(XESUserInfo.getInstance().userId, false);
    }

    @Override
    protected Type getDeserializeType() {
        // The anonymous TypeToken subclass keeps the generic argument Response<CorrectDetailBean>
        // available at runtime, which Gson needs because of type erasure.
        return new TypeToken<Response<CorrectDetailBean>>() {
        }.getType();
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        params.put("teacherId", XESUserInfo.getInstance().userId);
        params.put("teacherType", XESUserInfo.getInstance().teacherType);
        params.put("classId", classId);
        params.put("lessonNum", lessonNum);
        params.put("courseId", courseId);
        get(params, null);
    }

    @Override
    protected String getUrl() {
        return "courseware/getCorrecting/v5.2.5";
    }

}
