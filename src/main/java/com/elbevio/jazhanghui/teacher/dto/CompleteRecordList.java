/*
 * Serializable completion record of one student for one lesson, filled by Gson. It holds the area,
 * class, grade and student ids, completeCount beside questionCount, totalScore, and the insert and
 * update times as long values.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompleteRecordList implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    public int id;

    @SerializedName("areaCode")
    public String areaCode;

    @SerializedName("lesson")
    public int lesson;

    @SerializedName("classId")
    public String classId;

    @SerializedName("gradeId")
    public String gradeId;

    @SerializedName("stuId")
    public String stuId;

    /**
     * completeCount and questionCount are separate integers; no ratio is computed here.
     */
    @SerializedName("completeCount")
    public int completeCount;

    @SerializedName("questionCount")
    public int questionCount;

    @SerializedName("totalScore")
    public int totalScore;

    @SerializedName("insertTime")
    public long insertTime;

    @SerializedName("updateTime")
    public long updateTime;

}
