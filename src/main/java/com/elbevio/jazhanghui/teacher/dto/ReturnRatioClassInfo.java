/*
 * Holds one class's withdrawal figures as a refund-type rate row.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReturnRatioClassInfo extends MyThreeRateClassInfo implements Serializable {

    @SerializedName("classId")
    public String classId;

    @SerializedName("className")
    public String className;

    @SerializedName("classTime")
    public String classTime;

    @SerializedName("studentCount")
    public int studentCount;

    @SerializedName("claReturnRatio")
    public float claReturnRatio;

    @SerializedName("sumReturnReg")
    public int sumReturnReg;

    /**
     * Sets type to TYPE_REFUND, which is 1; Gson calls a no-argument constructor when one exists,
     * so rows read from JSON get this type unless the JSON carries a type key.
     */
    ReturnRatioClassInfo() {
        super(TYPE_REFUND);
    }

}
