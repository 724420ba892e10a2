/*
 * Serializable data holder for a single lesson: its class, number, status, schedule strings,
 * description, and 0/1 flags for the in-class exam, notes and their read state. It has public
 * fields only.
 */
package com.elbevio.jazhanghui.teacher.beans;

import java.io.Serializable;

public class Lesson implements Serializable {

	/**
	 * Fixed at 1L so serialized copies stay readable after compatible field changes; change it
	 * only when old serialized data must be rejected.
	 */
	private static final long serialVersionUID = 1L;
	public String id;
	/**
	 * 班级id
	 */
	public String classId;
	/**
	 * 课时名称
	 */
	public String lessonName;
	/**
	 * 节数
	 */
	public int classNum;
	/**
	 * 课时状态
	 */
	public String status;
	/**
	 * 科目ID
	 */
	public String subjectId;
	/**
	 * 年级ID
	 */
	public String gradeId;
	/**
	 * 学期ID
	 */
	public String termId;
	public String userId;

	/**
	 * 老师ID
	 */
	public String teacherId;

	/**
	 * 授课日期
	 */
	public String classDate;

	/**
	 * 上课开始时间
	 */
	public String classStartTime;

	/**
	 * 上课结束时间
	 */
	public String classEndTime;

	/**
	 * Stored as a plain String like the other date and time fields; nothing here parses or checks
	 * its format.
	 */
	public String updateTime;

	/**
	 * 授课班级
	 */
	public String classLevelId;

	/**
	 * 课时说明
	 */
	public String lessonDesc;

	/**
	 * 课堂亮点
	 */
	public String lessonKnowledge;

	/**
	 * 是否有课中考试，0没有，1有
	 */
	public int isHomework;

	/**
	 * 是否有笔记，0没有，1有
	 */
	public int isNote;

	/**
	 * 课中考试是否已读，0未读，1已读
	 */
	public int isReadHomework;

	/**
	 * 笔记是否已读，0未读，1已读
     */
	public int isReadNote;

}
