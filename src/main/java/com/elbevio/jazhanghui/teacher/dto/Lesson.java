/*
 * Holds one lesson record with its class, term, teacher, timing and date fields. No field carries
 * a SerializedName key, so a Gson mapping matches JSON keys to these exact field names, case
 * included.
 */
package com.elbevio.jazhanghui.teacher.dto;

import java.io.Serializable;

public class Lesson implements Serializable{
	private static final long serialVersionUID = 1L;
	public String classId;
	public String gradeId;
	public String id;
	/**
	 * These read and presence flags are plain ints, not booleans.
	 */
	public int isReadNote;
	public int isReadHomework;
	public int isHomework;
	public int isNote;
	public String lessonDesc;
	public String lessonKnowledge;
	public int classNum;
	public String lessonName;
	public String status;
	public String teacherId;
	public String termId;
	public String updateTime;
	public String userId;
	public String classStartTime;
	public String classEndTime;
	public String subjectId;
	public String classLevelId;
	/**
	 * 课程日期
	 */
	public String classDate;

}
