/*
 * One class as listed for group use: level, term, ids, names, time, grade, photo, area, subject,
 * year, group id and type, every value a string, including the student count.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupClassBean implements Serializable {
    @SerializedName("classLevelId")
    public String classLevelId;
    @SerializedName("classTermName")
    public String classTermName;
    @SerializedName("classId")
    public String classId;
    @SerializedName("className")
    public String className;
    @SerializedName("classTimeName")
    public String classTimeName;
    @SerializedName("gradeId")
    public String gradeId;
    @SerializedName("classPhoto")
    public String classPhoto;
    @SerializedName("courseTime")
    public String courseTime;
    /**
     * The field name copies the key classStudentNumm, so a renamed field must keep this annotation
     * to still read it.
     */
    @SerializedName("classStudentNumm")
    public String classStudentNumm;
    @SerializedName("classArea")
    public String classArea;
    @SerializedName("subjectId")
    public String subjectId;
    @SerializedName("classYear")
    public String classYear;
    @SerializedName("classGroupId")
    public String classGroupId;
    @SerializedName("type")
    public String type;
}
