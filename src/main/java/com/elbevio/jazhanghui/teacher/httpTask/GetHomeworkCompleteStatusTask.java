/*
 * Fetches a class's homework completion status as a LearnItem; this task extends BaseTask rather
 * than BaseFiveTask. Both query values come from the constructor. The argument named versionCode
 * is stored in studyworkId and sent as "studyworkId". The digest is taken from JzhConfig with a
 * constant argument.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.LearnItem;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;

/**
 * 班级返回的作业完成状态
 *
 */
public class GetHomeworkCompleteStatusTask extends BaseTask<LearnItem, Object> {


    private String studyworkId, classId;

    public GetHomeworkCompleteStatusTask(Context context, String classId, String versionCode,
                                         TaskCallback<LearnItem, Object> taskCallback) {
        super(context, taskCallback);
        // The versionCode argument ends up as the studyworkId query value.
        this.studyworkId = versionCode;
        this.classId = classId;

    }

    @Override
    public void execute() {
        // params starts as null and is replaced by each put's return value, so get receives
        // whatever the final put returns.
        RequestParams params = null;

        params = put(params, "classId", classId);
        params = put(params, "studyworkId", studyworkId);
        get(params, null);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<LearnItem>>() {
        }.getType();
    }


    @Override
    public String getUrl() {
        // Unlike the BaseFiveTask endpoints, this path carries no version suffix.
        return "jzhHomeWork/getClassHomeworkStatus";
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5("", false);
    }

}
