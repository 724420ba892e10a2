/*
 * Groups per-question answer statuses for one student at one course level, with an int type that
 * tells which kind of exercise they come from.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StudentAnswerInfo implements Serializable{
	
	private static final long serialVersionUID = 60572714658843386L;
	
	/*
	 * 1-课后题 ,2-随堂考
	 */
	@SerializedName("type")
	public int type;
	
	@SerializedName("courseLevelId")
	public String courseLevelId;
	
	@SerializedName("courseLevelName")
	public String courseLevelName;
	
	@SerializedName("questionStatistics")
	public List<StudentSubjectAnswerInfo> questionStatistics;
	
}
