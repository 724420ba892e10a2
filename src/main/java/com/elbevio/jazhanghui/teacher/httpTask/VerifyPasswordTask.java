/*
 * Checks the signed-in teacher's current password. The password is posted as oldpassword together
 * with the teacher id and type from XESUserInfo, and the request is signed from the password.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;

/**
 * 验证密码 
 * 
 *
 */
public class VerifyPasswordTask  extends BaseFiveTask<Object,Object> {
	private String pwd;
	
	public VerifyPasswordTask(Context cxt,String pwd, TaskCallback<Object, Object> responseCallback) {
		super(cxt, responseCallback);
		this.pwd = pwd;
	}

	@Override
	protected String getAPIMd5() {
		// The plain password is the signature input, the same string that goes out as oldpassword.
		return JzhConfig.getAPIMd5(pwd, false);
	}

	@Override
	protected Type getDeserializeType() {
		return new TypeToken<Response<Object>>(){}.getType();
	}

	@Override
	public void execute() {
		RequestParams params = new RequestParams();
		params.put("teacherId", XESUserInfo.getInstance().userId); 
		// The password is sent exactly as given, with no encryption in this task.
		params.put("oldpassword", pwd);
		params.put("type", XESUserInfo.getInstance().teacherType);
		post(params,null); 
	}

	@Override
	protected String getUrl() {
		return "retrieve/checkUser/v5.2.0"; 
	}

}
