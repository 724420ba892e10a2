/*
 * Holds one schedule entry for a class: name, room, time period, dates, cucId and start time, all
 * as strings.
 */
package com.elbevio.jazhanghui.teacher.dto;

import java.io.Serializable;

public class ScheduleBean implements Serializable{
	
	public String classId;

	public String className;
	
	public String classRoomName;

	public String classTimePeriod;

	/**
	 * 课程日期
	 */
	public String cucClassDate;
	
	/**
	 * 第几周
	 */
	public String cucClassNum;
	
	public String classDate;

	public String cucId;
	
	public String cucStartTime;
	
	public String classDateTitle;

}
