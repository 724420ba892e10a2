/*
 * Fetches the homework details for one lesson of a class as a HomeworkDetailInfo, using a GET
 * through BaseTask. Eight caller-supplied values are held in final fields that are set once in the
 * constructor. execute copies all of them into the query. The digest depends on the class id
 * alone, so the other seven values can change without changing it.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.HomeworkDetailInfo;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;

public class GetHomeworkDetailTask extends BaseTask<HomeworkDetailInfo, Object> {

    /**
     * These fields are final, so a task instance is bound to one lesson; fetching a different
     * lesson needs a new task.
     */
    private final String year, termId, subjectId, gradeId, classId,
            studyworkId, versionCode, lessonId;

    /**
     * The arguments come in the order gradeId, classId, lessonId, year, subjectId, termId,
     * versionCode, studyworkId. That order differs from the order the query is built in, and since
     * all eight are Strings, a swapped argument still compiles.
     */
    public GetHomeworkDetailTask(Context context, String gradeId, String classId,
                                 String lessonId, String year, String subjectId, String termId,
                                 String versionCode, String studyworkId, TaskCallback<HomeworkDetailInfo, Object> taskCallback) {
        super(context, taskCallback);

        this.gradeId = gradeId;
        this.classId = classId;
        this.lessonId = lessonId;
        this.year = year;
        this.subjectId = subjectId;
        this.termId = termId;
        this.versionCode = versionCode;
        this.studyworkId = studyworkId;
    }

    @Override
    public void execute() {
        // As in GetHomeworkCompleteStatusTask, params starts as null and each put's return value
        // replaces it.
        RequestParams params = null;

        params = put(params, "year", year);
        // termId is sent as "term" and lessonId as "lesson"; the other six keys match their field
        // names.
        params = put(params, "term", termId);
        params = put(params, "subjectId", subjectId);
        params = put(params, "gradeId", gradeId);
        params = put(params, "classId", classId);
        params = put(params, "versionCode", versionCode);
        params = put(params, "lesson", lessonId);
        params = put(params, "studyworkId", studyworkId);

        get(params, null);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<HomeworkDetailInfo>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        // This path ends in ".json", unlike the other endpoints, and carries no version suffix.
        return "jzhHomeWork/getHomeworkByClassId.json";
    }

    @Override
    protected String getAPIMd5() {
        // Only classId feeds the digest.
        return JzhConfig.getAPIMd5(classId, false);
    }

}
