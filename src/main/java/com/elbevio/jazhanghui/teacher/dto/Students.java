/*
 * Serializable student entry filled by Gson, with an update time as a long, string ids for the
 * record, class and student, and an image string.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Students implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("updateTime")
    public long updateTime;

    @SerializedName("id")
    public String id;

    @SerializedName("classId")
    public String classId;

    @SerializedName("img")
    public String img;

    @SerializedName("studentId")
    public String studentId;

}
