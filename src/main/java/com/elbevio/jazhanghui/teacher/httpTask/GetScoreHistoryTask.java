/*
 * Fetches the score history of one student in a class and grade. execute sends studentId, classId
 * and gradeId by GET to jzhQuestion/completeRecord.json. The reply is parsed as a Response
 * wrapping ScoreHistoryPageData of ScoreHistoryItem. Only classId feeds JzhConfig.getAPIMd5.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.ScoreHistoryItem;
import com.elbevio.jazhanghui.teacher.dto.ScoreHistoryPageData;

import java.lang.reflect.Type;

/**
 * 获取历史成绩记录
 * 
 */
public class GetScoreHistoryTask extends
		BaseTask<ScoreHistoryPageData<ScoreHistoryItem>, Object> {

	private final String studentId;
	private final String classId;
	private final String gradeId;

	public GetScoreHistoryTask(
			Context context,
			String studentId,
			String classId,
			String gradeId,
			TaskCallback<ScoreHistoryPageData<ScoreHistoryItem>, Object> responseCallback) {
		super(context, responseCallback);
		this.studentId = studentId;
		this.classId = classId;
		this.gradeId = gradeId;
	}

	@Override
	public void execute() {
		// params starts as null and is reassigned from each put call, so all three ids reach the
		// object passed to get.
		RequestParams params = null;
		params = put(params, "studentId", studentId);
		params = put(params, "classId", classId);
		params = put(params, "gradeId", gradeId);
		get(params, null);
	}

	@Override
	protected Type getDeserializeType() {
		// The nested generic type is captured in an anonymous TypeToken subclass, so Gson knows
		// the page data holds ScoreHistoryItem elements rather than untyped maps.
		return new TypeToken<Response<ScoreHistoryPageData<ScoreHistoryItem>>>() {
		}.getType();
	}

	@Override
	public String getUrl() {
		return "jzhQuestion/completeRecord.json";
	}

	@Override
	protected String getAPIMd5() {
		return JzhConfig.getAPIMd5(classId, false);
	}
}
