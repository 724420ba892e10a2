/*
 * Holds one question's result, mapping the JSON keys questionId, questionNum and accuracy onto
 * subjectId, subjectNum and the float rightRate.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubjectAnswerInfo implements Serializable{	
	private static final long serialVersionUID = -9176738603642771331L;
	
	@SerializedName("questionId")
	public String            subjectId;
	
	@SerializedName("questionNum")
	public String            subjectNum;
	
	@SerializedName("accuracy")
	public float             rightRate;	
}
