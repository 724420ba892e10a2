/*
 * Describes a teacher's micro report setup read from JSON: whether it is open, which classes take
 * part, today's submissions, the area and two related page links.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MicroReportStateBean {

    /**
     * Status codes are strings, so compare status with equals against these constants rather than
     * with ==.
     */
    public static final String STATUS_OPENED = "1";
	public static final String STATUS_CLOSED = "0";

    @SerializedName("id")
    public String id;

    /**开通状态*/
    @SerializedName("status")
    public String status;

    /**开课班级*/
    @SerializedName("count")
    public String count;

    /**开课班级名字集合*/
    @SerializedName("classNames")
    public String classNames;

    /**今日已提交*/
    @SerializedName("todayCount")
    public String todayCount;

    /**今日*/
    @SerializedName("today")
    public String today;

    /**教师编号*/
    @SerializedName("teacherId")
    public String teacherId;

    /**省市区*/
    @SerializedName("area")
    public String area;

    /**班级集合*/
    @SerializedName("classList")
    public List<ChatGroupBean> classList;

    /**关于微报告*/
    @SerializedName("aboutMicroUrl")
    public String microReportUrl;

    /**查看微报告模板*/
    @SerializedName("viewMicroTempleteUrl")
    public String templateUrl;
}
