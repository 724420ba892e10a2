/*
 * Serializable classwork result for one lesson, filled by Gson: its questions, commit count,
 * per-lesson average scores, per-student scores and an isSend flag.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassworkInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("lessonname ")
    public String lessonName;

    @SerializedName("questions")
    public ArrayList<LessonAnswerInfo> questions;

    @SerializedName("commitNumber")
    public int commitNumber;

    @SerializedName("lessonAverageScore")
    public ArrayList<LessonAverageScore> averageScoreList;

    @SerializedName("studentLessonScore")
    public ArrayList<LessonStudentScore> studentScoreList;

    /**
     * Compare isSend with TYPE_ISSEND_NO (0) and TYPE_ISSEND_YES (1). A missing key leaves it at
     * 0, which equals TYPE_ISSEND_NO.
     */
    @SerializedName("isSend")
    public int isSend;

    public static final int TYPE_ISSEND_NO = 0;
    public static final int TYPE_ISSEND_YES = 1;

}
