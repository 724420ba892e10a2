/*
 * Carries one lecture learning report from JSON: report time, lecture id and name, a float
 * accuracy, a teaching rating kept as a string, and the report link.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LectureLearnReportInfo implements Serializable {
    private static final long serialVersionUID = -8428323876015474978L;

    @SerializedName("report_time")
    public String date;

    @SerializedName("course_id")
    public String lectureId;

    @SerializedName("courseName")
    public String lectureName;

    @SerializedName("tal_accuracy")
    public float rightRate;

    @SerializedName("teachingRating")
    public String level;

    @SerializedName("link_url")
    public String reportUrl;
}
