/*
 * Requests the list of teacher types with a post that carries no inputs and decodes the reply as a
 * Response wrapping an ArrayList of TeacherType. The digest comes from a fixed input, so it never
 * depends on caller data.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.TeacherType;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 获取老师分类信息
 */
public class GetTeacherTypeListTask extends
		BaseFiveTask<ArrayList<TeacherType>, Object> {
	public GetTeacherTypeListTask(
			Context context,
			TaskCallback<ArrayList<TeacherType>, Object> responseCallback) {
		super(context, responseCallback);
	}

	@Override
	public void execute() {
		// Both arguments are null because this request carries no fields.
		post(null, null);
	}

	@Override
	protected Type getDeserializeType() {
		return new TypeToken<Response<ArrayList<TeacherType>>>() {
		}.getType();
	}

	@Override
	public String getUrl() {
		return "teacherType/getTeacherType";
	}

	@Override
	protected String getAPIMd5() {
		return JzhConfig.getAPIMd5("", false);
	}
}
