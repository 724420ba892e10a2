/*
 * Class detail page data: int values for five buttons and for correctTask, read as sent, plus the
 * list of lecture learning reports.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClassDetailInfo implements Serializable {
	@SerializedName("answerDataButton")
	public int answerDataButton;
	@SerializedName("contactsButton")
	public int contactsButton;
	@SerializedName("teachFileButton")
	public int teachFileButton;
	@SerializedName("correctButton")
	public int correctButton;
	@SerializedName("submitReportButton")
	public int submitReportButton;
	@SerializedName("correctTask")
	public int correctTask;
	@SerializedName("courseReport")
	public List<LectureLearnReportInfo> courseReport;
}
