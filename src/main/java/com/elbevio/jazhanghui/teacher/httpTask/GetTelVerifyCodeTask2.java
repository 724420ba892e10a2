/*
 * Requests an SMS code for changing the bound phone. The teacher is identified by the current
 * XESUserInfo user id and teacher type, which are both posted and hashed.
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

public class GetTelVerifyCodeTask2 extends
		BaseFiveTask<Object, Object> {
	
	public GetTelVerifyCodeTask2(Context context, String tel,
			TaskCallback<Object, Object> responseCallback) {
		super(context, responseCallback);
		this.tel = tel;
	}

	private String tel;

	@Override
	protected String getAPIMd5() {
		// Digest order is tel, userId, teacherType, mirroring the posted fields bindPhone,
		// teacherId and type.
		List<String> list = new ArrayList<String>();
		list.add(tel);
		// The user id and type are read from the singleton each time this method or execute runs,
		// not captured in the constructor, so each call uses whichever user is current at that
		// moment.
		list.add(XESUserInfo.getInstance().userId);
		list.add(XESUserInfo.getInstance().teacherType);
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
		params.put("teacherId", XESUserInfo.getInstance().userId);
		params.put("type", XESUserInfo.getInstance().teacherType);
		post(params, null);
	}

	@Override
	protected String getUrl() {
		return "bindPhone/changeBindPhoneByPhoneSendSMSCode/v5.2.0";
	}

}
