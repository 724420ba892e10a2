/*
 * Represents one entry in a student list, which may be a student or a class together with its
 * teacher. TYPE_STUDENT and TYPE_CLASS match the values that type carries.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudentBean implements Serializable {
    private static final long serialVersionUID = 1L;
    
    public static final int TYPE_STUDENT = 0;
    public static final int TYPE_CLASS = 1;
    
    @SerializedName("studentId")
    public String studentId;
    
    @SerializedName("studentName")
    public String name;
    
    @SerializedName("avatar")
    public String avatarUrl;
    
    @SerializedName("type")
    public int type;  //0，学生    1，班级和老师
    
    @SerializedName("flag")
    public int isInstalled;  //只针对老师 1已基本信息 2未基本信息
    
    @SerializedName("alertFlag")
    public int alertFlag;
}
