/*
 * Class summary row whose ids and counts, including subjectid under its lowercase key, are all
 * kept as strings.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 班级详情表
 */
public class ClassList implements Serializable {

	private static final long serialVersionUID = 1L;
	@SerializedName("subjectid")
	public String subjectid;
	@SerializedName("termId")
	public String termId;
	@SerializedName("classCount")
	public String classCount;
	@SerializedName("classLevelId")
	public String classLevelId;
	@SerializedName("passCount")
	public String passCount;
	
}
