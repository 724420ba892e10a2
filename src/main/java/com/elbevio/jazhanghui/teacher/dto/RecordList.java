/*
 * Serializable row for one question attempt by one student in one lesson, filled by Gson. It holds
 * the expected questionAnswer beside the userAnswer, an isRight integer, the question's index, and
 * the insert and update times as long values.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecordList implements Serializable{

    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    public int id;

    @SerializedName("lesson")
    public int lesson;

    @SerializedName("areaCode")
    public String areaCode;

    @SerializedName("classId")
    public String classId;

    @SerializedName("gradeId")
    public String gradeId;

    @SerializedName("stuId")
    public String stuId;

    @SerializedName("questionId")
    public String questionId;

    @SerializedName("questionAnswer")
    public String questionAnswer;

    @SerializedName("userAnswer")
    public String userAnswer;

    /**
     * isRight is an int, not a boolean, so a missing key reads as 0.
     */
    @SerializedName("isRight")
    public int isRight;

    @SerializedName("questionIndex")
    public int questionIndex;

    @SerializedName("insertTime")
    public long insertTime;

    @SerializedName("updateTime")
    public long updateTime;

}
