/*
 * Requests an ICS random pass for one teacher. The constructor stores the teacher id and area, and
 * execute sends only the teacher id as a GET query to appteacher/getIcsRandPass, with
 * getDeserializeType giving Response<IcsRandPass> as the reply type.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.IcsRandPass;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;

/**
 * 获取icsRandPass
 */
public class GetIcsRandPassTask extends BaseFiveTask<IcsRandPass, Object> {
  private String teacherId;
  /**
   * Used only as the input to getAPIMd5 and never added to the request parameters.
   */
  private String area;

  public GetIcsRandPassTask(final Context mContext, String teacherId, String area,
      final TaskCallback<IcsRandPass, Object> responseCallback) {
    super(mContext, responseCallback);
    this.teacherId = teacherId;
    this.area = area;
  }

  @Override
  protected String getAPIMd5() {
    return JzhConfig.getAPIMd5(area, false);
  }

  @Override
  protected Type getDeserializeType() {
    return new TypeToken<Response<IcsRandPass>>() {}.getType();
  }

  @Override
  protected String getUrl() {
    return "appteacher/getIcsRandPass";
  }

  @Override
  public void execute() {
    RequestParams params = null;
    // params starts as null and is replaced by whatever put returns, so put's result is the object
    // handed to get.
    params = put(params, "teacherId", teacherId);
    get(params, null);
  }

}
