/*
 * Changes the logged-in teacher's password. Both passwords are AES-encrypted before posting, while
 * the digest is built from their plain values plus the current user id and teacher type.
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

public class ModifyPasswordTask extends
		BaseFiveTask<Object, Object> {
	private String oldPwd;
	private String newPwd;
	public ModifyPasswordTask(Context context, String oldPwd, String newPwd,
                              TaskCallback<Object, Object> responseCallback) {
		super(context, responseCallback);
		this.oldPwd = oldPwd;
		this.newPwd = newPwd;
	}

	@Override
	protected String getAPIMd5() {
		// Digest order is oldPwd, newPwd, userId, teacherType; the posted fields follow the same
		// order, with the passwords in encrypted form.
		List<String> list = new ArrayList<String>();
		list.add(oldPwd);
		list.add(newPwd);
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
		// Same AES.encryptAES call and key argument that GetWagesDetailTask uses for its password.
		params.put("oldpassword", AES.encryptAES(oldPwd, "AES_KEY_16_BYTES"));
		params.put("newpassword", AES.encryptAES(newPwd, "AES_KEY_16_BYTES"));
		params.put("teacherId", XESUserInfo.getInstance().userId);
		// The teacher type is posted under "type", not "teacherType" as in GetWagesDetailTask.
		params.put("type", XESUserInfo.getInstance().teacherType);
		post(params, null);
	}

	@Override
	protected String getUrl() {
		return "retrieve/updateuserpassword/v5.2.0";
	}

}
