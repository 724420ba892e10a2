/*
 * Posts a class's course details to teacherAppCourseInfo/getCourseDataInfo and expects a
 * Response<List<LectureAnswerInfo>> back. The constructor stores six descriptors: class, year,
 * term name, grade, subject and class level. execute adds the current teacher id from XESUserInfo
 * and sends all seven as fields. The class id alone is also given to getAPIMd5.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.LectureAnswerInfo;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 获取 课程资料 列表
 */
public class GetLectureAnswerListTask extends BaseFiveTask<List<LectureAnswerInfo>, Object> {
  private String classId;
  private String year;
  private String termName;
  private String gradeId;
  private String subjectId;
  private String classLevelId;

  public GetLectureAnswerListTask(Context context, String classId, String year, String termName,
                                String gradeId, String subjectId, String classLevelId,
                                TaskCallback<List<LectureAnswerInfo>, Object> responseCallback) {
    super(context, responseCallback);
    this.classId = classId;
    this.year = year;
    this.termName = termName;
    this.gradeId = gradeId;
    this.subjectId = subjectId;
    this.classLevelId = classLevelId;
  }

  @Override
  protected String getAPIMd5() {
    // Only classId feeds this call, so a change to year, term or the other fields leaves its input
    // unchanged.
    return JzhConfig.getAPIMd5(classId, false);
  }


  @Override
  protected Type getDeserializeType() {
    return new TypeToken<Response<List<LectureAnswerInfo>>>() {}.getType();
  }

  @Override
  public void execute() {
    // Builds RequestParams directly and calls its own put for each field, instead of going through
    // the base put helper.
    RequestParams params = new RequestParams();
    params.put("classId", classId);
    params.put("teacherId", XESUserInfo.getInstance().userId);
    params.put("year", year);
    params.put("termName", termName);
    params.put("gradeId", gradeId);
    params.put("subjectId", subjectId);
    params.put("classLevelId", classLevelId);
    // Sent with post instead of get, unlike most tasks in this package.
    post(params, null);
  }

  @Override
  protected String getUrl() {
    return "teacherAppCourseInfo/getCourseDataInfo";
  }
}
