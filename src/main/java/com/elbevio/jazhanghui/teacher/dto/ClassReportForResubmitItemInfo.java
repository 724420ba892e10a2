/*
 * Resubmit statistics for one course: the counts and a value as ints, plus the resubmitted and
 * not-resubmitted name lists.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 批改主观题的下节课程或下下节课程
 * 
 */
public class ClassReportForResubmitItemInfo implements Serializable {

	@SerializedName("resubmitNum")
	public int resubmitNum;
	@SerializedName("resubmitValue")
	public int resubmitValue;
	@SerializedName("unResubmitNum")
	public int unResubmitNum;
	@SerializedName("resubmit")
	public ArrayList<String> resubmitList;
	@SerializedName("unResubmit")
	public ArrayList<String> unResubmitList;
	
}
