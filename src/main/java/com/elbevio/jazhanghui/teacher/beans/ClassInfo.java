/*
 * Serializable data holder for one class (班级) record: identifiers, teacher details, progress
 * counters kept as strings, end and praise flags, and the class's Lesson entries. It has only
 * public fields and no behaviour.
 */
package com.elbevio.jazhanghui.teacher.beans;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure, and adding or
 * removing fields changes it for any copy serialized earlier.
 */
public class ClassInfo implements Serializable{

	public String id;
	/**
	 * 班级id
	 */
	public String classId;
	/**
	 * 班级名称
	 */
	public String className;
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
	 * 老师img
	 */
	public String teacherImg;
	/**
	 * 授课老师ID
	 */
	public String teacherIds;
	public String teacherName;

	/**
	 * 班次id
     */
	public String classLevelId;

	/**
	 * 已授课时
     */
	public String passedCount;

	/**
	 * 总课时
     */
	public String classCount;

	/**
	 * 是否结业
	 */
	public int isEnd;

	/**
	 * 是否点赞
     */
	public int isPraise;

	/**
	 * 留言总数
     */
	public int msgCount;

	public String classroomName;

	public String venueName;

	public String termName;

	public String classTimeName;

	/**
	 * Each element is a Lesson, which is itself Serializable, so serializing a ClassInfo also
	 * serializes its lessons.
	 */
	public List<Lesson> lessonList;
}
