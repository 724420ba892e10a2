/*
 * Carries a version-check reply: a success flag, an error code and message, whether to prompt,
 * whether background download is allowed, the change log and the download url. isForce and isAlert
 * are strings, so their true or false values arrive as text to compare, not as booleans.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 版本升级
 */
public class UpdateBean implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 是否成功
	 */
	@SerializedName("rlt")	
    public boolean              result;
	
	/**
	 * 错误码
	 */
	@SerializedName("code")	
    public String              code;
	
	/**
	 * 错误消息
	 */
	@SerializedName("message")	
    public String              message;	
	/**
	 * true：弹框提示升级否则静默升级
	 */
	@SerializedName("isForce")	
    public String              isForce;
	
	/**
	 * true：能后台下载？否则关闭apk
	 */
	@SerializedName("alert")	
    public String              isAlert;
	
	/**
	 * 升级日志
	 */
	@SerializedName("log")	
    public String              log;
	
	/**
	 * 升级地址
	 */
	@SerializedName("url")	
    public String              url;
	
}
