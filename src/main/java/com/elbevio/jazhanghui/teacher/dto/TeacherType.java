/*
 * Pairs a teacher type's display name with its value, read from the JSON keys name and value.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeacherType implements Serializable {

	private static final long serialVersionUID = 8474219280318338760L;
	
	@SerializedName("name")
	public String              teacherTypeName;
	
	@SerializedName("value")
	public String            teacherType;
	
}
