/*
 * Teacher-level continue-one ratio with its per-class rows; the JSON key continueOneRatioClassInfo
 * is singular but fills a list of ContinueOneRatioClassInfo.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ContinueOneRatioInfo implements Serializable {
    @SerializedName("teacherId")
    public String teacherId;

    @SerializedName("continueOneRatio")
    public float continueOneRatio;

    @SerializedName("continueOneRatioClassInfo")
    public ArrayList<ContinueOneRatioClassInfo> continueOneRatioClassInfoList;
}
