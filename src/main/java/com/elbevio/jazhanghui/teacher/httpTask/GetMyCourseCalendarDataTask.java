/*
 * Asks courseware/getMyCourseCalendarView/v5.2.0 for month calendar statistics of the current
 * teacher's courses. The caller's date string is both sent as the date parameter and passed to
 * getAPIMd5. execute adds the teacher id and type from XESUserInfo and sends a GET, with the reply
 * typed Response<CourseCalendarInfo>.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.CourseCalendarInfo;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;

/**
 * 获取 月课表 统计数据
 */
public class GetMyCourseCalendarDataTask extends BaseFiveTask<CourseCalendarInfo, Object> {
  /**
   * Its format is not checked here; it goes to the request and to getAPIMd5 exactly as given.
   */
  private String date;

  public GetMyCourseCalendarDataTask(Context context, String date, TaskCallback<CourseCalendarInfo, Object> responseCallback) {
    super(context, responseCallback);
    this.date = date;
  }

  @Override
  protected String getAPIMd5() {
    return JzhConfig.getAPIMd5(date, false);
  }

  @Override
  protected Type getDeserializeType() {
    return new TypeToken<Response<CourseCalendarInfo>>(){}.getType();
  }

  @Override
  public void execute() {
    RequestParams params = new RequestParams();
    params.put("date", date);
    params.put("teacherId", XESUserInfo.getInstance().userId);
    // User fields are read when execute runs, not when the task is constructed.
    params.put("teacherType", XESUserInfo.getInstance().teacherType);
    get(params, null);
  }

  @Override
  protected String getUrl() {
    return "courseware/getMyCourseCalendarView/v5.2.0";
  }
}
