/*
 * Report section carrying refund, signed and unsigned counts with the signed and unsigned name
 * lists, plus an update notice.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 课程报告：30个字内 斩斩补无订单申请
 * 
 */
public class ClassReportForReFundInfo implements Serializable {

	@SerializedName("typeName")
	public String typeName;
	@SerializedName("refundNum")
	public int refundNum;
	@SerializedName("signNum")
	public int signNum;
	@SerializedName("unSignNum")
	public int unSignNum;
	@SerializedName("sign")
	public ArrayList<String> signList;
	@SerializedName("unSign")
	public ArrayList<String> unSignList;
	@SerializedName("updateNotice")
	public String updateNotice;
}
