/*
 * Name and int value pair with a selection flag.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataItem implements Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public int value;
    /**
     * Not annotated; starts false until set.
     */
    public boolean isSelected;
}
