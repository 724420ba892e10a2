/*
 * Holds one sent message's confirmation detail as parsed by Gson: its text and send date, the
 * receivers split into confirmed and unconfirmed lists, and the two counts.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConfirmMsgDetailBean implements Serializable {
    private static final long serialVersionUID = 8470721756765069975L;
    @SerializedName("msgContent")
    public String msgContent;
    @SerializedName("sendMsgDate")
    public String sendMsgDate;

    @SerializedName("confirmReceiverList")
    public List<StudentConfirmInfo> confirmReceiverList;
    @SerializedName("noConfirmReceiverList")
    public List<StudentConfirmInfo> noConfirmReceiverList;

    /**
     * Both counts arrive as strings, so any arithmetic on them needs parsing first.
     */
    @SerializedName("noConfirmCount")
    public String noConfirmCount;
    @SerializedName("confirmCount")
    public String confirmCount;

}
