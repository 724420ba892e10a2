/*
 * Sends stats logs as a single GET for a stat.png image. The path is the subclass's business type
 * and the query is its parameter string. No MD5 header value is produced.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.elbevio.jazhanghui.teacher.config.JzhConfig;

public abstract class BaseLogsBussinessTask<S, P> extends BaseTask<S, P> {
	public static final String MESSAGE_TYPE_IMAGE = "1";
	public static final String MESSAGE_TYPE_TXT = "2";
	public static final String MESSAGE_TYPE_FILE = "3";
	public static final String MESSAGE_TYPE_IMGTXT = "4";
	public static final String MESSAGE_TYPE_SYS = "5";

	public BaseLogsBussinessTask(Context context, TaskCallback<S, P> responseCallback) {
		super(context, responseCallback);
	}

	/**
	 * The GET is sent with no extra parameters or headers. All data travels in the URL from
	 * getUrl.
	 */
	@Override
	public void execute() {
		get(null, null);
	}

	@Override
	protected String getUrl() {
		// Example: type "app_module_msgtype" gives
		// "app_module_msgtype/stat.png?version[...]city[...]...".
		return getBiLogBusinessType() + "/stat.png?" + getParams();
	}

	protected String getParams() {
		return "";
	}

	@Override
	protected String getAPIMd5() {
		return "";
	}

	@Override
	protected String getBaseUrl() {
		return JzhConfig.baseLogsBussinessPath;
	}

	abstract protected String getBiLogBusinessType();

}
