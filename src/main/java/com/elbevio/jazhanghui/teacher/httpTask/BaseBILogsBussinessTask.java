/*
 * Builds the parameter string common to all stats logs: app version, city, user type, user id,
 * device and device id. Each value is written in key[value] form.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

public abstract class BaseBILogsBussinessTask<S, P> extends BaseLogsBussinessTask<S, P> {
	public BaseBILogsBussinessTask(Context context, TaskCallback<S, P> responseCallback) {
		super(context, responseCallback);
	}

	@Override
	protected String getParams() {
		// usertype is always 2 and device is always "android". The other values come from app and
		// user state at the moment the URL is built.
		return "version[" + getString(CommonUtils.getVersion(context)) + "]" +
				"city[" + getString(JzhApplication.areaCode) + "]" +
				"usertype[" + 2 + "]" +
				"userid[" + getString(XESUserInfo.getInstance().userId) + "]" +
				"device[" + "android" + "]" +
				"deviceid[" + getString(CommonUtils.getDeviceId(context)) + "]";
	}

	/**
	 * Turns null or empty values into "" so that no literal "null" ends up in the URL.
	 */
	protected String getString(String key) {
		return StringUtil.isNullOrEmpty(key) ? "" : key;
	}
}
