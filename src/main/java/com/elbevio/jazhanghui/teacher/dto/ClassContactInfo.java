/*
 * Groups a class's contacts as parsed from JSON: teacher and student lists plus the class group.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 班级联系人信息
 */
public class ClassContactInfo implements Serializable {
	@SerializedName("teacherList")
	public ArrayList<ClassContactTeacherInfo> contactTeacherList;
	@SerializedName("studentList")
	public ArrayList<ClassContactStudentInfo> contactStudentList;
	@SerializedName("groupInfo")
	public ClassContactGroupInfo groupInfo;
}
