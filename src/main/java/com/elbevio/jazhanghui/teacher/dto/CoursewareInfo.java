/*
 * Courseware entry with its link, class number, date, status, start time and cucId, all held as
 * strings.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoursewareInfo implements Serializable {

    private static final long serialVersionUID = 334791551379928650L;

    /**
     * JSON courseUrl is stored in url, so code reading the link must use url.
     */
    @SerializedName("courseUrl")
    public String url;

    @SerializedName("classNum")
    public String classNum;

    @SerializedName("classDate")
    public String classDate;
    @SerializedName("status")
    public String status;

    @SerializedName("startTime")
    public String startTime;

    @SerializedName("cucId")
    public String cucId;

}
