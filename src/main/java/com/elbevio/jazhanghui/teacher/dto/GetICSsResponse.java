/*
 * Response wrapper: the data key holds an ICSs object and msg holds the message text.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetICSsResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	
	@SerializedName("data")
	public ICSs icss; // 流水号
	@SerializedName("msg")
	public String msg; // 错误信息

}
