/*
 * Serializable praise summary filled by Gson: the JSON totalTeacherPraise count is stored as
 * totalPraise, and the studentList entries become GoodFromUser objects.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodFrom implements Serializable{

    private static final long serialVersionUID = 1L;

    @SerializedName("totalTeacherPraise")
    public int totalPraise;

    @SerializedName("studentList")
    public ArrayList<GoodFromUser> users;
}
