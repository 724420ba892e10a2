/*
 * Fetches per-question answer statistics from jzhQuestion/questionAnalytic.json for a class,
 * student and question, and hands them to a Handler. parser sends a GET with those three map
 * entries and an md5 header based on classId. The inner handler turns each element of the data
 * array into a map of id, rightCount, allCount and maxWrong strings. The list of maps arrives as
 * message 13020. Every reply-side failure, including an empty data field, sends 13021, while a
 * failed request sends 251.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课堂作业小题统计
 *
 */
public class GetQuestionStatisticsParser extends BaseHttpParser {
	private static final String TAG = GetQuestionStatisticsParser.class.getSimpleName();
	private final Handler handler;
	private final Map<String, String> paramMap;

	/**
	 * handler may be null to ignore results. paramMap is read only when parser runs, and absent
	 * keys yield null parameter values.
	 */
	public GetQuestionStatisticsParser(Handler handler, Map<String, String> paramMap) {
		this.handler = handler;
		this.paramMap = paramMap;
	}
	public void parser() {
		AsyncHttpClient client = new AsyncHttpClient();
		String url = JzhConfig.basePath + "jzhQuestion/questionAnalytic.json";
		Logs.logV(TAG, "url="+url, null);
		RequestParams params = new RequestParams();
		params.put("classId", paramMap.get("classId"));
		params.put("studentId", paramMap.get("studentId"));
		params.put("questionId", paramMap.get("questionId"));
	
		
		client.addHeader("plat", "android");
		client.addHeader("sys", "jzh");
		client.addHeader("key", "com.elbevio.jzh");
		client.addHeader("md5", 
		JzhConfig.getAPIMd5(paramMap.get("classId"), false));
		
		String area = getAirCode();
		if(!StringUtil.isNullOrEmpty(area)) {
			client.addHeader("area", area);
		}
		
		client.get(url, params, new MyAsyncHttpResponseHandler());
	}
	
	@NBSInstrumented
	class MyAsyncHttpResponseHandler extends AsyncHttpResponseHandler {
		@Override
		public void onFailure(Throwable error, String content) {
			super.onFailure(error, content);
			Logs.logV(TAG, "onFailure", null);
			Logs.logV(TAG, "arg0="+error.toString(), null);
			
			if(null != handler)
				handler.sendEmptyMessage(251);
			
		}
		@Override
		public void onSuccess(int statusCode, String content) {
			super.onSuccess(statusCode, content);
			Logs.logV(TAG, "onSuccess", null);
			Logs.logV(TAG, "arg0="+statusCode, null);
			// content is assumed non-null; a null body throws outside the try and no message is sent.
			Logs.logV(TAG, "arg1="+content.toString(), null);
			
			try {
				JSONObject httpResultObj = NBSJSONObjectInstrumentation.init(content);
				 
				boolean success = httpResultObj.getBoolean("rlt");
				String code = httpResultObj.getString("code");
				if(success&&code.equals("000000"))
				{
					// data is read as a string only to test for emptiness, then read again as an
					// array. A non-empty data that is not an array throws JSONException and
					// reports 13021.
					String data = httpResultObj.getString("data");
					// An empty array "[]" passes this check and is delivered as an empty list
					// under 13020, while an empty string goes to 13021 below.
					if(!StringUtil.isNullOrEmpty(data)) {
						JSONArray jsonArray = httpResultObj.getJSONArray("data");
						List<Map<String,String>> resultList = new ArrayList<Map<String,String>>();
						for(int i=0; i<jsonArray.length(); i++) {
							JSONObject analyticJsonObj = jsonArray.getJSONObject(i);
							Map<String,String> resultMap = new HashMap<String,String>();
							// All four values are read with getString, so numeric counts arrive as
							// text, e.g. 12 becomes "12", and a missing key fails the whole list.
							resultMap.put("id", analyticJsonObj.getString("id"));
							resultMap.put("rightCount", analyticJsonObj.getString("rightCount"));
							resultMap.put("allCount", analyticJsonObj.getString("allCount"));
							resultMap.put("maxWrong", analyticJsonObj.getString("maxWrong"));
							resultList.add(resultMap);
						}
						if(null != handler) {
							Message msg = Message.obtain();
							msg.what = 13020;
							msg.obj = resultList;
							handler.sendMessage(msg);
						}
					} else {
						if(null != handler) {
							Message msg = Message.obtain();
							msg.what = 13021;
							handler.sendMessage(msg);
						}
					}
					
				} else {
					
					if(null != handler) {
						Message msg = Message.obtain();
						msg.what = 13021;
						handler.sendMessage(msg);
					}
					
				}
			} catch (JSONException e) {
				if(null != handler) {
					Message msg = Message.obtain();
					msg.what = 13021;
					handler.sendMessage(msg);
				}
			}
			
		}
	}
}
