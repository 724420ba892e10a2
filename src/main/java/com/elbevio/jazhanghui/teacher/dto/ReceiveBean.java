/*
 * Names one message recipient by type, id and name, read from the JSON keys recType, receiveid and
 * receivename.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReceiveBean implements Serializable{

	private static final long serialVersionUID = 1L;
	
	@SerializedName("recType")
	public String recType;
	
	@SerializedName("receiveid")
	public String receiveid;
	
	@SerializedName("receivename")
	public String receivename;
}
