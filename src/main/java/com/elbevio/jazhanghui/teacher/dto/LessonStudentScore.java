/*
 * Serializable score row for one student, filled by Gson: id, name, integer score, a picture
 * string and a checkState flag.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LessonStudentScore implements Serializable{
    private static final long serialVersionUID = 1L;

    @SerializedName("studentId")
    public String studentId;
    @SerializedName("studentName")
    public String studentName;
    @SerializedName("studentScore")
    public int studentScore;
    @SerializedName("pic")
    public String pic;
    /**
     * The constants STATE_TYPE_NO (0) and STATE_TYPE_YES (1) name the checkState values.
     */
    @SerializedName("checkState")
    public int checkState;

    public static final int STATE_TYPE_NO = 0;
    public static final int STATE_TYPE_YES = 1;

}
