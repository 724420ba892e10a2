/*
 * Posts a phone number under "phone" together with the current user id to the bindPhoneAndSendCode
 * endpoint, with a digest built over those two values.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetToBindTelVerifyCodeTask extends
		BaseFiveTask<Object, Object> {
	
	public GetToBindTelVerifyCodeTask(Context context, String tel,
			TaskCallback<Object, Object> responseCallback) {
		super(context, responseCallback);
		this.tel = tel;
	}

	private String tel;

	@Override
	protected String getAPIMd5() {
		List<String> list = new ArrayList<String>();
		// Same digest inputs and order as GetToBindNewTelVerifyCodeTask (tel, then userId); only
		// the endpoint and the "phone" key differ.
		list.add(tel);
		list.add(XESUserInfo.getInstance().userId);
		return getMd5Str(list, true, false);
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
		// userId is taken from the XESUserInfo singleton when execute runs, the same source
		// getAPIMd5 reads.
		params.put("teacherId", XESUserInfo.getInstance().userId);
		post(params, null);
	}

	@Override
	protected String getUrl() {
		return "bindPhone/bindPhoneAndSendCode";
	}

}
