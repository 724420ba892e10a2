/*
 * Generic page of history data filled by Gson: totalPage, and the completeRecordList items as an
 * ArrayList of T.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ScoreHistoryPageData<T> implements Serializable{
    private static final long serialVersionUID = -8480601026700327492L;

    @SerializedName("totalPage")
    public int totalPage;

    @SerializedName("completeRecordList")
    public ArrayList<T> data;

}
