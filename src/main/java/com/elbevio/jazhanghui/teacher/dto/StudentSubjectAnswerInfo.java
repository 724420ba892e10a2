/*
 * Records the answer status of one question for a student; status holds an int code that
 * AnswerStatus names.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudentSubjectAnswerInfo implements Serializable{
	
	private static final long serialVersionUID = 8746691427277053695L;

	/*
	 * 0-未作答  1-答对  3-待批改   4-答错
	 */
	public enum AnswerStatus{
		/**
		 * Compare status with getStatus(), not ordinal(): UNCORRECT has ordinal 0 but code 4. No
		 * constant has code 2.
		 */
		UNCORRECT(4),
		CORRECTED(3),
		RIGHT(1),
		NONE(0);
		
		private int status;
		AnswerStatus(int status){
			this.status = status;
		}
		
		public int getStatus(){
			return this.status;
		}
	}
	
	@SerializedName("questionId")
	public String subjectId;
	
	@SerializedName("questionNum")
	public int subjectNum;
	
	@SerializedName("questionNumTitle")
	public String questionNumTitle;
	
	@SerializedName("status")
	public int status;
	
}
