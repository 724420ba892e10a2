/*
 * Counts how many answers to one question in one paper were right, wrong or unfinished.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LessonAnswerInfo implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	@SerializedName("paperId")
	public String paperId;
	
	@SerializedName("questionId")
	public String questionId;
	
	@SerializedName("rightNumber")
	public int rightNumber;
	
	@SerializedName("wrongNumber")
	public int wrongNumber;
	
	@SerializedName("nuknownNumber")
	public int noFinished;
	
	/**
	 * Sums the three counts; 5 right, 2 wrong and 1 unfinished give 8.
	 */
	public int getAllNumber(){
		return noFinished + rightNumber + wrongNumber;
	}
}
