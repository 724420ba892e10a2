/*
 * Logs a teacher in by posting the credentials, teacher type and device details, and decodes the
 * reply as a Response wrapping LoginRes. The digest comes from the username alone, through
 * JzhConfig.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.config.JzhConstants;
import com.elbevio.jazhanghui.teacher.dto.LoginRes;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;

import java.lang.reflect.Type;

public class LoginTask extends BaseFiveTask<LoginRes, Object> {
	/**
	 * Kept as its own field because execute needs a Context for the device id; it hides the base
	 * class's field of the same name.
	 */
	private final Context context;
	private final String username;
	private final String password;
	private final String teacherType;

	public LoginTask(Context context, String username, String password,
			String teacherType,
			TaskCallback<LoginRes, Object> responseCallback) {
		super(context, responseCallback);
		this.context = context;
		this.username = username;
		this.password = password;
		this.teacherType = teacherType;
	}

	@Override
	public void execute() {
		RequestParams params = null;
		params = put(params, "userName", username);
		params = put(params, "password", password);
		params = put(params, "type", teacherType);
		// deviceType is sent as the string "1", while dtp below is sent as the integer 1; both go
		// through the same put helper.
		params = put(params, "deviceType", "1");
		// The device id is looked up when execute runs, not when the task is built.
		params = put(params, "dtk", CommonUtils.getDeviceId(context));
		params = put(params, "dtp", 1);
		// The channel value comes from JzhConstants, so it is the same for every login from this
		// build.
		params = put(params, "cnl", JzhConstants.CHANNEL_VALUE);
		post(params, null);
	}

	@Override
	protected Type getDeserializeType() {
		return new TypeToken<Response<LoginRes>>() {
		}.getType();
	}

	@Override
	public String getUrl() {
		return "teacherLogin/appLogin/v5.2.0";
	}

	@Override
	protected String getAPIMd5() {
		return JzhConfig.getAPIMd5(username, false);
	}
}
