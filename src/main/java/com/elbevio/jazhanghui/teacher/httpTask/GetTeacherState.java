/*
 * Queries the record at harassConfig/queryHarassConfig.json for a user with an HTTP GET through
 * BaseTask rather than BaseFiveTask, and decodes the reply as a Response wrapping
 * TeacherStateInfo. The digest comes from JzhConfig using only userId, so userType is sent as a
 * parameter but is not part of it.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.TeacherStateInfo;

import java.lang.reflect.Type;

public class GetTeacherState extends BaseTask<TeacherStateInfo, Object> {

	private static String TAG = "GetTeacherState";
	private final String userId;
	private final String userType;

	public GetTeacherState(Context context, String userId, String userType,
			TaskCallback<TeacherStateInfo, Object> responseCallback) {
		super(context, responseCallback);
		this.userId = userId;
		this.userType = userType;
	}

	@Override
	public void execute() {
		// params starts null and every put result is reassigned, so the object the helper returns,
		// not this initial null, is what get receives.
		RequestParams params = null;
        params = put(params, "userId", userId);
        params = put(params, "userType", userType);
        get(params, null);
	}
	
	@Override
	protected String getUrl() {
		return "harassConfig/queryHarassConfig.json";
	}

	@Override
	protected Type getDeserializeType() {
		return new TypeToken<Response<TeacherStateInfo>>() {
		}.getType();
	}

	@Override
	protected String getAPIMd5() {
		return JzhConfig.getAPIMd5(userId, false);
	}
	
}
