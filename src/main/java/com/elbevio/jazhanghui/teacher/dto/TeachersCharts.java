/*
 * Carries a ranking response: the other teachers' TeacherCharts entries under result and the
 * user's own entry under self. It also holds four date strings giving the month's bounds, the
 * ranking start and the server's current time.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeachersCharts implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * 其他老师
	 */
	@SerializedName("result")	
	public List<TeacherCharts> teachersCharts;
	
	/**
	 * 自己
	 */
    @SerializedName("self")
    public TeacherCharts 	   self;
    
    /**
     * 本月开始时间
     */
	@SerializedName("startDate")	
    public String       startDate;
	
	/**
	 * 本月结束时间
	 */
	@SerializedName("endDate")	
    public String       endDate;
	
	/**
	 * 服务器时间
	 */
	@SerializedName("nowDate")	
    public String       nowDate;
	
	/**
	 * 排行榜开始时间
	 */
	@SerializedName("beginDate")	
    public String       beginDate;
    
}
