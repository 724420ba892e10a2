/*
 * Carries an email address, its auth code, an area and a teacher id, each mapped from the
 * same-named JSON key.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmailVerifyCodeInfo implements Serializable {
    private static final long serialVersionUID = 3196626887841290666L;
    @SerializedName("email")
	public String email;
    @SerializedName("authCode")
	public String authCode;
    @SerializedName("area")
	public String area;
    @SerializedName("teacherId")
	public String teacherId;
}
