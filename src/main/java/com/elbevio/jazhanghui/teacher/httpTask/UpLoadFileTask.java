/*
 * Uploads one image or voice file for a user as a multipart POST to sendMsg/saveMsgFile.json.
 * execute opens the file as a stream and adds it under "file", with a name chosen from the chat
 * message type. The reply is typed as Response<UpLoadFile>. A failure to open the file goes to the
 * inherited onFailure instead of a post.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.easemob.chat.EMMessage;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.UpLoadFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Type;

public class UpLoadFileTask extends BaseTask<UpLoadFile, Object> {
    private final String userId;
    private final String filePath;
    private final EMMessage.Type type;

    public UpLoadFileTask(Context context, String userId, String filePath, EMMessage.Type type,
            TaskCallback<UpLoadFile, Object> responseCallback) {
        super(context, responseCallback);
        this.userId = userId;
        this.filePath = filePath;
        this.type = type;
    }

    @Override
    public void execute() {
        // A null path makes execute return with no request and no callback.
        if (filePath != null) {
            File file = new File(filePath);
            String filename = "";
            // Only the sent name changes with the type: IMAGE gives file.png, VOICE gives
            // file.amr, and any other type leaves the name empty.
            if (type == EMMessage.Type.IMAGE) {
                filename = "file.png";
            } else if (type == EMMessage.Type.VOICE) {
                filename = "file.amr";
            }
            try {
                // If the file cannot be opened, no request is made and the callback gets the
                // failure.
                InputStream is = new FileInputStream(file);
                RequestParams params = null;
                params = put(params, "userId", userId);
                params.put("file", is, filename, "application/octet-stream");
                post(params, null);
            } catch (Exception e) {
                onFailure(e, e.getMessage());
            }
        }
    }

    @Override
    protected Type getDeserializeType() {
    	return new TypeToken<Response<UpLoadFile>>() {
        }.getType();
    }
    
    @Override
    public String getUrl() {
        return "sendMsg/saveMsgFile.json";
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5(userId, false);
    }

}
