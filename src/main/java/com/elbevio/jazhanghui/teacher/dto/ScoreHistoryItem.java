/*
 * Serializable history entry for one lesson of one student in one class and grade, filled by Gson.
 * It holds totalScore, and completeCount beside questionCount, all as integers.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScoreHistoryItem implements Serializable {


    /**
     * 历史成绩条目
     */

    private static final long serialVersionUID = 1L;

    @SerializedName("lesson")
    public int lesson;

    @SerializedName("classId")
    public String classId;

    @SerializedName("totalScore")
    public int totalScore;

    @SerializedName("stuId")
    public String stuId;

    @SerializedName("gradeId")
    public String gradeId;

    @SerializedName("completeCount")
    public int completeCount;

    @SerializedName("questionCount")
    public int questionCount;
}
