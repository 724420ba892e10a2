/*
 * Class record from JSON with id, name, classroom, schedule and date range, plus three class mode
 * constants.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.io.Serializable;

public class ClassBean implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public static final int MODE_UN_OPEN_CLASS = 1;//未开班
	public static final int MODE_ON_CLASS = 2;//开班中
	public static final int MODE_OFF_CLASS = 3;//已闭班

	@SerializedName("cla_id")
	public String classId;
	@SerializedName("cla_name")
	public String className;
	@SerializedName("cla_classroom_name")
	public String address;
	@SerializedName("cla_classtime_names")
	public String schedule;
	/**
	 * 排课的起始日
	 */
	@SerializedName("cla_start_date")
	public String startDate;
	/**
	 * 排课的结束日
	 */
	@SerializedName("cla_end_date")
	public String endDate;
	/**
	 * Has no SerializedName, so Gson maps it by its field name.
	 */
	public String classTimeName;
	

	/**
	 * With both dates set, drops each date's first two characters and turns dashes into slashes,
	 * e.g. "2016-09-01" and "2017-01-15" give "16/09/01-17/01/15", then appends a space and
	 * schedule. Both dates need at least two characters. Otherwise classTimeName is used, else an
	 * empty string.
	 */
	public String buildClassTime(){
		String classTimeStr = "";
		if (!StringUtil.isNullOrEmpty(startDate) && !StringUtil.isNullOrEmpty(endDate)) {
			classTimeStr = startDate.substring(2).replace("-", "/") + "-" + endDate.substring(2).replace("-", "/");
			classTimeStr = classTimeStr + " " + schedule;
		}else if (!StringUtil.isNullOrEmpty(classTimeName)) {
			classTimeStr = classTimeName;
		}
		return classTimeStr;
	}
	
	
	
}
