/*
 * Splits a teacher's classes into two lists read from the JSON keys unList and endList; a list
 * stays null when its key is absent.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TeacherClassInfo implements Serializable {	
	private static final long serialVersionUID = 1L;
	
	@SerializedName("unList")
	public ArrayList<TeacherClassInfoItem> currentClassList;	//当前班级
	
	@SerializedName("endList")
	public ArrayList<TeacherClassInfoItem> historyClassList;//历史班级
}
