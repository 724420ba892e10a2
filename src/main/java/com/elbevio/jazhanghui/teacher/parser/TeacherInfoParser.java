/*
 * Loads teacher details from jzhTeacher/getTeacherInfo.json and copies the first returned teacher
 * into the shared XESUserInfo singleton. parser sends the ids string with the fixed headers, an
 * md5 signature over those ids and an optional area header. On success the handler fills eleven
 * profile fields and sends message 11000. Every other outcome sends 11001: an empty teacher list,
 * a rejected reply, a JSON error or a transport failure.
 */
package com.elbevio.jazhanghui.teacher.parser;

import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.utils.Logs;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherInfoParser extends BaseHttpParser {
	private static final String TAG = TeacherInfoParser.class.getSimpleName();
	private final Handler handler;
	private final String ids;

	public TeacherInfoParser(Handler handler, String ids) {
		this.handler = handler;
		this.ids = ids;
	}

	public void parser() {
		AsyncHttpClient client = new AsyncHttpClient();
		String url = JzhConfig.basePath + "jzhTeacher/getTeacherInfo.json";
		Logs.logV(TAG, "url=" + url, null);
		RequestParams params = new RequestParams();
		params.put("ids", ids);
		client.addHeader("plat", "android");
		client.addHeader("sys", "jzh");
		client.addHeader("key", "com.elbevio.jzh");
		client.addHeader("md5", JzhConfig.getAPIMd5(ids, false));
		// The area header is added only when getAirCode gives a non-empty value.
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
				handler.sendEmptyMessage(11001);
			}
		}

		public void onSuccess(int statusCode, String content) {
			super.onSuccess(statusCode, content);
			Logs.logV(TAG, "onSuccess", null);
			Logs.logV(TAG, "arg0=" + statusCode, null);
			Logs.logV(TAG, "arg1=" + content.toString(), null);
			try {
				JSONObject json = new JSONObject(content);
				boolean rlt = json.getBoolean("rlt");
				// The value compared with "000000" below is read from the msg key.
				String code = json.getString("msg");
				if (rlt && code.equals("000000")) {
					// An absent teachers key throws into the catch. An empty string or an empty
					// array falls through to the 11001 message below.
					if (!StringUtil.isNullOrEmpty(json.getString("teachers"))) {
						JSONArray jsonPushMsgList = json.getJSONArray("teachers");
						if (jsonPushMsgList.length() > 0) {
							// Only the first teacher is used, even when ids lists several.
							JSONObject jsonItem = jsonPushMsgList.getJSONObject(0);
							// Fields are written into the singleton one at a time. If a key is
							// missing partway, the earlier fields stay updated and the later ones
							// keep their old values, and then the catch sends 11001.
							XESUserInfo.getInstance().userId = jsonItem.getString("teacherId");
							XESUserInfo.getInstance().name = jsonItem.getString("teacherName");
							XESUserInfo.getInstance().gradeId = jsonItem.getString("gradeId");
							XESUserInfo.getInstance().gradeName = jsonItem.getString("gradeName");
							XESUserInfo.getInstance().avatarUrl = jsonItem.getString("pic");
							XESUserInfo.getInstance().gender = jsonItem.getString("sex");
							XESUserInfo.getInstance().schoolName = jsonItem.getString("graduationSchool");
							XESUserInfo.getInstance().email = jsonItem.getString("email");
							XESUserInfo.getInstance().teachResult = jsonItem.getString("teachResult");
							XESUserInfo.getInstance().experience = jsonItem.getString("experience");
							XESUserInfo.getInstance().features = jsonItem.getString("features");
							Message msg = Message.obtain();
							msg.what = 11000;
							if (handler != null) {
								handler.sendMessage(msg);
							}
							// Returning here skips the fallback failure message that follows.
							return;
						}
					}
					Message msg = Message.obtain();
					msg.what = 11001;
					if (handler != null) {
						handler.sendMessage(msg);
					}
				} else {
					if (handler != null) {
						Message msg = Message.obtain();
						msg.what = 11001;
						handler.sendMessage(msg);
					}
				}
			} catch (JSONException e) {
				if (handler != null) {
					Message msg = Message.obtain();
					msg.what = 11001;
					handler.sendMessage(msg);
				}
			}
		};
	}

	;

}
