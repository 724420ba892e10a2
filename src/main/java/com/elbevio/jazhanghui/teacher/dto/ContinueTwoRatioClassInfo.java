/*
 * Per-class row for the continue-two ratio: class identity and time, students on read, the class
 * ratio as a float and the continuing student count.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContinueTwoRatioClassInfo extends MyThreeRateClassInfo implements Serializable {
    @SerializedName("classId")
    public String classId;
    @SerializedName("className")
    public String className;
    @SerializedName("classTime")
    public String classTime;

    @SerializedName("stuOnRead")
    public int stuOnRead;
    @SerializedName("claContinueTwoRatio")
    public float claContinueTwoRatio;
    @SerializedName("continueTwoStuCount")
    public int continueTwoStuCount;

    /**
     * Passes the fixed value 3 to the MyThreeRateClassInfo constructor; the sibling row classes
     * pass 0 and 2.
     */
    ContinueTwoRatioClassInfo() {
        super(3);
    }
}
