/*
 * Asks the server to send a password-update code to a phone number. execute posts the number as
 * "phone", and getAPIMd5 builds a digest over that same number alone.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetTelVerifyCodeTask extends
		BaseFiveTask<Object, Object> {
	private String tel;

	public GetTelVerifyCodeTask(Context context, String tel,
			TaskCallback<Object, Object> responseCallback) {
		super(context, responseCallback);
		this.tel = tel;
	}

	@Override
	protected String getAPIMd5() {
		List<String> list = new ArrayList<String>();
		list.add(tel);
		// Unlike the sibling verify-code tasks, this uses the four-argument getMd5Str, with flags
		// false, false and an extra string argument.
		return getMd5Str(list, false, false, "");
	}

	@Override
	protected Type getDeserializeType() {
		return new TypeToken<Response<Object>>() {
		}.getType();
	}

	@Override
	public void execute() {
		RequestParams params = new RequestParams();
		params.put("phone", tel);
		post(params, null);
	}

	@Override
	protected String getUrl() {
		return "retrieve/sendUpdatePasswordCode";
	}

}
