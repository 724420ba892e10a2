/*
 * Fetches one student's answers for one course by GET to
 * teacherAppCourseInfo/getStudentAnswerData, reading Response<List<StudentAnswerInfo>>. Only the
 * student and course ids are sent, and no XESUserInfo field is read.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.StudentAnswerInfo;

import java.lang.reflect.Type;
import java.util.List;

public class GetStudentAnswerTask extends BaseFiveTask<List<StudentAnswerInfo>, Object> {
  private String studentId;
  private String courseId;

  public GetStudentAnswerTask(Context context, String studentId, String courseId, TaskCallback<List<StudentAnswerInfo>, Object> responseCallback) {
    super(context, responseCallback);
    this.studentId = studentId;
    this.courseId = courseId;
  }

  @Override
  protected String getAPIMd5() {
    // The student id alone feeds this call; the course id does not.
    return JzhConfig.getAPIMd5(studentId, false);
  }

  @Override
  protected Type getDeserializeType() {
    return new TypeToken<Response<List<StudentAnswerInfo>>>() {
    }.getType();
  }

  @Override
  public void execute() {
    // RequestParams is built directly here and filled with its own put, without the base helper.
    RequestParams params = new RequestParams();
    params.put("studentId", studentId);
    params.put("courseId", courseId);
    get(params, null);
  }

  @Override
  protected String getUrl() {
    return "teacherAppCourseInfo/getStudentAnswerData";
  }
}
