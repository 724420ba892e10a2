/*
 * Serializable detail of one group message, filled by Gson: its id, its sendtime as a long, the
 * nested GroupMessageItem, the content text, and the classList and studentList as XESContact
 * lists.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupMessageDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("messageId")
    public String messageId;
    @SerializedName("sendtime")
    public long messageTime;
    @SerializedName("messageBean")
    public GroupMessageItem groupMessage;
    @SerializedName("messContent")
    public String messageContent;
    @SerializedName("classList")
    public ArrayList<XESContact> classList;
    @SerializedName("studentList")
    public ArrayList<XESContact> studentList;
}
