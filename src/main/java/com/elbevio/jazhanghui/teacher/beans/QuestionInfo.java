/*
 * Question record with text, options, answers, statistics and submission state. The second
 * constructor copies a TabJzhQuestionInfo cache row field by field, so the two types must be kept
 * in step when fields are added.
 */
package com.elbevio.jazhanghui.teacher.beans;

import com.elbevio.jazhanghui.teacher.dataCache.TabJzhQuestionInfo;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

public class QuestionInfo {
	/**
	 * All values, including counts such as allCount and rightCount, are held as Strings.
	 */
	public String id, userId, questionId, classId, content, rightAnswer, analysis, optionA, optionB, optionC,
	optionD, videoUrl, allCount, rightCount, lesson, updateTime, confuseOption, userAnswer;
	public int index;
	public boolean isSubmit;
	public int score;

	public QuestionInfo() {

	}

	/**
	 * Passing null leaves every field at its default: null strings, 0 and false.
	 */
	public QuestionInfo(TabJzhQuestionInfo tabqInfo) {
		if (tabqInfo != null) {
			classId = tabqInfo.classId;
			lesson = tabqInfo.lesson;
			index = tabqInfo.index;
			questionId = tabqInfo.questionId;
			content = tabqInfo.content;
			// userAnswer and the four options are copied only when non-empty, so an empty string
			// in the cached row arrives here as null; the other fields are copied as they are.
			if (!StringUtil.isNullOrEmpty(tabqInfo.userAnswer)) {
				userAnswer = tabqInfo.userAnswer;
			}
			rightAnswer = tabqInfo.rightAnswer;
			analysis = tabqInfo.analysis;
			if (!StringUtil.isNullOrEmpty(tabqInfo.optionA)) {
				optionA = tabqInfo.optionA;
			}
			if (!StringUtil.isNullOrEmpty(tabqInfo.optionB)) {
				optionB = tabqInfo.optionB;
			}
			if (!StringUtil.isNullOrEmpty(tabqInfo.optionC)) {
				optionC = tabqInfo.optionC;
			}
			if (!StringUtil.isNullOrEmpty(tabqInfo.optionD)) {
				optionD = tabqInfo.optionD;
			}
			score = tabqInfo.score;
			videoUrl = tabqInfo.videoUrl;
			isSubmit = tabqInfo.isSubmit;
			rightCount = tabqInfo.rightCount;
			allCount = tabqInfo.allCount;
			confuseOption = tabqInfo.confuseOption;
			updateTime = tabqInfo.updateTime;
			userId = tabqInfo.userId;
			id = tabqInfo.id;
		}
	}
}
