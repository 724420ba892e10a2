/*
 * Fetches per-lesson score data for one user. execute sends lesson, gradeId, classId and the user
 * id by GET to jzhQuestion/queryHomeWorkRecord.json, and the reply is parsed as a Response
 * wrapping LessonScoreInfo. The lesson is held as a String, so callers pass it already formatted.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.LessonScoreInfo;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;

/**
 * 每一节课的数据统计
 * 
 */
public class GetLessonScoreInfoTask extends BaseTask<LessonScoreInfo, Object> {
	private final String lesson;
	private final String gradeId;
	private final String classId;
	private final String userId;

	/**
	 * 每一节课的数据统计
	 * 
	 * @param context
	 * @param lesson
	 * @param gradeId
	 * @param classId
	 * @param userId
	 * @param responseCallback
	 */
	public GetLessonScoreInfoTask(Context context, String lesson,
			String gradeId, String classId, String userId,
			TaskCallback<LessonScoreInfo, Object> responseCallback) {
		super(context, responseCallback);
		this.lesson = lesson;
		this.gradeId = gradeId;
		this.classId = classId;
		this.userId = userId;
	}

	@Override
	public void execute() {
		RequestParams params = null;
		params = put(params, "lesson", lesson);
		params = put(params, "gradeId", gradeId);
		params = put(params, "classId", classId);
		// The userId field goes out under the key studentId.
		params = put(params, "studentId", userId);
		get(params, null);
	}

	@Override
	protected Type getDeserializeType() {
		return new TypeToken<Response<LessonScoreInfo>>() {
		}.getType();
	}

	@Override
	public String getUrl() {
		return "jzhQuestion/queryHomeWorkRecord.json";
	}

	@Override
	protected String getAPIMd5() {
		// getAPIMd5 uses classId, not the user id, even though both are sent.
		return JzhConfig.getAPIMd5(classId, false);
	}
}
