/*
 * Holds one phone number, read from the JSON key phone.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

public class StudentPhoneBean {

    @SerializedName("phone")
    public String phoneNum;
}
