/*
 * Holds one subject's rank for a grade type within a named term.
 */
package com.elbevio.jazhanghui.teacher.dto;

import java.io.Serializable;

public class Achievements implements Serializable {

	public String gradeTypeName;
	/**
	 * 排名
	 */
	public String rank;

	public String subjectName;
	/**
	 * 学期成绩
	 */
	public String termName;

}
