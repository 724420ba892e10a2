/*
 * Per-class full-ratio row: class identity and time, students on read, the ratio as a float and
 * the student limit.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FullRatioClassInfo extends MyThreeRateClassInfo implements Serializable {
    @SerializedName("classId")
    public String classId;
    @SerializedName("className")
    public String className;
    @SerializedName("classTime")
    public String classTime;

    @SerializedName("stuOnRead")
    public int stuOnRead;
    @SerializedName("clafullClassRatio")
    public float clafullClassRatio;
    @SerializedName("limitStuCnt")
    public int limitStuCnt;

    /**
     * Passes the fixed value 0 to MyThreeRateClassInfo; the sibling row classes pass 2 and 3.
     */
    FullRatioClassInfo() {
        super(0);
    }
}
