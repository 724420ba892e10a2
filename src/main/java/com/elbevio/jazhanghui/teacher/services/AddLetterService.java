/*
 * Posts a direct message, with an optional attachment, to the parentDirectMessages addMsg endpoint
 * and reports the outcome to a Handler. parse stores the caller's flag and EMMessage in fields,
 * builds the form parameters and sends the request asynchronously. MyAsyHanler later reads those
 * fields when the response arrives. Every reply carries arg1 = flag and obj = the EMMessage, with
 * what = 102 for success and 103 for any failure.
 */
package com.elbevio.jazhanghui.teacher.services;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.easemob.chat.EMMessage;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

public class AddLetterService {
	/**
	 * flag and msg are read only when the response arrives, so a second parse call before the
	 * first reply replaces them for both replies.
	 */
	private int flag;
	private final Handler handler;
	private EMMessage msg;

	public AddLetterService(Handler handler) {
		this.handler = handler;
	}

	public void parse(String toUserId, String content, String fromUserId,
			String fromUserImg, String toUserName, String toUserImg, String msgType,
			File file, String fromUserName, String voiceTime, int flag, EMMessage news) {
		this.flag = flag;
		this.msg = news;
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("toUserId", toUserId);
		params.put("content", content);
		params.put("fromUserId", fromUserId);
		params.put("fromUserName", fromUserName);
		params.put("fromUserImg", fromUserImg);
		params.put("toUserName", toUserName);
		params.put("toUserImg", toUserImg);
		params.put("msgType", msgType);

		// voiceTime is always sent, as an empty string when missing or empty.
		if (!TextUtils.isEmpty(voiceTime)) {
			params.put("voiceTime", voiceTime);
		} else {
			params.put("voiceTime", "");
		}
		// The file part is added only for a non-null file with a non-empty path. If the file
		// cannot be opened, the request still goes out without it.
		if (null != file && !file.getPath().equals("")) {
			try {
				params.put("file", new FileInputStream(file), file.getName());
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}

		client.post(JzhConfig.getBaseServiceUrl(
				"parent/parentDirectMessages",
				"addMsg"), params, new MyAsyHanler());
	}

	private class MyAsyHanler extends AsyncHttpResponseHandler {

		@Override
		protected void handleFailureMessage(Throwable e, String responseBody) {
			Message msg = handler.obtainMessage();
			msg.arg1 = flag;
			msg.obj = AddLetterService.this.msg;
			msg.what = 103;
			handler.sendMessage(msg);
		}

		@Override
		protected void handleSuccessMessage(int statusCode, String responseBody) {
			try {
				JSONObject obj = new JSONObject(responseBody);
				int state = obj.getInt("state");
				JSONObject objMessage = obj.getJSONObject("message");
				// For flag 104, the server's createTime is copied into the EMMessage's time before
				// the handler sees the message.
				if (flag == 104) {
					long time = objMessage.getLong("createTime");
					msg.setMsgTime(time);
				}

				// state 1 yields 102. Any other state yields 103, and so does a JSON error such as
				// a missing "message" object, through the catch below.
				if (state == 1) {
					Message msg = handler.obtainMessage();
					msg.arg1 = flag;
					msg.obj = AddLetterService.this.msg;
					msg.what = 102;
					handler.sendMessage(msg);
				} else {
					Message msg = handler.obtainMessage();
					msg.arg1 = flag;
					msg.obj = AddLetterService.this.msg;
					msg.what = 103;
					handler.sendMessage(msg);

				}
			} catch (JSONException e) {
				e.printStackTrace();
				Message msg = handler.obtainMessage();
				msg.arg1 = flag;
				msg.obj = AddLetterService.this.msg;
				msg.what = 103;
				handler.sendMessage(msg);
			}
		}
	}
}
