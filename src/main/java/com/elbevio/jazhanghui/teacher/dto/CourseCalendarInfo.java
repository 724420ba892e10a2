/*
 * Calendar view data: the current date, a string-to-string calendar map and the shown courses.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class CourseCalendarInfo implements Serializable {
    @SerializedName("currentDate")
    public String currentDate;

    @SerializedName("courseCalendar")
    public Map<String, String> courseCalendar;

    /**
     * The JSON key is showCourseList, not courseList.
     */
    @SerializedName("showCourseList")
    public ArrayList<CourseInfo> courseList;
}
