/*
 * Describes a refund in detail: the class, its reasons, and a list of appeal units that each pair
 * an appeal with its reply.
 */
package com.elbevio.jazhanghui.teacher.dto;

import java.io.Serializable;
import java.util.List;

public class RefundDetailsBean implements Serializable {

	public String sign ;
	public String classId ;
	public String calssName ;
	public String classTimeName ;
	public String refundReason ;
	public String refundCause ;


	public List<AppealAndReply> appealUnit;


	/**
	 * This class and its nested classes are inner, not static, so each instance holds its
	 * enclosing object, and Java serialization of one writes that object too.
	 */
	public class AppealAndReply implements Serializable{


		public Appeal appeal;
		public AppealReply appealReply;


		public class Appeal implements Serializable{

			public String appealStatusTitle;
			public String appealTime;
			public String appealCause;
			public String appealReason;


		}
		public class AppealReply implements Serializable{

			public String appealReplyStatusTitle;
			public int appealReplyStatus;
			public String appealReplyTime;
			public String appealReplyContent;
			public String auditStatus;
		}
	}



}
