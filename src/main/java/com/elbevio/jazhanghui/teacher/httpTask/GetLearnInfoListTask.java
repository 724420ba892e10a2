/*
 * Requests one page of learn items for a class. The constructor keeps the class id, type, page
 * size and page number as strings, and execute sends them with the teacher id as a GET to
 * jzhHomeWork/getTeaHomeWorkAndLecture.json, reading Response<PageDataLearn<LearnItem>>. It
 * extends BaseTask, while the other tasks in this package here extend BaseFiveTask.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.LearnItem;
import com.elbevio.jazhanghui.teacher.dto.PageDataLearn;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;

/**
 * 获取学习汇总
 * 
 */
public class GetLearnInfoListTask extends BaseTask<PageDataLearn<LearnItem>, Object> {

  private final String classId;
  private final String type;
  /**
   * Page size and number stay text, and no parsing or range check happens before they are sent.
   */
  private final String pageSize;
  private final String pageNo;

  public GetLearnInfoListTask(final Context mContext, String classId, String type, String pageSize, String pageNo,
      final TaskCallback<PageDataLearn<LearnItem>, Object> responseCallback) {
    super(mContext, responseCallback);
    this.type = type;
    this.pageSize = pageSize;
    this.pageNo = pageNo;
    this.classId = classId;
  }

  @Override
  public void execute() {
    RequestParams params = null;
    // The user id is read at execute time, so it reflects the user at the moment of sending rather
    // than when the task was built.
    params = put(params, "teacherId", XESUserInfo.getInstance().userId);
    params = put(params, "classId", classId);
    params = put(params, "type", type);
    params = put(params, "pageSize", pageSize);
    params = put(params, "pageNo", pageNo);
    get(params, null);
  }

  @Override
  protected Type getDeserializeType() {
    return new TypeToken<Response<PageDataLearn<LearnItem>>>() {
    }.getType();
  }

  @Override
  public String getUrl() {
    return "jzhHomeWork/getTeaHomeWorkAndLecture.json";
  }

  @Override
  protected String getAPIMd5() {
    // Passes an empty string and false, so none of this task's fields take part in this call.
    return JzhConfig.getAPIMd5("", false);
  }


}
