/*
 * Requests teacher/queryTeacherRandomPassword.json with a GET carrying teacherId and types the
 * reply as Response<ICSs>, matching the callback's first type parameter. The MD5 comes from the
 * same teacher id.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.ICSs;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;

public class ShowICSByTeacherIdTask extends BaseTask<ICSs, Object> {

	private final String teacherId;
	
	public ShowICSByTeacherIdTask(Context context, String teacherId, TaskCallback<ICSs, Object> responseCallback) {
		super(context, responseCallback);
		this.teacherId = teacherId;
	}
	
	@Override
	public void execute() {
		RequestParams params = null;
		params = put(params, "teacherId", teacherId);
		get(params, null);
	}

	@Override
	protected Type getDeserializeType() {
		return new TypeToken<Response<ICSs>>() {
		}.getType();		
	}

	@Override
	public String getUrl() {
		return "teacher/queryTeacherRandomPassword.json";
	}

	@Override
	protected String getAPIMd5() {
		return JzhConfig.getAPIMd5(teacherId, false);
	}
}
