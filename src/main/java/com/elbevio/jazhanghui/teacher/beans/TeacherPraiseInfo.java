/*
 * Plain holder for one student's praise of a teacher: avatar, name and praise count.
 */
package com.elbevio.jazhanghui.teacher.beans;

public class TeacherPraiseInfo {

    /**
     * 给老师点赞的同学头像
     */
    public String studentImg;

    /**
     * 给老师点赞的同学姓名
     */
    public String studentName;

    /**
     * 给老师点赞的数量
     */
    public int num;
}
