/*
 * Reports a status for one student-dynamic data item. The teacher's id, name and picture URL are
 * captured from XESUserInfo in the constructor. execute sends them with the caller's uid, status
 * and data id as query parameters, using a GET request instead of the POST the sibling tasks use.
 * The reply is parsed as Response<Object>.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;

public class StudentDynamicTask  extends BaseFiveTask<Object,Object> {
	private String currUid;
	private String status;
	private String teacherId;
	private String teaPictureUrl;
	private String teacherName;
	private String dataId;

	public StudentDynamicTask(Context context, String currUid, String dataId,
			String status,TaskCallback<Object, Object> responseCallback) {
		super(context, responseCallback);
		this.currUid = currUid;
		this.dataId = dataId;
		this.status = status;
		teacherId = XESUserInfo.getInstance().userId;
		teacherName = XESUserInfo.getInstance().name;
		// Appending "" always yields a String, so a null avatar URL is sent as the four-letter
		// text "null", not as an empty value.
		teaPictureUrl = XESUserInfo.getInstance().avatarUrl + "";
	}

	@Override
	protected String getAPIMd5() {
		// No signature value is produced for this request.
		return null;
	}

	@Override
	protected Type getDeserializeType() {
		return new TypeToken<Response<Object>>() {
		}.getType();
	}

	@Override
	public void execute() {
		// Unlike the tasks that start from null, this starts from a fresh RequestParams and still
		// reassigns each put result. The finished parameters go out with get, not post.
		RequestParams params = new RequestParams();
		params = put(params, "currUid", currUid);
		params = put(params, "status", status);
		params = put(params, "teacherId", teacherId);
		params = put(params, "teaPictureUrl", teaPictureUrl);
		params = put(params, "teacherName", teacherName);
		params = put(params, "dataId", dataId);
		get(params,null);
	}

	@Override
	protected String getUrl() {
		return "appteacher/xydtMsg";
	}

}
