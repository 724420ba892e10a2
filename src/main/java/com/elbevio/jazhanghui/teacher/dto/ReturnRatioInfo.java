/*
 * Gives a teacher's overall return ratio as a float, with the per-class rows behind it read from
 * the key returnRatioClassInfo.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ReturnRatioInfo implements Serializable {

    @SerializedName("teacherId")
    public String teacherId;

    /**
     * 退班率
     */
    @SerializedName("returnRatio")
    public float returnRatio;

    @SerializedName("returnRatioClassInfo")
    public ArrayList<ReturnRatioClassInfo> returnRatioClassInfoList;
}
