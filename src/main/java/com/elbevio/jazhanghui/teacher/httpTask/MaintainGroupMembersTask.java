/*
 * Posts a group id to the maintainGroupMembers endpoint and decodes the reply as a Response
 * wrapping MaintainGroupMembers. The digest is computed over the group id alone.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.MaintainGroupMembers;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MaintainGroupMembersTask extends
		BaseFiveTask<MaintainGroupMembers, Object> {
	private String groupId;

	public MaintainGroupMembersTask(Context context, String groupId,
			TaskCallback<MaintainGroupMembers, Object> responseCallback) {
		super(context, responseCallback);
		this.groupId = groupId;
	}

	@Override
	protected String getAPIMd5() {
		List<String> list = new ArrayList<String>();
		list.add(groupId);
		// The two flags are false, false, the same pair RevokeGroupFileTask uses for its
		// single-value list, unlike the tasks here that pass true first.
		return getMd5Str(list, false, false);
	}

	@Override
	public void execute() {
		RequestParams params = new RequestParams();
		params.put("groupId", groupId);
		post(params, null);
	}

	@Override
	protected String getUrl() {
		return "im/maintainGroupMembers/v5.2.0";
	}

	@Override
	protected Type getDeserializeType() {
		return new TypeToken<Response<MaintainGroupMembers>>() {
		}.getType();
	}

}
