/*
 * Represents one student contact in a sortable list, filled either from JSON student keys or from
 * a cached TabContact.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;
import com.elbevio.jazhanghui.teacher.dataCache.TabContact;

import java.io.Serializable;

public class SortModel implements Serializable{

	private static final long serialVersionUID = 90092630918320192L;
	
	@SerializedName("studentId")
	public String sortId;
	
	@SerializedName("studentName")
	public String sortName;
	
	@SerializedName("className")
	public String sortClassName;
	
	@SerializedName("studentPhoto")
	public String sortAvatar;
	
	@SerializedName("studentNamePrefix")
	public String sortLetters;
	
	/**
	 * Copies the name, avatar, class name, id and sort letters from the contact; a null contact
	 * throws NullPointerException at the first read.
	 */
	public SortModel(TabContact tabContact) {
		this.sortName = tabContact.contactName;
		this.sortAvatar = tabContact.contactAvatar;
		this.sortClassName = tabContact.contactClassName;
		this.sortId = tabContact.contactId;
		this.sortLetters = tabContact.contactLetters;
	}

}
