/*
 * Posts the current teacher id and a class id to fetch that class's courseware as an ArrayList of
 * CoursewareInfo. The digest is built from the same two values, in the same order as they are
 * sent. The user id is read from the XESUserInfo singleton twice, once in execute and once in
 * getAPIMd5, and each read sees whichever user is signed in at that moment.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.CoursewareInfo;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetCoursewareListTask extends BaseFiveTask<ArrayList<CoursewareInfo>, Object> {

    private String classId;

    public GetCoursewareListTask(Context context, String classId, TaskCallback<ArrayList<CoursewareInfo>, Object> taskCallback) {
        super(context, taskCallback);
        this.classId = classId;
    }

    @Override
    protected Type getDeserializeType() {
        // The token names ArrayList rather than List so that it agrees with this task's callback
        // type, ArrayList<CoursewareInfo>.
        return new TypeToken<Response<ArrayList<CoursewareInfo>>>() {
        }.getType();
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        params.put("teacherId", XESUserInfo.getInstance().userId);
        params.put("classId", classId);
        post(params, null);
    }

    @Override
    protected String getUrl() {
        return "teacherAppCurriculum/achieveCurriculumList/v5.2.0";
    }

    @Override
    protected String getAPIMd5() {
        // The order is userId first, then classId; this is the sequence handed to getMd5Str with
        // the true and false flags.
        List<String> arr = new ArrayList<String>();
        arr.add(XESUserInfo.getInstance().userId);
        arr.add(classId);
        return getMd5Str(arr, true, false);
    }

}
