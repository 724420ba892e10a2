/*
 * One student row in CorrectDetailBean: id, name, notice and photo as strings plus an integer
 * type, each mapped from the JSON key in its annotation.
 */
package com.elbevio.jazhanghui.teacher.correct.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DetailStudentBean implements Serializable {

    @SerializedName("stuid")
    public String stuid;

    @SerializedName("name")
    public String name;

    @SerializedName("notice")
    public String notice;

    @SerializedName("photo")
    public String photo;

    @SerializedName("type")
    public int type;

    @Override
    public String toString() {
        return "DetailStudentBean{" +
                "stuid='" + stuid + '\'' +
                ", photo='" + photo + '\'' +
                ", notice='" + notice + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    /**
     * Three correction states for a student. The int type field above is not converted to or from
     * these constants in this class.
     */
    public enum CorrectType {
        UN_CORRECTED, UN_SUBMIT, CORRECTED
    }

}
