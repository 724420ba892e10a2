/*
 * Loads the public account list for one teacher. execute sends teacherId by GET to
 * pubacc/getPubaccList, and the reply is parsed as a Response wrapping List<PublicAccountBean>.
 * teacherId also feeds JzhConfig.getAPIMd5.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.PublicAccountBean;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 获取我订阅的公众号列表
 * 
 */
public class GetPublicAccountTask extends
		BaseTask<List<PublicAccountBean>, Object> {
	private String teacherId;

	public GetPublicAccountTask(Context context, String teacherId,
			TaskCallback<List<PublicAccountBean>, Object> responseCallback) {
		super(context, responseCallback);
		this.teacherId = teacherId;
	}

	@Override
	protected String getAPIMd5() {
		return JzhConfig.getAPIMd5(teacherId, false);
	}

	@Override
	protected Type getDeserializeType() {
		return new TypeToken<Response<List<PublicAccountBean>>>() {
		}.getType();
	}

	@Override
	public void execute() {
		RequestParams params = new RequestParams();
		// A new RequestParams is filled through its own put method rather than through the
		// BaseTask put helper.
		params.put("teacherId",teacherId);
		get(params, null);
	}

	@Override
	protected String getUrl() {
		return "pubacc/getPubaccList";
	}

}
