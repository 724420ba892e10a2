/*
 * Holds one question shown to a user: its text, four options, answers, analysis, score, submit
 * state and statistics. The second constructor builds it from a cached TabJzhQuestionInfo row,
 * copying each field across.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.elbevio.jazhanghui.teacher.dataCache.TabJzhQuestionInfo;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

public class QuestionInfo{
	/*
	 * 题目id
	 */
	public String id;
	
	public String classId;	//班级id
	public String lesson;	//课时
	public int index;		//从0开始的题目序号，（第几个题目）
	public String questionId;
	public String content;
	public String userAnswer;
	public String rightAnswer;
	public String analysis;
	public String optionA;
	public String optionB;
	public String optionC;
	public String optionD;
	public int score;
	public boolean isSubmit;	//是否提交，true表示用户点击了提交按钮
	public String updateTime;	//时间戳
	public String userId;
	
	public String rightCount;
	public String allCount;
	public String confuseOption;
	public String videoUrl;		//视频地址
	
	/**
	 * Leaves every field at its default, for callers that fill the fields one by one.
	 */
	public QuestionInfo(){}
	public QuestionInfo(TabJzhQuestionInfo tabQuestionInfo){
		// A null row returns at once, leaving the same all-default object that the no-argument
		// constructor gives.
		if(tabQuestionInfo == null)
			return;
				
		this.classId = tabQuestionInfo.classId;
		this.lesson = tabQuestionInfo.lesson;
		this.index = tabQuestionInfo.index;
		this.questionId = tabQuestionInfo.questionId;
		this.content = tabQuestionInfo.content;
		// The user answer and the four options are copied only when StringUtil.isNullOrEmpty
		// reports them non-empty; otherwise the field keeps its default of null, so an empty
		// cached string arrives here as null.
		if(!StringUtil.isNullOrEmpty(tabQuestionInfo.userAnswer))
			this.userAnswer = tabQuestionInfo.userAnswer;
		this.rightAnswer = tabQuestionInfo.rightAnswer;
		this.analysis = tabQuestionInfo.analysis;
		if(!StringUtil.isNullOrEmpty(tabQuestionInfo.optionA))
			this.optionA = tabQuestionInfo.optionA;
		if(!StringUtil.isNullOrEmpty(tabQuestionInfo.optionB))
			this.optionB = tabQuestionInfo.optionB;
		if(!StringUtil.isNullOrEmpty(tabQuestionInfo.optionC))
			this.optionC = tabQuestionInfo.optionC;
		if(!StringUtil.isNullOrEmpty(tabQuestionInfo.optionD))
			this.optionD = tabQuestionInfo.optionD;
		this.score = tabQuestionInfo.score;
		this.isSubmit = tabQuestionInfo.isSubmit;
		this.updateTime = tabQuestionInfo.updateTime;
		this.userId = tabQuestionInfo.userId;
		
		// The counts stay strings as stored in the row, so callers must parse them before doing
		// arithmetic.
		this.rightCount = tabQuestionInfo.rightCount;
		this.allCount = tabQuestionInfo.allCount;
		this.confuseOption = tabQuestionInfo.confuseOption;
		this.videoUrl = tabQuestionInfo.videoUrl;
		
		this.id = tabQuestionInfo.id;
	}
	
}
