/*
 * Posts a set of course ids to courseware/getMyCourseList/v5.2.0 with the current teacher id and
 * type, expecting a Response<ArrayList<CourseInfo>>. The same courseIds string is also given to
 * getAPIMd5, so the request value and that call's input always match.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.CourseInfo;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 获取 课表 列表
 */
public class GetMyCourseListTask extends BaseFiveTask<ArrayList<CourseInfo>, Object> {
  /**
   * A single string, so joining several ids into it is up to the caller; it is sent unchanged.
   */
  private String courseIds;

  public GetMyCourseListTask(Context context, String courseIds,
                             TaskCallback<ArrayList<CourseInfo>, Object> responseCallback) {
    super(context, responseCallback);
    this.courseIds = courseIds;
  }

  @Override
  protected String getAPIMd5() {
    return JzhConfig.getAPIMd5(courseIds, false);
  }

  @Override
  protected Type getDeserializeType() {
    return new TypeToken<Response<ArrayList<CourseInfo>>>() {}.getType();
  }

  @Override
  public void execute() {
    RequestParams params = new RequestParams();
    params.put("courseIds", courseIds);
    params.put("teacherId", XESUserInfo.getInstance().userId);
    params.put("teacherType", XESUserInfo.getInstance().teacherType);
    // Sent by POST, while the calendar task sends the same teacher fields by GET.
    post(params, null);
  }

  @Override
  protected String getUrl() {
    return "courseware/getMyCourseList/v5.2.0";
  }
}
