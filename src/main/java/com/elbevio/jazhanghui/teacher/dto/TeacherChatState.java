/*
 * Wraps a chat-state reply: two flags under the keys right and rlt, a code and a message string,
 * and a TeacherStateInfo payload under data.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 聊天状态
 */
public class TeacherChatState implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	@SerializedName("right")
	public boolean               right;
	
	@SerializedName("rlt")
	public boolean               rlt;
	
	@SerializedName("code")
	public String                code;
	
	@SerializedName("message")
	public String                message;
	
	@SerializedName("data")
	public TeacherStateInfo      data;

	
}
