/*
 * Loads the classes linked to one teacher within an area. execute sends teacherId and areaCode by
 * GET to jzhClass/teacherClassList.json, and the reply is parsed as a Response wrapping one
 * TeacherClassInfo. Only teacherId feeds JzhConfig.getAPIMd5; areaCode is used only as a request
 * parameter.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.TeacherClassInfo;

import java.lang.reflect.Type;

/**
 * 根据老师获取班级列表
 * 
 */
public class GetMyClassListByTeacherIdTask extends
		BaseTask<TeacherClassInfo, Object> {

	private final String teacherId;
	private final String areaCode;

	/**
	 * 根据老师获取班级列表
	 * 
	 * @param context
	 * @param teacherId
	 * @param areaCode
	 * @param responseCallback
	 */
	public GetMyClassListByTeacherIdTask(Context context, String teacherId,
			String areaCode, TaskCallback<TeacherClassInfo, Object> responseCallback) {
		super(context, responseCallback);
		this.teacherId = teacherId;
		this.areaCode = areaCode;
	}

	@Override
	public void execute() {
		// params starts as null and is replaced by each put result, so both values reach the
		// object passed to get.
		RequestParams params = null;
		params = put(params, "teacherId", teacherId);
		params = put(params, "areaCode", areaCode);
		get(params, null);
	}

	@Override
	protected Type getDeserializeType() {
		return new TypeToken<Response<TeacherClassInfo>>() {
		}.getType();
	}

	@Override
	public String getUrl() {
		return "jzhClass/teacherClassList.json";
	}

	@Override
	protected String getAPIMd5() {
		return JzhConfig.getAPIMd5(teacherId, false);
	}

}
