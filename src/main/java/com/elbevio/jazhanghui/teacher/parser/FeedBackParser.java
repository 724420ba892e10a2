/*
 * Sends user feedback to userFeedback/addFeedback.json and reports the outcome to a Handler.
 * parser builds a POST from the userId, userType and content map entries. It adds fixed plat, sys
 * and key headers, an md5 header derived from userId, and an area header when a city is selected.
 * The inner handler turns the reply into a message code: 14000 when rlt is true and code is
 * "000000", 14001 for any other reply or parse error, and 250 when the request itself fails.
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

import java.util.Map;

import org.json.JSONObject;

public class FeedBackParser extends BaseHttpParser{
	private static final String TAG = FeedBackParser.class.getSimpleName();
	private final Handler handler;
	private final Map<String, String> paramMap;
	/**
	 * handler may be null, in which case results are dropped; paramMap must be non-null and is
	 * only read when parser runs.
	 */
	public FeedBackParser(Handler handler, Map<String, String> paramMap) {
		this.handler = handler;
		this.paramMap = paramMap;
	}
	public void parser() {
		AsyncHttpClient client = new AsyncHttpClient();
		String url = JzhConfig.basePath + "userFeedback/addFeedback.json";
		Logs.logV(TAG, "url="+url, null);
		RequestParams params = new RequestParams();
		params.put("userId", paramMap.get("userId"));
		params.put("userType", paramMap.get("userType"));
		params.put("content", paramMap.get("content"));
		
		client.addHeader("plat", "android");
		client.addHeader("sys", "jzh");
		client.addHeader("key", "com.elbevio.jzh");
		client.addHeader("md5", 
		JzhConfig.getAPIMd5(paramMap.get("userId"), false));

		String area = getAirCode();
		if(!StringUtil.isNullOrEmpty(area)) {
			client.addHeader("area", area);
		}
		
		// The call returns at once and the response handler runs later, so callers learn the
		// result only through handler messages.
		client.post(url, params, new MyAsyncHttpResponseHandler());
	}
	
	@NBSInstrumented
	class MyAsyncHttpResponseHandler extends AsyncHttpResponseHandler {
		@Override
		public void onFailure(Throwable error, String content) {
			super.onFailure(error, content);
			Logs.logV(TAG, "onFailure", null);
			// error is assumed non-null here; a null throwable would throw before the handler is
			// told.
			Logs.logV(TAG, "arg0="+error.toString(), null);
			
			if(null != handler)
				handler.sendEmptyMessage(250);
			
		}
		@Override
		public void onSuccess(int statusCode, String content) {
			super.onSuccess(statusCode, content);
			Logs.logV(TAG, "onSuccess", null);
			Logs.logV(TAG, "arg0="+statusCode, null);
			// content is assumed non-null; a null body throws here, outside the try, and no message
			// is sent.
			Logs.logV(TAG, "arg1="+content.toString(), null);
			
			try {
				JSONObject httpResultObj = NBSJSONObjectInstrumentation.init(content);
				 
				boolean success = httpResultObj.getBoolean("rlt");
				String code = httpResultObj.getString("code");
				if(success&&code.equals("000000"))
				{
					
						if(null != handler) {
							Message msg = Message.obtain();
							msg.what = 14000;
							handler.sendMessage(msg);
						}
					
				} else {
					if(null != handler) {
						Message msg = Message.obtain();
						msg.what = 14001;
						handler.sendMessage(msg);
					}
				}
			} catch (Exception e) {
				if(null != handler) {
					Message msg = Message.obtain();
					msg.what = 14001;
					handler.sendMessage(msg);
				}
			}
			
		}
	}
	
	
}
