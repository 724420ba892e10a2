/*
 * Names one class a student registered for, with its id, name and class time names, read from the
 * keys claId, claName and classTimeNames.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegistClassBean implements Serializable {
    private static final long serialVersionUID = -986725438220192491L;
    
    @SerializedName("classTimeNames")
    public String classTimeNames;
    
    @SerializedName("claId")
    public String claId;

    @SerializedName("claName")
    public String claName;

}
