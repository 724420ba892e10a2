/*
 * Loads the member list of a group. It sends the group id with the logged-in teacher's id and type
 * as GET parameters and decodes the reply as a Response wrapping ClassContactInfo.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.ClassContactInfo;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;

public class GetTeamMemberListTask extends
		BaseFiveTask<ClassContactInfo, Object> {

	public GetTeamMemberListTask(Context context, String teamID,
			TaskCallback<ClassContactInfo, Object> responseCallback) {
		super(context, responseCallback);
		this.teamId = teamID;
		// Teacher id and type are copied from the XESUserInfo singleton here at construction, so a
		// task built before the user info changes still sends the earlier values.
		teacherId = XESUserInfo.getInstance().userId;
		teacherType = XESUserInfo.getInstance().teacherType;

	}

	private String teamId;
	private String teacherId;
	private String teacherType;

	@Override
	public void execute() {
		RequestParams params = new RequestParams();
		params.put("groupId", teamId);
		params.put("teacherId", teacherId);
		params.put("teacherType", teacherType);
		get(params, null);
	}

	@Override
	protected Type getDeserializeType() {
		return new TypeToken<Response<ClassContactInfo>>() {
		}.getType();
	}

	@Override
	public String getUrl() {
		return "im/getGroupMemberList/v5.2.0";
	}

	@Override
	protected String getAPIMd5() {
		// The digest ignores groupId and the teacher fields; it uses the same fixed input as
		// GetTeacherTypeListTask.
		return JzhConfig.getAPIMd5("", false);
	}

}
