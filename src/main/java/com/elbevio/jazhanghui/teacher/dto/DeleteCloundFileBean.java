/*
 * Result of a cloud file delete: the ids that succeeded and those that failed, read from the keys
 * successId and failId.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeleteCloundFileBean implements Serializable {

    private static final long serialVersionUID = -7193670872554587732L;

    @SerializedName("successId")
    public List<String> successIds;

    @SerializedName("failId")
    public List<String> failIds;

}
