/*
 * Describes one class a teacher runs, mapped from JSON: names, term, time, room, area, subject and
 * grade ids, plus int flags for live, active, exam, dual-teacher live and correction tasks. Nested
 * enums name the two-valued codes, with NO and YES at ordinals 0 and 1.
 */
package com.elbevio.jazhanghui.teacher.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyClassInfo implements Serializable{
    private static final long serialVersionUID = 6735369915170612512L;

    /*
     * 班级类型，0短期 1长期
     */
    @SerializedName("termType")
    public int termType;

	@SerializedName("venueName")
    public String venueName;
	@SerializedName("className")
    public String className;
	
	@SerializedName("classId")
    public String classId;
	
	@SerializedName("classTimeName")
    public String classTimeName;
	
	@SerializedName("classTermName")
    public String classTermName;
	
	@SerializedName("classroomName")
    public String classroomName;
	
	@SerializedName("classArea")
    public String address;
	
	@SerializedName("subjectId")
    public String subjectId;
	
	@SerializedName("gradeId")
    public String gradeId;
	
	@SerializedName("classYear")
    public String classYear;
	
	@SerializedName("liveClass")
    public int isLiveClass;
	
	@SerializedName("isActive")
    public int isActiveClass;
	
	@SerializedName("isExam")
    public int isExamClass;
	
	/**
	 * The key doubleTeacherLliveClass is spelled as the server sends it; a different spelling
	 * would leave the field at 0.
	 */
	@SerializedName("doubleTeacherLliveClass")
    public int isDoubleTeacherLliveClass;
	
	@SerializedName("classLevelId")
    public String classLevelId;

	@SerializedName("correctTask")
	public int correctTask;

	public enum LiveClass{
		NO,		//不是直播班
		YES		//是直播班
	}

	public enum ActiveClass{
		NO,
		YES
	}

	public enum ExamClass{
        NO,
        YES
    }

	public enum DoubleTearcherLiveClass{
		NO,		//不是双师直播班
		YES		//是双师直播班
	}
	
	/**
	 * Ordinals follow termType's codes, SHORT_TERM_CLASS at 0 and LONG_TERM_CLASS at 1, so
	 * reordering these constants breaks any comparison of termType with ordinal().
	 */
	public enum ClassTermType{
		SHORT_TERM_CLASS,/*短期班*/
		LONG_TERM_CLASS/*长期班*/
	}
}
