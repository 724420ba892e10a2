/*
 * Holds the credentials from IM registration: an account id under accid and a token under token.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 注册IM服务器
 */
public class YunXinImRegistBean implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * IM 账号
	 */
	@SerializedName("accid")
	public String              accid;
	
	/**
	 * 令牌
	 */
	@SerializedName("token")
	public String              token;


}
