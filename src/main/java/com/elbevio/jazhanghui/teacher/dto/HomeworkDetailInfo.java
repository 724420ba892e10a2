/*
 * Homework detail: per-student scores from studentLessonScore and question answers from the
 * questions key.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeworkDetailInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("studentLessonScore")
    public List<HomeworkStudentScore> homeworkStudentScore;

    @SerializedName("questions")
    public List<LessonAnswerInfo> lessonAnswerInfos;
}
