/*
 * Serializable response filled by Gson. It combines a ClassList, a ClassDate, a list of RecordList
 * answer rows and one CompleteRecordList; each stays null when its key is absent.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryStudentLessonComplete implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("classList")
    public ClassList classList;

    @SerializedName("classdate")
    public ClassDate classdate;

    @SerializedName("recordList")
    public ArrayList<RecordList> recordList;

    @SerializedName("completeRecordList")
    public CompleteRecordList completeRecordList;

}
