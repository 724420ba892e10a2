/*
 * Starts a micro report for a list of classes. execute sends the current teacher's id and type
 * from XESUserInfo, plus the class list serialised to JSON, to a versioned path through
 * BaseFiveTask. The signature uses no request value, and the reply is parsed as Response<Object>.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.ChatGroupBean;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 启动微报告
 * 
 *
 */
public class StartMicroReportTask extends BaseFiveTask<Object, Object> {

	private List<ChatGroupBean> classList;
	public StartMicroReportTask(Context context, List<ChatGroupBean> classList, TaskCallback<Object, Object> responseCallback) {
		super(context, responseCallback);
		this.classList = classList;	}

	@Override
	protected String getAPIMd5() {
		return JzhConfig.getAPIMd5("", false);
	}

	@Override
	public void execute() {
		// The teacher id and type are read at execute time, not at construction.
		RequestParams params = new RequestParams();
		params.put("teacherId", XESUserInfo.getInstance().userId);
		params.put("teacherType", XESUserInfo.getInstance().teacherType);
		params.put("classData",listToJSon());
		post(params, null);
	}

	/**
	 * Turns the classes into a JSON array with Gson. For example, a list of three ChatGroupBean
	 * objects gives an array of three, while a null or empty list sends "" as classData.
	 */
	private String listToJSon() {
		String json = "";
		if (classList != null && classList.size() > 0) {
			Gson gson = new Gson();
			json = gson.toJson(classList);
		}
		return json;
	}

	@Override
	protected String getUrl() {
		return "microReport/startMicroReport/v5.3.0";
	}

	@Override
	protected Type getDeserializeType() {
		return new TypeToken<Response<Object>>(){}.getType();
	}

}
