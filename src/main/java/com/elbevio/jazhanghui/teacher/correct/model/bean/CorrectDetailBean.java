/*
 * A reply with lesson-level counts (completed, nosubmit, uncorrect) and a student list. Gson fills
 * each field from the JSON key named in its annotation.
 */
package com.elbevio.jazhanghui.teacher.correct.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CorrectDetailBean extends BaseBean {

    @SerializedName("completed")
    public int completed;

    @SerializedName("nosubmit")
    public int nosubmit;

    @SerializedName("uncorrect")
    public int uncorrect;

    @SerializedName("studentlist")
    public ArrayList<DetailStudentBean> studentlist;
}
