/*
 * One student's homework result, with score, file link, picture and alert and check states held as
 * strings.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeworkStudentScore implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("studentId")
    public String studentId;
    @SerializedName("studentName")
    public String studentName;
    @SerializedName("studentScore")
    public String studentScore;
    @SerializedName("fileUrl")
    public String homeworkUrl;
    @SerializedName("pic")
    public String pic;
    @SerializedName("alertState")
    public String alertState;
    /**
     * Key checkState fills praiseState.
     */
    @SerializedName("checkState")
    public String praiseState;

    /**
     * The fields below have no annotation; viewType starts at 2 and hint is a fixed label.
     */
    public final String hint = "每位同学做题情况";
    public int viewType = 2;
    public List<LessonAnswerInfo> lessonAnswerInfos;
}
