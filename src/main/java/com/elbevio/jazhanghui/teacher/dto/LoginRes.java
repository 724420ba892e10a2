/*
 * Carries the login response: session token, messaging credentials, and the teacher's profile and
 * type. Several JSON keys differ from the field names, so headPortrait fills avatarUrl,
 * teacherName fills userName, teacherId fills userId and bindPhone fills tel.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginRes implements Serializable {
	private static final long serialVersionUID = 1L;
	@SerializedName("token")
	public String token;
	
	@SerializedName("accid")
	public String accid;
	
	@SerializedName("netEaseToken")
	public String netEaseToken;
	
	@SerializedName("headPortrait")
	public String avatarUrl;

	@SerializedName("opfpwd")
	public String openfirePwd;

	@SerializedName("teacherName")
	public String userName;

	@SerializedName("teacherId")
	public String userId;
	
	@SerializedName("teacherCode")
	public String teacherCode;
	
	@SerializedName("email")
	public String email;
	
	@SerializedName("bindPhone")
	public String tel;
	
	@SerializedName("type")
	public String teacherType;
	
	@SerializedName("typeName")
	public String teacherTypeName;
	
	/**
	 * Kept as a String, so callers compare its text rather than a boolean.
	 */
	@SerializedName("isFirstCheck")
	public String isFirstCheck;
}
