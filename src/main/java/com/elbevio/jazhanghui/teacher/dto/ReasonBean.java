/*
 * Pairs a reason text with the id of the appeal it belongs to.
 */
package com.elbevio.jazhanghui.teacher.dto;

import java.io.Serializable;

public class ReasonBean implements Serializable {

	public String reason;
	
	public String appealId;

}
