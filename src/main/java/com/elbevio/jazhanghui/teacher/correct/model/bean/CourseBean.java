/*
 * One lesson entry inside CorrectCourseListBean, holding taskNotStart, lessonNum and lessonId as
 * plain strings.
 */
package com.elbevio.jazhanghui.teacher.correct.model.bean;

import java.io.Serializable;

public class CourseBean implements Serializable {

    public String taskNotStart;

    public String lessonNum;

    public String lessonId;
    @Override
    public String toString() {
        return "CourseBean{" +
                "taskNotStart='" + taskNotStart + '\'' +
                ", lessonNum='" + lessonNum + '\'' +
                '}';
    }
}
