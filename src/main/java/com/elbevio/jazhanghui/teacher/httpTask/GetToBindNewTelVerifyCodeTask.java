/*
 * Requests an SMS code for binding a new phone. execute posts the number as "bindPhone" with the
 * current user id, and the digest covers the same two values.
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

public class GetToBindNewTelVerifyCodeTask extends
		BaseFiveTask<Object, Object> {
	
	public GetToBindNewTelVerifyCodeTask(Context context, String tel,
			TaskCallback<Object, Object> responseCallback) {
		super(context, responseCallback);
		this.tel = tel;
	}

	private String tel;

	@Override
	protected String getAPIMd5() {
		// Digest order is tel then userId; teacherType is neither hashed nor posted here, unlike
		// GetTelVerifyCodeTask2.
		List<String> list = new ArrayList<String>();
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
		params.put("bindPhone", tel);
		// Read from XESUserInfo at send time rather than stored, so it reflects the user who is
		// logged in when execute runs.
		params.put("teacherId", XESUserInfo.getInstance().userId);
		post(params, null);
	}

	@Override
	protected String getUrl() {
		return "bindPhone/sendNewBindPhoneSMSCode";
	}

}
