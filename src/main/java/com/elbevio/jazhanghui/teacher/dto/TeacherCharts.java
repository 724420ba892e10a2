/*
 * Carries one teacher's ranking entry: level change, star level, praise count, id, name and
 * activity dates. Gson fills the first five from their named JSON keys, and because startDate and
 * endDate have no annotation it matches them by field name. Two constructors copy the same seven
 * fields from a cached TabChart or TabCharts row, so cached and network data end up in one shape.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;
import com.elbevio.jazhanghui.teacher.dataCache.TabChart;
import com.elbevio.jazhanghui.teacher.dataCache.TabCharts;

import java.io.Serializable;

public class TeacherCharts implements Serializable{
	
	private static final long serialVersionUID = 1L;
	/**
	 * 变化级别
	 */
	@SerializedName("changeLevel")
    public String       changeLevel;

	/**
	 * 星阶
	 */
	@SerializedName("level")
    public String       level;
	/**
	 * 赞的数量
	 */
	@SerializedName("praiseCount")
    public String       praiseCount;
	/**
	 * 老师id
	 */
	@SerializedName("teacherId")
    public String       teacherId;
	/**
	 * 老师名称
	 */
	@SerializedName("teacherName")
    public String       teacherName;
	/**
	 * 活动开始时间
	 */
    public String		startDate;
    /**
     * 活动结束时间
     */
    public String		endDate;
    
    public TeacherCharts(){
    	
    }
    
    /**
     * 将本地缓存的数据库bean复制给自己
     */
	public TeacherCharts(TabChart tabCharts){
		// Assigns field by field, so the new object shares the row's string references; a null row
		// throws NullPointerException.
		changeLevel	= tabCharts.changeLevel	;
		level	= tabCharts.level	;
		praiseCount	= tabCharts.praiseCount	;
		teacherId	= tabCharts.teacherId	;
		teacherName	= tabCharts.teacherName	;
		startDate	= tabCharts.startDate	;
		endDate	= tabCharts.endDate	;
	}
    
	public TeacherCharts(TabCharts tabCharts){
		changeLevel	= tabCharts.changeLevel	;
		level	= tabCharts.level	;
		praiseCount	= tabCharts.praiseCount	;
		teacherId	= tabCharts.teacherId	;
		teacherName	= tabCharts.teacherName	;
		startDate	= tabCharts.startDate	;
		endDate	= tabCharts.endDate	;
	}
    
}
