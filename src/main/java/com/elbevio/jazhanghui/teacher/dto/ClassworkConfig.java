/*
 * Plain holder of subject, grade, year, term, class and lesson selections; totalLesson and
 * passedLesson start at zero.
 */
package com.elbevio.jazhanghui.teacher.dto;

public class ClassworkConfig {

    public String subjectId;
    public String gradeId;
    public int year;
    public String termId;
    public String classId;
    public int lessonIndex;
    public String classLevelId;
    public int totalLesson = 0;
    public int passedLesson = 0;
}
