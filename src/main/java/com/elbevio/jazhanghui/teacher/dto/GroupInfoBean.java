/*
 * Group header data: photo, name, no-talk setting, member count, class name, course time, shared
 * file name and member photos.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GroupInfoBean implements Serializable {

    private static final long serialVersionUID = -7642069972926396259L;
    @SerializedName("groupPhoto")
    public String groupPhoto;

    @SerializedName("groupName")
    public String groupName;

    /**
     * Held as a string, as is the member count, so checks need equals or parsing.
     */
    @SerializedName("groupNoTalk")
    public String groupNoTalk;

    @SerializedName("groupMemberCount")
    public String groupMemberCount; //小组人数

    @SerializedName("className")
    public String className;  //班级昵称

    /**
     * Each entry is a GroupStudent holding a name and photo.
     */
    @SerializedName("groupMemberPhotoList")
    public List<GroupStudent> groupMemberPhotoList;

    @SerializedName("groupCourseTime")
    public String groupCourseTime;

    @SerializedName("groupFileName")
    public String groupFileName; //群共享文件名称


}
