/*
 * Per-student answer statistics for a course, with the accuracy rate read as a float and the
 * clearance status as an int.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 按学员统计学生信息
 */
public class ByStudentAnswerInfo implements Serializable {

	private static final long serialVersionUID = 334791551379928650L;
	@SerializedName("accuracy")
	public float rightRate;
	@SerializedName("courseId")
	public String courseId;
	@SerializedName("studentId")
	public String studentId;
	@SerializedName("studentName")
	public String studentName;
	/**
	 * 统计状态
	 */
	@SerializedName("clearance")
	public int transitStatue;
	
	/**
	 * Named values for transitStatue: compare the int against getStatus(), which gives 1 for
	 * TRANSITED and 0 for UNTRANSIT.
	 */
	public enum TransitStatue {
		/**
		 * 已统计
		 */
		TRANSITED(1),
		/**
		 * 未统计
		 */
		UNTRANSIT(0);
		
		private int status;
		private TransitStatue(int statue) {
			this.status = statue;
		}
		
		public int getStatus() {
			return status;
		}
		
	}
}
