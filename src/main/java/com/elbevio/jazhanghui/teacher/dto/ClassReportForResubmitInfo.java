/*
 * Report section pairing resubmit statistics for the next and following courses under one type
 * name and notice.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 课程报告：30个字内 主观题批改，重新批改
 * 
 */
public class ClassReportForResubmitInfo implements Serializable {

	@SerializedName("typeName")
	public String typeName;
	@SerializedName("classReportForResubmitNext")
	public ClassReportForResubmitItemInfo classReportForResubmitNext;
	@SerializedName("classReportForResubmitNextNext")
	public ClassReportForResubmitItemInfo classReportForResubmitNextNext;
	@SerializedName("updateNotice")
	public String updateNotice;
	
}
