/*
 * Fetches a teacher's salary details for a date behind a password check. The password goes into
 * the digest list as plain text but is sent only after AES encryption. The teacher identity is
 * read from the XESUserInfo singleton on each call.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.WagesDetailBean;
import com.elbevio.jazhanghui.teacher.utils.AES;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetWagesDetailTask extends
		BaseFiveTask<WagesDetailBean, Object> {
	private String password;
	private String date;

	public GetWagesDetailTask(Context context,String password,String date,
			TaskCallback<WagesDetailBean, Object> responseCallback) {
		super(context, responseCallback);
		this.password = password;
		this.date = date;
	}

	@Override
	protected String getAPIMd5() {
		List<String> list = new ArrayList<String>();
		// Digest order is userId, teacherType, password; teacherCode and date are posted but not
		// included.
		list.add(XESUserInfo.getInstance().userId);
		list.add(XESUserInfo.getInstance().teacherType);
		list.add(password);
		return getMd5Str(list, true, false);
	}

	@Override
	public void execute() {
		RequestParams params = new RequestParams();
		params.put("teacherCode", XESUserInfo.getInstance().teacherCode);
		params.put("teacherType", XESUserInfo.getInstance().teacherType);
		params.put("teacherId", XESUserInfo.getInstance().userId);
		// Only the AES-encrypted form is sent as "password"; getAPIMd5 works on the raw value held
		// in the field.
		params.put("password", AES.encryptAES(password, "AES_KEY_16_BYTES"));
		params.put("date", date);
		post(params, null);
	}

	@Override
	protected Type getDeserializeType() {
		return new TypeToken<Response<WagesDetailBean>>() {
		}.getType();
	}

	@Override
	protected String getUrl() {
		return "appteacher/teacherSalary/v5.2.5";
	}

}
