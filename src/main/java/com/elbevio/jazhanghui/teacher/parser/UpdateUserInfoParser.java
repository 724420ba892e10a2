/*
 * Uploads a user's new image as an asynchronous multipart POST. On success it stores the value the
 * server returns in the avatarUrl of the shared user-info instance, then notifies the caller's
 * Handler. parser() builds the form from the caller's map and attaches the photo file as a stream
 * when a path is given. The inner response handler reads the JSON reply. The caller learns the
 * outcome only through Message what codes, and only if a handler was supplied.
 */
package com.elbevio.jazhanghui.teacher.parser;

import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.utils.Logs;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传头像
 */
public class UpdateUserInfoParser extends BaseHttpParser {

    private final static String TAG = UpdateUserInfoParser.class.getSimpleName();

    private final Handler handler;
    /**
     * Held by reference; parser() reads userId and photo from it.
     */
    private final Map<String, String> paramMap;

    public UpdateUserInfoParser(Handler handler, Map<String, String> paramMap) {
        this.handler = handler;
        this.paramMap = paramMap;
    }

    public void parser() {
        AsyncHttpClient client = new AsyncHttpClient();
        String urlString = JzhConfig.basePath + "userInfo/updateUser.json";
        Logs.logV(TAG, "url=" + urlString, null);

        RequestParams params = new RequestParams();
        params.put("userId", paramMap.get("userId"));
        // The photo part is added only for a non-empty path; without one the request still posts,
        // carrying only userId.
        if (!StringUtil.isNullOrEmpty(paramMap.get("photo"))) {
            File file = new File(paramMap.get("photo"));
            try {
                InputStream is = new FileInputStream(file);
                // Sent under the fixed name updateImg.png as a generic binary type, whatever the
                // real file is. The stream is left open here because the request still has to read
                // from it.
                params.put("photo", is, "updateImg.png", "application/octet-stream");
            } catch (Exception e) {
            }
        }

        client.addHeader("plat", "android");
        client.addHeader("sys", "jzh");
        client.addHeader("key", "com.elbevio.jzh");
        // The md5 header is computed from the userId value alone, with the flag false.
        client.addHeader("md5", JzhConfig.getAPIMd5(paramMap.get("userId"), false));
        String mAirCode = getAirCode();
        if (!StringUtil.isNullOrEmpty(mAirCode)){
            client.addHeader("area", mAirCode);
        }

        // POST, so the photo stream travels as a multipart body instead of a query string.
        client.post(urlString, params, new MyAsyncHttpResponseHandler());
    }

    @NBSInstrumented
    class MyAsyncHttpResponseHandler extends AsyncHttpResponseHandler {

        @Override
        public void onFailure(Throwable error, String content) {
            super.onFailure(error, content);
            Logs.logV(TAG, "onFailure", null);
            Logs.logV(TAG, "arg0=" + error.toString(), null);
            // Transport failures are reported as the empty message 250, the same code the other
            // request classes use.
            if (handler != null) {
                handler.sendEmptyMessage(250);
            }
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            super.onSuccess(statusCode, content);
            Logs.logV(TAG, "onSuccess", null);
            Logs.logV(TAG, "arg0=" + statusCode, null);
            Logs.logV(TAG, "arg1=" + content.toString(), null);
            try {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(content);
                boolean rlt = jsonObject.getBoolean("rlt");
                String code = jsonObject.getString("code");
                if (rlt && code.equals("000000")) {
                    // Reached only after rlt and code pass. If data is missing, getString throws,
                    // 11003 is sent and the stored user info stays unchanged.
                    XESUserInfo.getInstance().avatarUrl = jsonObject.getString("data");
                    // saveUserInfo runs before the success message is sent, so a receiver that
                    // reads the singleton on 11002 finds avatarUrl already set.
                    XESUserInfo.saveUserInfo();
                    if (handler != null) {
                        Message msg = Message.obtain();
                        msg.what = 11002;
                        handler.sendMessage(msg);
                    }
                } else {
                    // Rejection by rlt or code, and JSON errors in the catch below, both report
                    // 11003.
                    if (handler != null) {
                        Message msg = Message.obtain();
                        msg.what = 11003;
                        handler.sendMessage(msg);
                    }
                }
            } catch (JSONException e) {
                if (handler != null) {
                    Message msg = Message.obtain();
                    msg.what = 11003;
                    handler.sendMessage(msg);
                }
            }
        }
    }

}
