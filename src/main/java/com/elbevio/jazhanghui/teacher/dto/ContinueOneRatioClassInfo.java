/*
 * Per-class row for the continue-one ratio: class identity and time, students on read, the class
 * ratio as a float and the continuing student count.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContinueOneRatioClassInfo extends MyThreeRateClassInfo implements Serializable {
    @SerializedName("classId")
    public String classId;
    @SerializedName("className")
    public String className;
    @SerializedName("classTime")
    public String classTime;

    @SerializedName("stuOnRead")
    public int stuOnRead;
    @SerializedName("claContinueOneRatio")
    public float claContinueOneRatio;
    @SerializedName("continueStuCount")
    public int continueStuCount;

    /**
     * Passes the fixed value 2 to the MyThreeRateClassInfo constructor; the sibling row classes
     * pass 0 and 3.
     */
    ContinueOneRatioClassInfo() {
        super(2);
    }
}
