/*
 * Describes one scheduled lesson read from JSON, with start and end times, lesson number,
 * description, name, key points and date, plus int flags for taught and homework.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Lessons implements Serializable{
	private static final long serialVersionUID = 1L;
	@SerializedName("id")
	public int id;
	@SerializedName("startTime")
	public String startTime;
	@SerializedName("endTime")
	public String endTime;
	@SerializedName("lesson")
	public int lesson;
	@SerializedName("lessondesc")
	public String lessondesc;
	@SerializedName("lessonname")
	public String lessonname;
	@SerializedName("lessonpoint")
	public String lessonpoint;
	/**
	 * The JSON key lessontime fills lessonDate, so renaming the field leaves the wire format
	 * unchanged.
	 */
	@SerializedName("lessontime")
	public String lessonDate;
	@SerializedName("isTeach")
	public int isTeach;
	@SerializedName("isHomeWork")
	public int isHomeWork;

}
