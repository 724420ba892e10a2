/*
 * Sent message record with content, send date, message id, and class and unconfirmed counts kept
 * as strings.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfirmMsgBean implements Serializable {
	
	private static final long serialVersionUID = -2454808536718590693L;
	@SerializedName("msgContent")
	public String msgContent;
	@SerializedName("sendMsgDate")
	public String sendMsgDate;
	@SerializedName("netEasyMsgId")
	public String netEasyMsgId;
	@SerializedName("classCount")
	public String classCount;
	@SerializedName("noCertainCount")
	public String noCertainCount;

}
