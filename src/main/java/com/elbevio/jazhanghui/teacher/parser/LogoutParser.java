/*
 * Reports a user's logout to userRecod/logOut.json and tells a Handler whether the server accepted
 * it. parser sends the userId on a new AsyncHttpClient for each call, with the fixed headers, an
 * md5 signature and an optional area header. The reply is accepted only when rlt is true and code
 * equals "000000", which yields message 10008. A rejected reply, a JSON error and a transport
 * failure all yield 10009, so the receiver cannot tell them apart. With a null Handler the outcome
 * is dropped.
 */
package com.elbevio.jazhanghui.teacher.parser;

import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.utils.Logs;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutParser extends BaseHttpParser {
	private static final String TAG = LogoutParser.class.getSimpleName();
	private final Handler handler;
	private final String userId;

	public LogoutParser(Handler handler, String userId) {
		this.handler = handler;
		this.userId = userId;
	}

	public void parser() {
		AsyncHttpClient client = new AsyncHttpClient();
		String url = JzhConfig.basePath + "userRecod/logOut.json";
		Logs.logV(TAG, "url=" + url, null);
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		client.addHeader("plat", "android");
		client.addHeader("sys", "jzh");
		client.addHeader("key", "com.elbevio.jzh");
		// The signature is computed over the same userId that is sent as the request parameter.
		client.addHeader("md5", JzhConfig.getAPIMd5(userId, false));
		String area = getAirCode();
		if (!StringUtil.isNullOrEmpty(area)) {
			client.addHeader("area", area);
		}
		client.get(url, params, new MyAsyncHttpResponseHandler());
	}

	class MyAsyncHttpResponseHandler extends AsyncHttpResponseHandler {
		public void onFailure(Throwable error, String content) {
			super.onFailure(error, content);
			Logs.logV(TAG, "onFailure", null);
			Logs.logV(TAG, "arg0=" + error.toString(), null);
			if (handler != null) {
				handler.sendEmptyMessage(10009);
			}
		}

		public void onSuccess(int statusCode, String content) {
			super.onSuccess(statusCode, content);
			Logs.logV(TAG, "onSuccess", null);
			Logs.logV(TAG, "arg0=" + statusCode, null);
			Logs.logV(TAG, "arg1=" + content.toString(), null);
			try {
				JSONObject json = new JSONObject(content);
				// getBoolean and getString throw JSONException when rlt or code is missing, and
				// the catch maps that to 10009.
				boolean rlt = json.getBoolean("rlt");
				String code = json.getString("code");
				if (rlt && code.equals("000000")) {
					Message msg = Message.obtain();
					msg.what = 10008;
					if (handler != null) {
						handler.sendMessage(msg);
					}
				} else {
					Message msg = Message.obtain();
					msg.what = 10009;
					if (handler != null) {
						handler.sendMessage(msg);
					}
				}
			} catch (JSONException e) {
				if (handler != null) {
					Message msg = Message.obtain();
					msg.what = 10009;
					handler.sendMessage(msg);
				}
			}
		};
	}

	;

}
