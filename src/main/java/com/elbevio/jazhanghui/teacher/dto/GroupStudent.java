/*
 * One group member's name and photo, as listed in GroupInfoBean.groupMemberPhotoList.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupStudent implements Serializable {

    private static final long serialVersionUID = -5248397591728643614L;
    @SerializedName("name")
    public String name;
    @SerializedName("photo")
    public String photo;

}
