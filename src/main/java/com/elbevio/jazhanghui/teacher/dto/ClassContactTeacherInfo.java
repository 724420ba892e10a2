package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 班级联系人老师数据类
 */
public class ClassContactTeacherInfo extends ClassContactBase implements Serializable {
	@SerializedName("name")
	public String name;
	/**
	 * The teacher's role as shown beside the name, e.g. 主讲老师 or 辅导老师.
	 */
	@SerializedName("typeName")
	public String typeName;
	@SerializedName("photo")
	public String photo;

	/**
	 * Sets CONTACT_TYPE_TEARCHER even when the object is built by JSON parsing.
	 */
	public ClassContactTeacherInfo() {
		super(CONTACT_TYPE_TEARCHER);
	}
}
