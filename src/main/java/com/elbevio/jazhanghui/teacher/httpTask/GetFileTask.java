/*
 * Downloads whatever the caller's full url returns and saves it at filepath. execute issues a GET
 * with no parameters, and getAllUrl hands over the url exactly as given. handleSuccessFileMessage
 * writes the response body to disk, unpacking it first when GZipUtil reports gzip data, and
 * returns the path, or null on failure. onSuccess forwards its string to the callback.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.elbevio.jazhanghui.teacher.utils.GZipUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

public class GetFileTask extends BaseTask<String, Object> {
    static private String TAG = "GetFileTask";
    private final String url;
    private final String filepath;

    public GetFileTask(Context context, String url, String filepath, TaskCallback<String, Object> responseCallback) {
        super(context, responseCallback);
        this.url = url;
        this.filepath = filepath;
    }

    @Override
    public void execute() {
        get(null, null);
    }

    @Override
    protected String getAllUrl() {
        return url;
    }

    @Override
    protected String handleSuccessFileMessage(HttpResponse response) {
        String result = null;
        byte[] buffer;
        FileOutputStream fos = null;
        try {
            {
                File file = new File(filepath);
                // Any existing file is removed before the body is read, so a download that fails
                // while reading leaves an empty file at filepath.
                if (file.exists())
                    file.delete();
                file.createNewFile();
                HttpEntity entity = response.getEntity();
                fos = new FileOutputStream(filepath);

                // The whole body is collected in memory, up to 10240 bytes per read, before
                // anything is written, because the gzip check and ungzip both take the complete
                // array.
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                InputStream in = entity.getContent();
                int len = -1;
                byte[] tempBuf = new byte[10240];
                while ((len = in.read(tempBuf)) != -1) {
                    bos.write(tempBuf, 0, len);
                }
                buffer = bos.toByteArray();
            }

            // A body shorter than two bytes returns null; finally still runs, so the empty file is
            // closed and left in place.
            if (buffer.length < 2) {
                return result;
            }
            if (GZipUtil.isGziped(buffer)) {
                fos.write(GZipUtil.ungzip(buffer));
            } else {
                fos.write(buffer);
            }
            // result is set only after the write succeeds, so any exception swallowed below leaves
            // it null and the caller receives no path.
            result = filepath;
        } catch (Exception ex) {
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
        }
        return result;
    }

    @Override
    protected void onSuccess(String content) {
        // Forwards the string unchanged to the caller's callback.
        responseCallback.onSuccess(content);
    }

    @Override
    protected String getAPIMd5() {
        return "";
    }

}
