/*
 * Identifies one student by id, real name, avatar and class id; the JSON keys studentRealName and
 * headPortrait fill name and avatarUrl.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudentInfo implements Serializable{

	private static final long serialVersionUID = -1500745064648640616L;
	
	@SerializedName("studentId")
	public String studentId;
	
	@SerializedName("studentRealName")
	public String name;
	
	@SerializedName("headPortrait")
	public String avatarUrl;

	@SerializedName("classId")
	public String classId;

}
