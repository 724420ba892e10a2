/*
 * Holds teacher account details mapped from JSON keys: type name and value, area, teacher id, user
 * name, bound phone and email.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyTelVerifyCodeInfo implements Serializable{
	private static final long serialVersionUID = 5174010435510551099L;
	
	@SerializedName("typeName")
	public String              teacherTypeName;
	
	@SerializedName("type")
	public String            teacherType;

	@SerializedName("area")
	public String area;
	
	@SerializedName("teacherId")
	public String              teacherId;
	
	@SerializedName("userName")
	public String              userName;
	
	@SerializedName("bindPhone")
	public String              bindPhone;
	
	@SerializedName("email")
	public String              email;
}
