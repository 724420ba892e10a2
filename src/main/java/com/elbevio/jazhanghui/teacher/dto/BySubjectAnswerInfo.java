/*
 * Per-course-level question statistics, holding the level's id, name and type plus one
 * SubjectAnswerInfo entry for each question in its list.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 按题目统计信息
 */
public class BySubjectAnswerInfo implements Serializable {

	private static final long serialVersionUID = 6626115966530587701L;
	@SerializedName("courseLevelId")
	public String courseLevelId;
	@SerializedName("courseLevelName")
	public String courseLevelName;
	@SerializedName("questionStatistics")
	public List<SubjectAnswerInfo> questionStatistics;
	@SerializedName("type")
	public String type;
}
