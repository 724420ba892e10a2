/*
 * Fetches a class group list by GET to im/getImClassGroupList/v5.2.0, sending the teacher type and
 * id and reading a Response<GroupClassListBean>. Both values come from the XESUserInfo singleton
 * when the task object is created, not when execute runs.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.GroupClassListBean;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;

/**
 * 获取班级列表
 */
public class GetImClassGroupLisTask extends BaseFiveTask<GroupClassListBean, Object> {
  /**
   * Field initializers run before the constructor body, so a task built before the user data
   * changes still sends the old id.
   */
  private String teacherId = XESUserInfo.getInstance().userId;
  private String teacherType = XESUserInfo.getInstance().teacherType;

  public GetImClassGroupLisTask(final Context mContext,
      final TaskCallback<GroupClassListBean, Object> responseCallback) {
    super(mContext, responseCallback);
  }

  @Override
  protected String getAPIMd5() {
    // No value is supplied here, so the base task receives null instead of a JzhConfig result.
    return null;
  }

  @Override
  protected Type getDeserializeType() {
    return new TypeToken<Response<GroupClassListBean>>() {
    }.getType();
  }

  @Override
  protected String getUrl() {
    return "im/getImClassGroupList/v5.2.0";
  }

  @Override
  public void execute() {
    RequestParams params = null;
    params = put(params, "teacherType", teacherType);
    params = put(params, "teacherId", teacherId);
    get(params, null);
  }

}
