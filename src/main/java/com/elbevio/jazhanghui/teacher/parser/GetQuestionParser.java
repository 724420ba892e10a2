/*
 * Fetches a class's homework questions from jzhHomeWork/getHomeWork.json and delivers them to a
 * Handler as a list of QuestionInfo. parser issues a GET with the term, gradeId, classId,
 * classCode, course and coursenum map entries and signs the md5 header with classId. The inner
 * handler checks rlt and code, then walks the homeWorkList array and fills one QuestionInfo per
 * entry. Each entry mixes server fields with classId, coursenum and the constructor's studentId. A
 * successful list arrives as message 13014 in obj; failures arrive as 13015.
 */
package com.elbevio.jazhanghui.teacher.parser;

import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.QuestionInfo;
import com.elbevio.jazhanghui.teacher.utils.Logs;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取课堂作业列表
 *
 */
public class GetQuestionParser extends BaseHttpParser {
	private static final String TAG = GetQuestionParser.class.getSimpleName();
	private final Map<String, String> paramMap;
	private final Handler handler;
	private final String studentId;
	/**
	 * studentId is never sent to the server; it is only stamped onto each parsed question.
	 */
	public GetQuestionParser(Handler handler, Map<String, String> paramMap, String studentId) {
		this.handler = handler;
		this.paramMap = paramMap;
		this.studentId = studentId;
	}
	public void parser() {
		AsyncHttpClient client = new AsyncHttpClient();
		String url = JzhConfig.basePath + "jzhHomeWork/getHomeWork.json";
		Logs.logV(TAG, "url="+url, null);
		RequestParams params = new RequestParams();
		params.put("term", paramMap.get("term"));
		params.put("gradeId", paramMap.get("gradeId"));
		params.put("classId", paramMap.get("classId"));
		params.put("classCode", paramMap.get("classCode"));
		params.put("course", paramMap.get("course"));
		params.put("coursenum", paramMap.get("coursenum"));
		
		client.addHeader("plat", "android");
		client.addHeader("sys", "jzh");
		client.addHeader("key", "com.elbevio.jzh");
		client.addHeader("md5", 
		JzhConfig.getAPIMd5(paramMap.get("classId"), false));
		
		String area = getAirCode();
		if(!StringUtil.isNullOrEmpty(area)) {
			client.addHeader("area", area);
		}
		
		// Unlike the feedback request this is a GET, so the parameters travel in the query string.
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
				handler.sendEmptyMessage(13015);
			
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
					List<QuestionInfo> questionList = new ArrayList<QuestionInfo>();
					// data and homeWorkList are read as strings and parsed again, so each may
					// arrive as a nested JSON value or as JSON text. An empty data or homeWorkList
					// still yields an empty list that is sent as success.
					String data = httpResultObj.getString("data");
					if(!StringUtil.isNullOrEmpty(data)) {
						JSONObject obj = NBSJSONObjectInstrumentation.init(data);
						// A data object without homeWorkList makes getString throw, which lands in
						// the catch and is reported as 13015.
						String homeWork = obj.getString("homeWorkList");
						if(!StringUtil.isNullOrEmpty(homeWork)) {
							JSONArray questionJsonArray = NBSJSONArrayInstrumentation.init(homeWork);
							for(int i=0; i<questionJsonArray.length(); i++) {
								QuestionInfo info = new QuestionInfo();
								JSONObject infoJsonObj= questionJsonArray.getJSONObject(i);
								// id, contentTxt, answerTxt, analyticTxtOne, score and videoUrl
								// are required, and one missing entry aborts the whole list. The
								// four options are optional and stay unset when absent.
								info.questionId = infoJsonObj.getString("id");
								info.content = infoJsonObj.getString("contentTxt");
								info.rightAnswer =  infoJsonObj.getString("answerTxt");
								info.analysis = infoJsonObj.getString("analyticTxtOne");
								info.score = infoJsonObj.getInt("score");
								info.videoUrl = infoJsonObj.getString("videoUrl");
								info.isSubmit = false;//默认为未提交
								if(infoJsonObj.has("optionA"))
									info.optionA = infoJsonObj.getString("optionA");
								if(infoJsonObj.has("optionB"))
									info.optionB = infoJsonObj.getString("optionB");
								if(infoJsonObj.has("optionC"))
									info.optionC = infoJsonObj.getString("optionC");
								if(infoJsonObj.has("optionD"))
									info.optionD = infoJsonObj.getString("optionD");
								info.classId = paramMap.get("classId");
								info.lesson = paramMap.get("coursenum");
								// index is the 1-based position in server order: the third entry,
								// i = 2, gets index 3.
								info.index = i+1;
								info.userId = studentId;
								// id joins the student and question ids with no separator, so "s1"
								// and "42" give "s142". A null studentId becomes the text "null".
								info.id = (info.userId+info.questionId);
								
								questionList.add(info);
							}
						}
					}
						
					if(null != handler) {
						Message msg = Message.obtain();
						msg.what = 13014;
						msg.obj = questionList;
						handler.sendMessage(msg);
					}
					
				} else {
					
					if(null != handler) {
						Message msg = Message.obtain();
						msg.what = 13015;
						handler.sendMessage(msg);
					}
					
				}
			} catch (JSONException e) {
				if(null != handler) {
					Message msg = Message.obtain();
					msg.what = 13015;
					handler.sendMessage(msg);
				}
			}
			
		}
	}
}
