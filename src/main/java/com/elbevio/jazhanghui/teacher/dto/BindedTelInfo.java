/*
 * Receives the newly bound phone number from the JSON "bindPhone" key.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 获取新的绑定的电话号码
 */
public class BindedTelInfo implements Serializable {

	private static final long serialVersionUID = 4399902932863911957L;
	@SerializedName("bindPhone")
	public String bindPhone;
}
