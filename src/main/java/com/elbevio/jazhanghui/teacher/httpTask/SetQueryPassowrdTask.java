/*
 * Sets the current teacher's query password. The teacher id is captured from XESUserInfo when the
 * task is built. execute encrypts the password with the AES utility before posting it, and
 * getAPIMd5 signs the request from the password and the teacher id.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.AES;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SetQueryPassowrdTask extends BaseFiveTask<Object,Object> {

	
	private final String password;
	private final String teacherId;
	private final Context context;
	
	public SetQueryPassowrdTask(Context cxt, String password, TaskCallback<Object, Object> responseCallback) {
		super(cxt, responseCallback);
		this.context = cxt;
		this.password = password;
		// The teacher id is read once at construction, so a user switch after this point does not
		// change whom the request is for.
		teacherId = XESUserInfo.getInstance().userId; 
	}


	@Override
	public void execute() {
		RequestParams params = null;
		params = put(params, "teacherId", teacherId);
		// Only the encrypted form of the password travels in the body. The key is a fixed string
		// literal passed to AES.encryptAES.
		String enPassword = AES.encryptAES(password, "YOUR_AES_KEY_16B");
		params = put(params, "password", enPassword);
		post(params, null);
	}


	@Override
	protected Type getDeserializeType() {
		return new TypeToken<Response<Object>>() {}.getType();
	}

	@Override
	public String getUrl() {
		return "salary/setQueryPassowrd/v5.2.5";
	}

	@Override
	protected String getAPIMd5() {
		// The signature list is the unencrypted password first, then the teacher id. This order
		// differs from the body, where teacherId is put first.
		List<String> p = new ArrayList<String>();
		p.add(password);
		p.add(teacherId);
		return getMd5Str(p, true, false);
	}

}
