/*
 * Logs the teacher out with a GET carrying only teacherId. The digest is the fixed one used by
 * tasks without inputs and does not include teacherId.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;

public class LogoutTask extends
		BaseFiveTask<Object, Object> {
	private final Context context;
	private final String teacherId;

	public LogoutTask(Context context,
							String teacherId,
			TaskCallback responseCallback) {
		super(context, responseCallback);
		this.context = context;
		this.teacherId = teacherId;
	}

	@Override
	protected String getAPIMd5() {
		return JzhConfig.getAPIMd5("", false);
	}

	@Override
	public void execute() {
		RequestParams params = null;
        params = put(params, "teacherId", teacherId);
        get(params, null);
	}
	
	@Override
	protected String getUrl() {
		return "teacherLogin/appLogout";
	}


}
