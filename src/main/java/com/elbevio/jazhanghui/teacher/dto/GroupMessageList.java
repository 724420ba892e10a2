/*
 * Serializable list of GroupMessageItem entries from messageList, filled by Gson; totalPageCount
 * holds whatever the JSON totalSize key carries.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupMessageList implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("totalSize")
    public int totalPageCount;
    @SerializedName("messageList")
    public ArrayList<GroupMessageItem> mssList;
}
