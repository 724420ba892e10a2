/*
 * Serializable account entry with id, name and icon strings, filled by Gson. It also declares
 * three MODE constants with the values 1, 2 and 3.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PublicAccountBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int MODE_ON_CLASS = 1;
    public static final int MODE_UN_OPEN_CLASS = 2;
    public static final int MODE_OFF_CLASS = 3;

    @SerializedName("accountId")
    public String accountId;

    @SerializedName("accountName")
    public String accountName;

    @SerializedName("accountIcon")
    public String accountIcon;

}
