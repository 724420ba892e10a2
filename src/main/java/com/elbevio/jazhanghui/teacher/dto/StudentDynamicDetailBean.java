/*
 * Carries a push notice text, an int status and the list of students it concerns, each with name,
 * id and photo.
 */
package com.elbevio.jazhanghui.teacher.dto;

import java.io.Serializable;
import java.util.List;

public class StudentDynamicDetailBean implements Serializable{

    /**推送通知内容*/
    public String noticeContent;

    /**1、全部点讲过，2、未点讲*/
    public int status;

    public List<StudentDetail> xydtStudents;

    public class StudentDetail implements Serializable{

        /**学生名*/
        public String studentName;

        /**学生编号*/
        public String studentId;

        /**学生头像*/
        public String studentPhoto;
    }

}
