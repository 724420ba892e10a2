/*
 * Loads per-question answer data for one course and curriculum by posting to
 * teacherAppCourseInfo/getCourseAnswerDataInfo, returning a list of BySubjectAnswerInfo. Unlike
 * the per-student variant, no class id is involved. The teacher id comes from XESUserInfo both for
 * the hash and for the request.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.BySubjectAnswerInfo;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.List;

public class GetBySubjectAnswerTask extends BaseFiveTask<List<BySubjectAnswerInfo>,Object> {

    private String courseId;
    private String curriculumId;

    public GetBySubjectAnswerTask(Context context, String headerid, String curriculumId, TaskCallback<List<BySubjectAnswerInfo>, Object> mCallback) {
        super(context, mCallback);
        // The headerid argument is what gets sent as courseId.
        this.courseId = headerid;
        this.curriculumId = curriculumId;
    }

    @Override
    protected String getAPIMd5() {
        // Read at hashing time, so it matches the teacherId put into the form only if the
        // signed-in user does not change between the two reads.
        return JzhConfig.getAPIMd5(XESUserInfo.getInstance().userId, false);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<List<BySubjectAnswerInfo>>>(){}.getType();
    }

    @Override
    public void execute() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("teacherId", XESUserInfo.getInstance().userId);
        requestParams.put("courseId", courseId);
        requestParams.put("curriculumId", curriculumId);
        post(requestParams, null);
    }

    @Override
    protected String getUrl() {
        return "teacherAppCourseInfo/getCourseAnswerDataInfo";
    }
}
