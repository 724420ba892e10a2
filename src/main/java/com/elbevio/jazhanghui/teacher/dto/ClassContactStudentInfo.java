/*
 * Student contact read from JSON, with id, name, sex as an int, photo, login name and name prefix.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 班级联系人学生数据类
 */
public class ClassContactStudentInfo extends ClassContactBase implements Serializable {
	@SerializedName("studentId")
	public String studentId;
	@SerializedName("studentName")
	public String studentName;
	@SerializedName("studentSex")
	public int studentSex;
	@SerializedName("studentPhoto")
	public String studentPhoto;
	/**
	 * The serialized key is spelled exactly as the field, and it must match the payload key
	 * character for character.
	 */
	@SerializedName("studenntLoginName")
	public String studenntLoginName;
	@SerializedName("studentNamePrefix")
	public String studentNamePrefix;

	/**
	 * Fixes contactType to CONTACT_TYPE_STUDENT, including for instances built by Gson.
	 */
	public ClassContactStudentInfo() {
		super(CONTACT_TYPE_STUDENT);
	}
}
