/*
 * Holds one class session's answer statistics read from JSON, mapping server keys such as courseId
 * and accuracy onto differently named fields, and formats the session date for display.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;
import com.elbevio.jazhanghui.teacher.utils.DateUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.io.Serializable;

public class LectureAnswerInfo implements Serializable{
	
	private static final long serialVersionUID = 3854629174722402194L;
	
	@SerializedName("classDate")
	public String date;
	
	@SerializedName("type")
	public int type;
	
	@SerializedName("courseId")
	public String lectureId;
	
	@SerializedName("courseNum")
	public String lectureNum;
	
	@SerializedName("curriculumId")
	public String curriculumId;
	
	@SerializedName("accuracy")
	public float rightRate;
	
	@SerializedName("clearanceRate")
	public float transitRate;
	
	/**
	 * Returns an empty string for a null or empty date; otherwise parses it with
	 * DateUtils.standard_format and reformats it as unpadded month and day, so a date on March 5
	 * becomes 3月5日.
	 */
	public String getDate(){
		if(StringUtil.isNullOrEmpty(date))
			return "";
		return DateUtils.format(DateUtils.parse(date, DateUtils.standard_format), "M月d日");
	}
}
