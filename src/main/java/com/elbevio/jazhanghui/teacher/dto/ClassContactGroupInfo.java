/*
 * Class chat group contact read from JSON, with its class id, name, photo and group id.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 班级联系人群组数据类
 */
public class ClassContactGroupInfo extends ClassContactBase implements Serializable{
	@SerializedName("classId")
	public String classId;
	@SerializedName("classGroupName")
	public String classGroupName;
	@SerializedName("classGroupPhoto")
	public String classGroupPhoto;
	@SerializedName("classGroupId")
	public String classGroupId;

	/**
	 * Gson uses a no-argument constructor when one exists, so parsed instances also carry the
	 * group tag.
	 */
	public ClassContactGroupInfo() {
		super(CONTACT_TYPE_GROUP);
	}
}
