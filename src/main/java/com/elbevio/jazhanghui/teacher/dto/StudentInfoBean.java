/*
 * Profile of one student: name, id, phone, current and target schools, image, and the registered
 * classes as RegistClassBean items.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StudentInfoBean implements Serializable {
    
    private static final long serialVersionUID = -5274726952736524473L;
    
    @SerializedName("stuName")
    public String studentName;

    @SerializedName("studentId")
    public String studentId;

    /**
     * The JSON key phoneType, not phone, fills this field.
     */
    @SerializedName("phoneType")
    public String phone;
    
    @SerializedName("readingSchool")
    public String readingSchool;
    
    @SerializedName("targetSchool")
    public String targetSchool;
    
    @SerializedName("studentImage")
    public String studentImage;
    
    @SerializedName("registList")
    public List<RegistClassBean> registClassList;
}
