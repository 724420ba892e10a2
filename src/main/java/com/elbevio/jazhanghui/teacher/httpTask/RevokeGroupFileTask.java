/*
 * Revokes a shared group file by posting its message id, with the digest built from that id alone.
 * The constructor passes a null callback, so the caller gets no result object through this task.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RevokeGroupFileTask extends BaseFiveTask<Object, Object> {

	private String msgId;

	public RevokeGroupFileTask(Context context, String msgId) {
		super(context, null);
		this.msgId = msgId;
	}

	@Override
	protected String getAPIMd5() {
		List<String> lists = new ArrayList<String>();
		lists.add(msgId);
		// A single-element list with flags false, false, as in MaintainGroupMembersTask.
		return getMd5Str(lists, false, false);
	}

	@Override
	public void execute() {
		RequestParams params = new RequestParams();
		params.put("msgId", msgId);
		post(params, null);

	}

	@Override
	protected String getUrl() {
		return "groupFile/revokeGroupFile/v5.2.0";
	}

	@Override
	protected Type getDeserializeType() {
		return new TypeToken<Response<Object>>() {
		}.getType();
	}

}
