/*
 * Holds the value of the randomPassword key in the field ICSNumble.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ICSs implements Serializable {
	private static final long serialVersionUID = 1L;
	@SerializedName("randomPassword")
	public String ICSNumble; // 流水号
	
}
