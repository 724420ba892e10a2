/*
 * One course entry, as listed in CourseCalendarInfo.courseList, with ids, class name, address,
 * number and time as strings and status as an int.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseInfo implements Serializable {

    @SerializedName("courseId")
    public String courseId;
    @SerializedName("classId")
    public String classId;
    @SerializedName("className")
    public String className;
    @SerializedName("courseAddress")
    public String courseAddress;
    @SerializedName("courseNum")
    public String courseNum;
    @SerializedName("courseTime")
    public String courseTime;
    @SerializedName("status")
    public int status;
    /**
     * The adjust, register and transfer values arrive as ints, unlike the string codes of
     * CourseDetailStudentInfo.StudentState.
     */
    @SerializedName("adjustClass")
    public int adjustClass;
    @SerializedName("registerClass")
    public int registerClass;
    @SerializedName("transferClass")
    public int transferClass;
}
