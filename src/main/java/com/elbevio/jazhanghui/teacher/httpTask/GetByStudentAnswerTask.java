/*
 * Loads per-student answer data for one lesson of a class by posting class, teacher, course and
 * curriculum ids to teacherAppCourseInfo/getCourseStudentListInfo. The callback receives a list of
 * ByStudentAnswerInfo. Only the class id feeds JzhConfig.getAPIMd5, and the teacher id is taken
 * from XESUserInfo when execute runs.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.ByStudentAnswerInfo;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.List;

public class GetByStudentAnswerTask extends BaseFiveTask<List<ByStudentAnswerInfo>,Object> {

    private String classId;
    private String courseId;
    private String curriculumId;

    /**
     * The classid and headerid arguments are stored as classId and courseId, so whatever the
     * caller passes third is what gets sent as courseId.
     */
    public GetByStudentAnswerTask(Context context, String classid, String headerid, String curriculumId, TaskCallback<List<ByStudentAnswerInfo>, Object> mCallback) {
        super(context, mCallback);
        this.classId = classid;
        this.courseId = headerid;
        this.curriculumId=curriculumId;
    }

    @Override
    protected String getAPIMd5() {
        // The hash covers classId alone, not the course or curriculum ids.
        return JzhConfig.getAPIMd5(classId, false);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<List<ByStudentAnswerInfo>>>(){}.getType();
    }

    @Override
    public void execute() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("classId", classId);
        requestParams.put("teacherId", XESUserInfo.getInstance().userId);
        requestParams.put("courseId", courseId);
        requestParams.put("curriculumId", curriculumId);
        post(requestParams, null);
    }

    @Override
    protected String getUrl() {
        return "teacherAppCourseInfo/getCourseStudentListInfo";
    }
}
