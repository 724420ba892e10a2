/*
 * Base for class contact entries, tagging each with a contactType so mixed lists can tell group,
 * teacher and student entries apart.
 */
package com.elbevio.jazhanghui.teacher.dto;

import java.io.Serializable;

/**
 * 班级联系人基础信息类
 */
public class ClassContactBase implements Serializable {
	public static final int CONTACT_TYPE_GROUP = 0;
	public static final int CONTACT_TYPE_TEARCHER = 1;
	public static final int CONTACT_TYPE_STUDENT = 2;
	
	public int contactType;
	
	public ClassContactBase(int type) {
		this.contactType = type;
	}
	
	/**
	 * Leaves contactType at 0, the same value as CONTACT_TYPE_GROUP.
	 */
	public ClassContactBase() {
		super();
	}
}
