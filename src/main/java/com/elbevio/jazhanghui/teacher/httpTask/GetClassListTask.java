/*
 * Loads the class list for one teacher. execute sends teacherId and mode by GET to
 * message/getClassList, and the reply is parsed as a Response wrapping List<ClassBean>.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.ClassBean;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 获取班级列表
 * 
 */
public class GetClassListTask extends BaseTask<List<ClassBean>, Object> {
	private String teacherId;
	private int mode;

	public GetClassListTask(Context context, String teacherId, int mode,
			TaskCallback<List<ClassBean>, Object> responseCallback) {
		super(context, responseCallback);
		this.teacherId = teacherId;
		this.mode = mode;
	}

	@Override
	protected String getAPIMd5() {
		// JzhConfig.getAPIMd5 is keyed on teacherId here, not on mode.
		return JzhConfig.getAPIMd5(teacherId, false);
	}

	@Override
	protected Type getDeserializeType() {
		return new TypeToken<Response<List<ClassBean>>>() {
		}.getType();
	}

	@Override
	public void execute() {
		RequestParams params = new RequestParams();
		params.put("teacherId", teacherId);
		// mode is an int, so it is first converted to its decimal string; a mode of 2 goes out as
		// "2".
		params.put("mode", String.valueOf(mode));
		get(params, null);
	}

	@Override
	protected String getUrl() {
		return "message/getClassList";
	}

}
