/*
 * Holds a user's state record as plain strings; without SerializedName annotations, Gson maps each
 * JSON key to the field of the same name.
 */
package com.elbevio.jazhanghui.teacher.dto;

import java.io.Serializable;

public class TeacherStateInfo implements Serializable{
	
	public String            userId;
	
	public String            userState;
	
	public String            controlModule;
	
	public String            publicType;

	public String            userType;
	
	public String            areaCode;
	
	public String            insertTime;
	
	public String            updateTime;

}
