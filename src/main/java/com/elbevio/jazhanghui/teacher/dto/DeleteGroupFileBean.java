/*
 * Same shape as DeleteCloundFileBean, but its successIds and failIds are read from the keys
 * successCode and failCode, so the two are not interchangeable.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeleteGroupFileBean implements Serializable {

    private static final long serialVersionUID = -7609226673153775322L;

    @SerializedName("successCode")
    public List<String> successIds;

    @SerializedName("failCode")
    public List<String> failIds;


}
