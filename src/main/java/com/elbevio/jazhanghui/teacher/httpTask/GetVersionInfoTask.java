/*
 * Checks for an app update with a GET carrying a fixed type of 3 and the given version. Unlike the
 * tasks that decode a Response wrapper, it overrides onSuccess to decode the body straight into
 * UpdateBean, and it first removes itself from TaskManager.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.UpdateBean;
import com.elbevio.jazhanghui.teacher.json.GsonHelper;

import java.lang.reflect.Type;

public class GetVersionInfoTask extends BaseTask<UpdateBean, Object> {

	private final String version;

	public GetVersionInfoTask(Context context, String version,
			TaskCallback<UpdateBean, Object> responseCallback) {
		super(context, responseCallback);
		this.version = version;
	}

	@Override
	public void execute() {
		RequestParams params = null;
		// params starts null, so each put return value is reassigned and that object is what
		// reaches get.
		params = put(params, "type", 3);
		params = put(params, "version", version);
		get(params, null);
	}

	@Override
	protected void onSuccess(String content) {
		// removeTask runs before parsing, so the task is unregistered even when decoding throws.
		try {
			TaskManager.removeTask(context, this);
			Type listType = getDeserializeType();
			UpdateBean res = GsonHelper.getGson().fromJson(content, listType);
			// The callback is reached only if the task was not cancelled and a callback exists; a
			// cancelled task still parses the body but delivers nothing.
			if (!isCanceled && responseCallback != null) {
				responseCallback.onSuccess(res);
			}
		} catch (Exception e) {
			// Any exception from removal or decoding is reported as success with a null result, so
			// callers see null rather than an error.
			responseCallback.onSuccess(null);
		}
	}

	@Override
	protected Type getDeserializeType() {

		// No Response wrapper here: the JSON body is decoded as an UpdateBean itself.
		return new TypeToken<UpdateBean>() {
		}.getType();

	}
	
	@Override
	public String getUrl() {
		return "version/checkVersion.json";
	}

	@Override
	protected String getAPIMd5() {
		return JzhConfig.getAPIMd5(version, false);
	}

}
