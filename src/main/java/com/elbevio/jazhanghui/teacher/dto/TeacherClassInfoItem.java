/*
 * Describes one class a teacher holds: term, level, dates, venue, counts and its Lessons list,
 * mostly as strings read from named JSON keys. getColor turns the level colour text into an
 * Android colour int for display.
 */
package com.elbevio.jazhanghui.teacher.dto;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

public class TeacherClassInfoItem implements Serializable{	
	
	private static final long serialVersionUID = 1L;	
	/**
	 * Boxed Byte values 0 and 1; as objects they compare by value only through equals.
	 */
	public static final Byte LESSON_NOT_FINISHED = 0;
	public static final Byte LESSON_FINISHED = 1;	
	
	@SerializedName("year")
	public String            year;
	
	@SerializedName("termId")
	public String            termId;
	
	@SerializedName("termName")
	public String            termName;
	
	@SerializedName("classLevelId")
	public String            classLevelId;
	
	@SerializedName("levelName")
	public String            levelName;
	
	@SerializedName("startDate")
	public String            startDate;
	
	@SerializedName("endDate")
	public String            endDate;
	
	@SerializedName("subjectId")
	public String            subjectId;
	
	@SerializedName("gradeId")
	public String            gradeId;
	
	@SerializedName("venueName")
	public String            venueName;
	
	@SerializedName("levelColor")
	public String            levelColor;
	
	@SerializedName("classCount")
	public String            classCount;
	
	@SerializedName("passedCount")
	public int               passedCount;
	
	@SerializedName("classtimeNames")
	public String            classtimeNames;
		
	@SerializedName("lessons")
	public List<Lessons>     lessons;
	
	public int               lessonIndex = 0;	//lessons数组的索引，多出来的字段 便于单个-lesson进行操作

	/**
	 * Accepts the colour with or without a leading hash, so FF8800 is parsed as #FF8800. Text that
	 * Color.parseColor cannot read throws IllegalArgumentException. When levelColor is null or
	 * empty it returns the R.id.invalidResId resource id instead of a colour, so callers must
	 * check for that value.
	 */
	public int getColor(){		
		if(!StringUtil.isNullOrEmpty(levelColor)){
			if(levelColor.startsWith("#"))
				return Color.parseColor(levelColor);
			else
				return Color.parseColor("#" + levelColor);
		}
		
		return R.id.invalidResId;
	}

}
