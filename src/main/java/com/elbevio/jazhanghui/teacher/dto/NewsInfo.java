/*
 * Serializable news entry filled by Gson. It has integer type and subType, a long time, content, a
 * sender id, name and image, and a class id. It also has a dummyUser integer, lessonNum as a
 * string, and a second set of realFromUser id, name and image fields.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewsInfo implements Serializable{
    private static final long serialVersionUID = 1L;

    @SerializedName("subType")
    public int subType;

    @SerializedName("type")
    public int type;

    @SerializedName("time")
    public long time;

    @SerializedName("content")
    public String content;

    @SerializedName("fromUserId")
    public String fromUserId;

    @SerializedName("fromUserName")
    public String fromUserName;

    @SerializedName("fromUserImg")
    public String fromUserImg;

    @SerializedName("classId")
    public String classId;

    @SerializedName("dummyUser")
    public int dummyUser;

    @SerializedName("lessonNum")
    public String lessonNum;

    @SerializedName("realFromUserId")
    public String realFromUserId;

    @SerializedName("realFromUserName")
    public String realFromUserName;

    @SerializedName("realFromUserImg")
    public String realFromUserImg;

}
