/*
 * Holds one student's confirmation entry: the id from the JSON key userId, the name, the avatar
 * and a text notice flag kept as a string.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudentConfirmInfo implements Serializable{

	private static final long serialVersionUID = -9037192261833165857L;
	
	@SerializedName("userId")
	public String studentId;
	
	@SerializedName("userName")
	public String userName;
	
	@SerializedName("avatarUrl")
	public String avatarUrl;
	
	@SerializedName("isTextNotice")
	public String isTextNotice;

}
