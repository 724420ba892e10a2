/*
 * Holds one refund entry for a student in a class, with its time, reason, int audit status,
 * registration id, return class and appealNum.
 */
package com.elbevio.jazhanghui.teacher.dto;

import java.io.Serializable;

public class RefundAndAppealBean implements Serializable {
	public String sign;
	public String studentId;
	public String studentName;
	public String classId;
	public String refundTime;
	public String refundReason;
	public int auditStatus;
	public String registId;
	public String returnClassId;
	public String appealNum;
}
