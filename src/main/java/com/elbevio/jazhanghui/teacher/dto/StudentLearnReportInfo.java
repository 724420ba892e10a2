/*
 * Holds one student learning report, mapping reportId, reportName, reportTime and reportDetailUrl
 * onto lecture-style field names.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudentLearnReportInfo implements Serializable{

	@SerializedName("reportId")
	public String lectureId;
	
	@SerializedName("reportName")
	public String lectureName;
	
	@SerializedName("reportTime")
	public String date;
	
	@SerializedName("reportDetailUrl")
	public String reportUrl;
}
