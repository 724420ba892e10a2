/*
 * Fetches one student's info for a teacher. execute posts the two ids, and the base class gets a
 * digest over the same ids plus a Gson type for decoding the reply, a Response wrapping
 * StudentInfoBean.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.StudentInfoBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetStuentInfoTask extends BaseFiveTask<StudentInfoBean, Object> {

	/**
	 * Stores both ids for later use by getAPIMd5 and execute; nothing is sent until execute is
	 * called.
	 */
	public GetStuentInfoTask(Context context, String studentId,
			String teacherId,
			TaskCallback<StudentInfoBean, Object> responseCallback) {
		super(context, responseCallback);
		this.studentId = studentId;
		this.teacherId = teacherId;
	}

	private String studentId;
	private String teacherId;

	@Override
	protected String getAPIMd5() {
		// The digest list holds studentId then teacherId, so getMd5Str sees them in that order
		// whatever order the params are put in below.
		List<String> list = new ArrayList<String>();
		list.add(studentId);
		list.add(teacherId);
		return getMd5Str(list, true, false);
	}

	@Override
	protected String getUrl() {
		return "studentInfo/getStudentInfo/v5.2.0";
	}

	@Override
	protected Type getDeserializeType() {
		return new TypeToken<Response<StudentInfoBean>>() {
		}.getType();
	}

	@Override
	public void execute() {
		RequestParams params = new RequestParams();
		params.put("teacherId", teacherId);
		params.put("studentId", studentId);
		post(params, null);
	}

}
