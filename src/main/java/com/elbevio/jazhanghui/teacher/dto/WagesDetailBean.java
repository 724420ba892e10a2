/*
 * Carries one month's pay detail: a list of line items, each with a name, title and value, plus
 * the net pay string and a server date. It also holds the years and months that can be queried, as
 * DataItem lists, and the month being shown.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WagesDetailBean {

	//工资明细项
	@SerializedName(value = "detailed")
	public List<WagesItemBean> detailed;
	
	public class WagesItemBean {
		
		@SerializedName(value = "name")
		public String name;
		
		@SerializedName(value = "title")
		public String title;
		
		@SerializedName(value = "value")
		public String value;
	}
	
	@SerializedName(value = "truly")
	public String truly;		//实发工资
	
	@SerializedName(value = "serverDate")
	public String serverDate;	 //后台自动生成时间，为当前月份的后一个月
	
	@SerializedName(value = "yearList")
	public List<DataItem> yearList;		//可查询的年份

	@SerializedName(value = "monthList")
	public List<DataItem> monthList;	//可查询的月份

	@SerializedName(value = "searchMonth")
	public String searchMonth;			//查询对应的月份
}
