package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds only the url from the upload response.
 */
public class UpLoadFile implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("url")
    public String url;
    
}
