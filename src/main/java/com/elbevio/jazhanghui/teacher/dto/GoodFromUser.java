/*
 * Serializable student entry filled by Gson, whose Java names differ from the JSON keys:
 * studentImg becomes avatarUrl, studentName becomes name, and num becomes value.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoodFromUser implements Serializable{

    private static final long serialVersionUID = 1L;

    @SerializedName("studentId")
    public String studentId;

    @SerializedName("studentImg")
    public String avatarUrl;

    @SerializedName("studentName")
    public String name;

    @SerializedName("num")
    public int value;
}
