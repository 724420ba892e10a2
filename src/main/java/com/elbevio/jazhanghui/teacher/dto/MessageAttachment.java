/*
 * Serializable message attachment filled by Gson: url, name, integer type and voiceLength, read
 * from the JSON attaurl, attaname, attatype and voiceTime keys.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageAttachment implements Serializable{
    private static final long serialVersionUID = 1L;

    public static final int TYPE_IMG = 1;
    public static final int TYPE_VOICE = 2;

    @SerializedName("attaurl")
    public String fileUrl;
    @SerializedName("attaname")
    public String fileName;
    /**
     * TYPE_IMG (1) and TYPE_VOICE (2) are the type values named in this class.
     */
    @SerializedName("attatype")
    public int type;
    @SerializedName("voiceTime")
    public int voiceLength;

}
