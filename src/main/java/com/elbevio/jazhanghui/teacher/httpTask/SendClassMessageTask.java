/*
 * Posts a teacher's message to a class as a multipart request. It carries the class and teacher
 * ids, the text content, the extraBody jump data, the numeric type and the application's area
 * code, plus one file part. With a file path, the file is streamed under the part name file;
 * without one, a one-byte placeholder part named file1 is attached instead. The reply is read as a
 * Response wrapping UpLoadFile, and the class id is signed.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.UpLoadFile;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

public class SendClassMessageTask extends BaseTask<Object, Object> {
    //班级 id
    private final String classId;
    // 老师id
    private final String teacherId;
    // 发送内容
    private final String content;
    //气泡跳转信息
    private final String extraBody;
    //发送消息类型	 5:发送图片， 6：发送语音
    private final int type;
    // 文件路径
    private final String filePath;

    /**
     * filePath may be null, and that choice decides which file part execute attaches.
     */
    public SendClassMessageTask(Context context, String classId, String teacherId, String content, String extraBody, int type,
                                String filePath, TaskCallback<Object, Object> responseCallback) {
        super(context, responseCallback);
        this.classId = classId;
        this.teacherId = teacherId;
        this.content = content;
        this.extraBody = extraBody;
        this.type = type;
        this.filePath = filePath;
    }

    @Override
    public void execute() {
        RequestParams params = null;
        params = put(params, "classId", classId);
        params = put(params, "teacherId", teacherId);
        params = put(params, "content", content);
        params = put(params, "extraBody", extraBody);
        params = put(params, "type", type);
        // areaCode is read from the static application field at execute time.
        params = put(params, "area", JzhApplication.areaCode);
        if (filePath != null) {
            File file = new File(filePath);
            InputStream is = null;
            String filename = "";
            // The filename's extension follows the type: 5 gives file.png, 6 gives file.amr, and
            // any other value leaves the name empty.
            if (type == 5) {
                filename = "file.png";
            } else if (type == 6) {
                filename = "file.amr";
            }
            // If the file cannot be opened, the stack trace is printed and execution carries on to
            // the put below with the stream still null.
            try {
                is = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // Sent with a generic binary content type whether the content is an image or audio.
            params.put("file", is, filename, "application/octet-stream");
        } else {
            try {
                // 没有文件时添加一个占位的file
                InputStream is1 = new ByteArrayInputStream("a".getBytes("UTF-8"));
                params.put("file1", is1, "temp", "application/octet-stream");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        post(params, null);
    }

    @Override
    protected Type getDeserializeType() {
        Type type = new TypeToken<Response<UpLoadFile>>() {
        }.getType();
        return type;
    }

    @Override
    public String getUrl() {
        return "systemMessage/sendClassMessage.json";
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5(classId, false);
    }
}
