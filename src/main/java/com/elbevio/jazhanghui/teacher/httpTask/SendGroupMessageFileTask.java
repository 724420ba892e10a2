/*
 * Posts a picture or audio file to a group of receivers as a multipart request. It carries the
 * sender's id and name from the application fields, the receiveList string and the file. The type
 * field selects the endpoint in getUrl, and the reply is read as a Response wrapping UpLoadFile.
 * An empty string is signed, so the signature input does not vary with the receivers.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.UpLoadFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.Type;

public class SendGroupMessageFileTask extends BaseTask<Object, Object> {

  private final String filePath;

  private final String fileName;

  private final String receiveList;

  private final String type;

  /**
   * Note the argument order: receiveList, fileName, filePath, type. fileName is the name the
   * upload is sent under.
   */
  public SendGroupMessageFileTask(Context context,
                                  String receiveList, String fileName, String filePath,
                                  String type,
                                  TaskCallback<Object, Object> responseCallback) {
    super(context, responseCallback);
    this.fileName = fileName;
    this.filePath = filePath;
    this.receiveList = receiveList;
    this.type = type;
  }

  @Override
  public void execute() {
    RequestParams param = null;
    param = put(param, "sendId", JzhApplication.teacherId);
    param = put(param, "sendName", JzhApplication.teacherName);
    param = put(param, "receiveList", receiveList);

    // Without a file path, no file part is attached and the request is still posted.
    if (filePath != null) {
      File file = new File(filePath);
      InputStream is = null;
      try {
        is = new FileInputStream(file);
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      }
      param.put("file", is, fileName, "application/octet-stream");
    }
    post(param, null);
  }

  @Override
  protected Type getDeserializeType() {
    Type type = new TypeToken<Response<UpLoadFile>>() {
    }.getType();
    return type;
  }

  @Override
  public String getUrl() {
    // Only the exact string picture selects the picture endpoint; any other type, including null,
    // falls through to the audio one.
    if ("picture".equals(type)) {
      return "message/sendPictureGroupMess";
    }
    return "message/sendAudioGroupMess";
  }

  @Override
  protected String getAPIMd5() {
    return JzhConfig.getAPIMd5("", false);
  }

}
