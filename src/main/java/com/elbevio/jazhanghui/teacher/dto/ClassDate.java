/*
 * Serializable record, filled by Gson, of one lesson's name with its totalCount, lowCount and
 * totalScore integers, read from the JSON keys of the same names.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClassDate implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("lessonName")
    public String lessonName;

    @SerializedName("totalCount")
    public int totalCount;

    @SerializedName("lowCount")
    public int lowCount;

    @SerializedName("totalScore")
    public int totalScore;

}
