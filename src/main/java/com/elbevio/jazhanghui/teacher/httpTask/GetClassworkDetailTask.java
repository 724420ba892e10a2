/*
 * Reads statistics for one subject's lessons in one class. The constructor stores grade, class,
 * lesson number, year, subject and term. execute sends all six by GET to
 * jzhClassStatistics/queryTeachStatistics.json, and the reply is parsed as a Response wrapping a
 * single ClassworkInfo. Only classId feeds the value given by getAPIMd5.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.ClassworkInfo;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;

/**
 * 任课科目课后练习
 * 
 */
public class GetClassworkDetailTask extends BaseTask<ClassworkInfo, Object> {
	private final String gradeId;
	private final String classId;
	/**
	 * Holds the constructor's lesson argument; execute sends it under the key lesson, not
	 * lessonId.
	 */
	private final int lessonId;
	private final String year;
	private final String subjectId;
	private final String term;

	/**
	 * 任课科目课后练习
	 * 
	 * @param context
	 * @param gradeId
	 * @param classId
	 * @param lesson
	 * @param year
	 * @param subjectId
	 * @param term
	 * @param responseCallback
	 */
	public GetClassworkDetailTask(Context context, String gradeId,
			String classId, int lesson, String year, String subjectId,
			String term, TaskCallback<ClassworkInfo, Object> responseCallback) {
		super(context, responseCallback);
		this.gradeId = gradeId;
		this.classId = classId;
		this.lessonId = lesson;
		this.year = year;
		this.subjectId = subjectId;
		this.term = term;
	}

	@Override
	public void execute() {
		// params starts as null and takes the value each put call returns, so all six parameters
		// end up on the object passed to get.
		RequestParams params = null;
		params = put(params, "gradeId", gradeId);
		params = put(params, "classId", classId);
		params = put(params, "lesson", lessonId);
		params = put(params, "year", year);
		params = put(params, "subjectId", subjectId);
		params = put(params, "term", term);
		get(params, null);
	}

	@Override
	protected Type getDeserializeType() {
		return new TypeToken<Response<ClassworkInfo>>() {
		}.getType();
	}

	@Override
	public String getUrl() {
		return "jzhClassStatistics/queryTeachStatistics.json";
	}

	@Override
	protected String getAPIMd5() {
		return JzhConfig.getAPIMd5(classId, false);
	}

}
