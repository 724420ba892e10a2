/*
 * Asks verifyCode/sendCode.json to send a verification code to a phone number and reports the
 * result to a Handler. parser reads phoneNumber from the given map and uses it both as the request
 * parameter and as the input to the md5 signature header. It also adds the fixed headers and an
 * optional area header. An accepted reply, with rlt true and code "000000", sends 10002. A
 * rejected or unparsable reply sends 10003, and a transport failure sends 250.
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

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidCodeParser extends BaseHttpParser {
	private static final String TAG = ValidCodeParser.class.getSimpleName();
	private final Handler handler;
	private final Map<String, String> paramMap;

	public ValidCodeParser(Handler handler, Map<String, String> pm) {
		this.handler = handler;
		this.paramMap = pm;
	}

	public void parser() {
		AsyncHttpClient client = new AsyncHttpClient();
		String url = JzhConfig.basePath + "verifyCode/sendCode.json";
		RequestParams params = new RequestParams();
		// Only phoneNumber is read from paramMap; any other keys are ignored.
		params.put("phoneNumber", paramMap.get("phoneNumber"));
		client.addHeader("plat", "android");
		client.addHeader("sys", "jzh");
		client.addHeader("key", "com.elbevio.jzh");
		client.addHeader("md5", JzhConfig.getAPIMd5(paramMap.get("phoneNumber"), false));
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
				// Transport failures use 250, a code separate from the 10003 sent for a rejected
				// reply, so a receiver can tell network errors apart from server refusals.
				handler.sendEmptyMessage(250);
			}
		}

		public void onSuccess(int statusCode, String content) {
			super.onSuccess(statusCode, content);
			Logs.logV(TAG, "onSuccess", null);
			Logs.logV(TAG, "arg0=" + statusCode, null);
			Logs.logV(TAG, "arg1=" + content.toString(), null);
			try {
				// A reply that is not valid JSON, or that lacks rlt or code, throws JSONException
				// and is reported as 10003.
				JSONObject json = new JSONObject(content);
				boolean rlt = json.getBoolean("rlt");
				String code = json.getString("code");
				if (rlt && code.equals("000000")) {
					Message msg = Message.obtain();
					msg.what = 10002;
					if (handler != null) {
						handler.sendMessage(msg);
					}
				} else {
					Message msg = Message.obtain();
					msg.what = 10003;
					if (handler != null) {
						handler.sendMessage(msg);
					}
				}
			} catch (JSONException e) {
				if (handler != null) {
					Message msg = Message.obtain();
					msg.what = 10003;
					handler.sendMessage(msg);
				}
			}
		};
	}

	;

}
