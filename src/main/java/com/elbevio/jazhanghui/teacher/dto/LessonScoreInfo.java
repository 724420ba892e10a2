/*
 * Serializable lesson score summary of totalCount, lowCount and totalScore integers, filled by
 * Gson; each is 0 when its JSON key is missing.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LessonScoreInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("totalCount")
    public int totalCount;

    @SerializedName("lowCount")
    public int lowCount;

    @SerializedName("totalScore")
    public int totalScore;
}
