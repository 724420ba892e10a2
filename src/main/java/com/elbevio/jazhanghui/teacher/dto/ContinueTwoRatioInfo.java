/*
 * Teacher-level continue-two ratio with its per-class rows; the JSON key continueTwoRatioClassInfo
 * is singular but fills a list of ContinueTwoRatioClassInfo.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ContinueTwoRatioInfo implements Serializable {
    @SerializedName("teacherId")
    public String teacherId;

    @SerializedName("continueTwoRatio")
    public float continueTwoRatio;

    @SerializedName("continueTwoRatioClassInfo")
    public ArrayList<ContinueTwoRatioClassInfo> continueTwoRatioClassInfoList;
}
