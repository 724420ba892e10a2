/*
 * Teacher-level full-class ratio plus per-class FullRatioClassInfo rows read from the singular key
 * fullRatioClassInfo.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FullRatioInfo implements Serializable {
    @SerializedName("teacherId")
    public String teacherId;

    @SerializedName("fullClassRatio")
    public float fullClassRatio;

    @SerializedName("fullRatioClassInfo")
    public ArrayList<FullRatioClassInfo> fullRatioClassInfoList;
}
