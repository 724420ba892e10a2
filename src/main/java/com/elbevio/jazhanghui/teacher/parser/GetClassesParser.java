/*
 * Fetches the class list for a user from jzhClass/getClasses.json and reports the outcome to a
 * Handler as a Message. parser builds a new AsyncHttpClient on each call and adds fixed headers,
 * an md5 signature over the userId and an optional area header. It then sends userId and userType
 * taken from the given map. The inner handler turns an accepted JSON reply into a list of
 * ClassInfo sent with message 13000. A rejected or malformed reply gives 13001, and a transport
 * failure gives 250. A null Handler drops every result.
 */
package com.elbevio.jazhanghui.teacher.parser;

import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.beans.ClassInfo;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.utils.Logs;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetClassesParser extends BaseHttpParser {
	private static final String TAG = GetClassesParser.class.getSimpleName();
	private final Handler handler;
	private final Map<String, String> paramMap;

	public GetClassesParser(Handler handler, Map<String, String> pm) {
		this.handler = handler;
		this.paramMap = pm;
	}

	/**
	 * Only the userId and userType keys of paramMap are read; a missing key yields null from the
	 * map.
	 */
	public void parser() {
		AsyncHttpClient client = new AsyncHttpClient();
		String url = JzhConfig.basePath + "jzhClass/getClasses.json";
		Logs.logV(TAG, "url=" + url, null);
		RequestParams params = new RequestParams();
		params.put("userId", paramMap.get("userId"));
		params.put("userType", paramMap.get("userType"));
		client.addHeader("plat", "android");
		client.addHeader("sys", "jzh");
		client.addHeader("key", "com.elbevio.jzh");
		client.addHeader("md5", JzhConfig.getAPIMd5(paramMap.get("userId"), false));
		// The area header is added only when getAirCode returns a non-empty string.
		String area = getAirCode();
		if (!StringUtil.isNullOrEmpty(area)) {
			client.addHeader("area", area);
		}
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
				handler.sendEmptyMessage(250);
			}
		}

		public void onSuccess(int statusCode, String content) {
			super.onSuccess(statusCode, content);
			Logs.logV(TAG, "onSuccess", null);
			Logs.logV(TAG, "arg0=" + statusCode, null);
			// content.toString() throws if the body is null, and that happens outside the try block.
			Logs.logV(TAG, "arg1=" + content.toString(), null);
			try {
				JSONObject json = new JSONObject(content);
				boolean rlt = json.getBoolean("rlt");
				String code = json.getString("code");
				// Success needs rlt to be true and code to be exactly "000000". Any other
				// combination ends in 13001, and so does a missing rlt or code key, which throws
				// JSONException.
				if (rlt && code.equals("000000")) {
					List<ClassInfo> classInfoList = new ArrayList<ClassInfo>();
					// getString throws if the data key is absent, which lands in the catch. An
					// empty data string skips parsing, and an empty list is still sent with 13000.
					if (!StringUtil.isNullOrEmpty(json.getString("data"))) {
						JSONArray jsonPushMsgList = json.getJSONArray("data");
						for (int i = 0; i < jsonPushMsgList.length(); i++) {
							JSONObject jsonItem = jsonPushMsgList.getJSONObject(i);
							// Every field is read with getString, so one missing key in any item
							// aborts the whole list and sends 13001 instead of a partial result.
							ClassInfo classInfo = new ClassInfo();
							classInfo.className = jsonItem.getString("name");
							classInfo.classId = jsonItem.getString("id");
							classInfo.classLevelId = jsonItem.getString("classLevelId");
							classInfo.gradeId = jsonItem.getString("gradeId");
							classInfo.classTimeName = jsonItem.getString("classtimeNames");
							classInfo.teacherIds = jsonItem.getString("teacherIds");
							classInfo.passedCount = jsonItem.getString("passedCount");
							classInfo.classCount = jsonItem.getString("classCount");
							classInfo.subjectId = jsonItem.getString("subjectId");
							classInfo.termId = jsonItem.getString("termId");
							classInfo.termName = jsonItem.getString("termName");
							classInfo.teacherImg = jsonItem.getString("teacherImg");
							classInfo.venueName = jsonItem.getString("venueName");
							classInfo.classroomName = jsonItem.getString("classroomName");
							classInfoList.add(classInfo);
						}
					}
					if (handler != null) {
						// Message.obtain takes a pooled message. obj carries the list, so the
						// receiver must cast it back to List<ClassInfo>.
						Message msg = Message.obtain();
						msg.what = 13000;
						msg.obj = classInfoList;
						handler.sendMessage(msg);
					}
				} else {
					if (handler != null) {
						Message msg = Message.obtain();
						msg.what = 13001;
						handler.sendMessage(msg);
					}
				}
			} catch (JSONException e) {
				if (handler != null) {
					Message msg = Message.obtain();
					msg.what = 13001;
					handler.sendMessage(msg);
				}
			}
		};
	}

	;

}
