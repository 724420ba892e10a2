/*
 * Report section carrying the full, paid and unpaid counts with the paid and unpaid name lists;
 * the counts are read separately, not computed from the lists.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 课程报告：30个字内 E超名单
 * 
 */
public class ClassReportForFullInfo implements Serializable {

	@SerializedName("typeName")
	public String typeName;
	@SerializedName("fullNum")
	public int fullNum;
	@SerializedName("paidNum")
	public int paidNum;
	@SerializedName("unPaidNum")
	public int unPaidNum;
	@SerializedName("fullMaxNum")
	public int fullMaxNum;
	@SerializedName("paid")
	public ArrayList<String> paidList;
	@SerializedName("unPaid")
	public ArrayList<String> unPaidList;
	@SerializedName("updateNotice")
	public String updateNotice;
}
