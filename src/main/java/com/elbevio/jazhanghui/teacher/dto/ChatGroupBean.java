package com.elbevio.jazhanghui.teacher.dto;

import java.io.Serializable;

/**
 * Links a chat group id to a class's id and name and to a message id.
 */
public class ChatGroupBean implements Serializable {
	
	public String chatGroupId;
	public String classId;
	public String className;
	public String netEasyMsgId;

}
