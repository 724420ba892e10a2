package com.elbevio.jazhanghui.teacher.dto;

import com.google.gsons.annotations.SerializedName;

/**
 * Phone number from JSON key "phone".
 */
public class StudentPhoneBean {

    @SerializedName("phone")
    public String phoneNum;
}
