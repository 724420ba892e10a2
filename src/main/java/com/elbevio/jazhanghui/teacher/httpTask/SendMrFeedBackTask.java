/*
 * Posts free-text feedback from the current teacher to a versioned feedback path through
 * BaseFiveTask. The teacher id and type are taken from XESUserInfo both for the signature and for
 * the form body. The reply is parsed as Response<Object>.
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

/**
 * 微报告意见反馈
 */
public class SendMrFeedBackTask extends BaseFiveTask<Object,Object> {
	private String content;
	
	public SendMrFeedBackTask(Context context, String content, TaskCallback<Object, Object> responseCallback) {
		super(context, responseCallback);
		this.content = content;
	}

	@Override
	protected String getUrl() {
		return "feedback/send/v5.3.0";
	}

	@Override
	protected Type getDeserializeType() {
		return new TypeToken<Response<Object>>(){}.getType();
	}

	/**
	 * The signature list holds userId, then teacherType: the same two values execute sends as
	 * teacherId and teacherType. Both methods read XESUserInfo separately, so they agree only
	 * while the user info is unchanged between the two calls.
	 */
	@Override
	protected String getAPIMd5() {
		List<String> params = new ArrayList<String>();
		params.add(XESUserInfo.getInstance().userId);
		params.add(XESUserInfo.getInstance().teacherType);
		return getMd5Str(params, true, false);
	}

	@Override
	public void execute() {
		RequestParams params = new RequestParams();
		params.put("teacherId", XESUserInfo.getInstance().userId);
		params.put("teacherType", XESUserInfo.getInstance().teacherType);
		// The content is sent exactly as the caller passed it; no trimming or length check happens
		// here.
		params.put("content", content);
		post(params, null);
	}

}
