/*
 * Pairs a display name with a value string, both unannotated fields.
 */
package com.elbevio.jazhanghui.teacher.dto;

import java.io.Serializable;

public class YearBean implements Serializable {
	
	public String              name;
	
	public String            value;

}
