package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * longurl and tinyurl map to the camel-case fields.
 */
public class UrlBean implements Serializable{
    private static final long serialVersionUID = 1L;

    @SerializedName("longurl")
    public String longUrl;

    @SerializedName("tinyurl")
    public String tinyUrl;

}
