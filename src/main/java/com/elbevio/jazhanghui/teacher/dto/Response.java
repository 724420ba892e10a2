/*
 * Generic envelope for API replies mapped by Gson: the rlt success flag, an error code and
 * message, and the payload typed by S.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 接口返回的通用结构
 *
 * @param <S> data字段对应的数据结构
 */
public class Response<S> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 是否成功
     */
    @SerializedName("rlt")
    public boolean result;

    /**
     * 错误码
     */
    @SerializedName("code")
    public String code;

    /**
     * 错误消息
     */
    @SerializedName("message")
    public String message;

    /**
     * 数据
     */
    @SerializedName("data")
    public S data;
}
