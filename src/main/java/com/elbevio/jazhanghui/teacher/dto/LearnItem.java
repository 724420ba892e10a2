/*
 * A prep or homework list item as read by Gson, with grade, term, level, year, version and subject
 * ids, work and teaching ids, type, insert time, file details, finish and total counts, class ids
 * and a file link.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 备课中心或作业中心列表中每一项的属性
 */
public class LearnItem implements Serializable{
    private static final long serialVersionUID = 1622553552096426761L;
    /**
     * Codes for the String field type; compare with equals, e.g. TYPE_HOMEWORK.equals(type).
     */
    public static final String TYPE_LECTURE = "1";
    public static final String TYPE_HOMEWORK = "2";


    @SerializedName("gradeId")
    public String gradeId;

    @SerializedName("termId")
    public String termId;

    @SerializedName("classLevelId")
    public String classLevelId;

    @SerializedName("year")
    public String year;

    @SerializedName("versionCode")
    public String versionCode;

    @SerializedName("subjectId")
    public String subjectId;

    @SerializedName("studyworkId")
    public String studyworkId;

    @SerializedName("teachingId")
    public String teachingId;

    @SerializedName("type")
    public String type;

    @SerializedName("insertTime")
    public String insertTime;

    @SerializedName("fileName")
    public String fileName;

    @SerializedName("fileSize")
    public String fileSize;

    @SerializedName("finishNum")
    public String finishNum;

    /**
     * fileType is an int, while finishNum and totalNum are strings that need parsing for any
     * arithmetic.
     */
    @SerializedName("fileType")
    public int fileType;

    @SerializedName("totalNum")
    public String totalNum;

    @SerializedName("classId")
    public String classId;

    @SerializedName("classNum")
    public String classNum;

    @SerializedName("fileUrl")
    public String fileUrl;

    /**
     * Unannotated and false until set.
     */
    public boolean isFinished = false;
}
