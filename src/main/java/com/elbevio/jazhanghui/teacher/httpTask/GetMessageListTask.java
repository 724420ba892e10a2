/*
 * Requests data for one user from jzhClass/getContacts, sending userId by GET. Because the
 * deserialize type is Response<String>, the callback receives the payload as a String rather than
 * a parsed object. The same userId feeds JzhConfig.getAPIMd5.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;

/**
 * 获取个人消息列表
 * 
 */
public class GetMessageListTask extends BaseTask<String, Object> {

	private String userId;

	/**
	 * 获取个人消息列表
	 * 
	 * @param context
	 * @param userId
	 * @param responseCallback
	 */
	public GetMessageListTask(Context context, String userId,
			TaskCallback<String, Object> responseCallback) {
		super(context, responseCallback);
		this.userId = userId;
	}

	@Override
	protected String getAPIMd5() {
		return JzhConfig.getAPIMd5(userId, false);
	}

	@Override
	protected Type getDeserializeType() {
		return new TypeToken<Response<String>>() {
		}.getType();
	}

	@Override
	public void execute() {
		RequestParams params = new RequestParams();
		// put's return value is assigned back to params before the object goes to get.
		params = put(params, "userId", userId);
		get(params, null);
	}

	@Override
	protected String getUrl() {
		return "jzhClass/getContacts";
	}

}
