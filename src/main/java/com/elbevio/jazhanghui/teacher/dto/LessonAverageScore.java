/*
 * Serializable pair of a lesson number and that lesson's averageScore, both held as int and filled
 * by Gson.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LessonAverageScore implements Serializable{
    private static final long serialVersionUID = 1L;

    @SerializedName("lesson")
    public int lesson;
    @SerializedName("averageScore")
    public int averageScore;
}
