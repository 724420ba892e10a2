/*
 * Renames a group by posting its id and the new name to a fixed path. The signature is computed
 * without request values, and the reply is parsed as Response<Object>.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;

/**
 * 修改群名称
 */
public class UpdateGroupNameTask extends BaseTask<Object, Object> {
	
    private String groupId;
    private String groupName;
    
	public UpdateGroupNameTask(Context cxt,String groupId, String groupName, TaskCallback<Object, Object> responseCallback) {
		super(cxt, responseCallback);
		this.groupId = groupId;
		this.groupName = groupName;
	}

	@Override
	protected String getAPIMd5() {
		return JzhConfig.getAPIMd5("", false);
	}

	@Override
	public void execute() {
		// The name is sent as given, with no trimming, empty check or length check here.
		RequestParams params = new RequestParams();
		params.put("groupId", groupId);
		params.put("groupName", groupName);
		post(params, null);
	}

	@Override
	protected String getUrl() {
		return "group/updateGroupName";
	}

	@Override
	protected Type getDeserializeType() { 
		return new TypeToken<Response<Object>>(){}.getType(); 
	}

}
