/*
 * Address area entry whose JSON "value" key is read into area, with its display name.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 地址
 * 
 */
public class AreaItem implements Serializable {

	private static final long serialVersionUID = 1L;
	@SerializedName("value")
	public String area;
	@SerializedName("name")
	public String name;
}
