/*
 * A reply that carries a list of CourseBean lesson entries in data, alongside the inherited status
 * fields.
 */
package com.elbevio.jazhanghui.teacher.correct.model.bean;

import java.util.List;

public class CorrectCourseListBean extends BaseBean {

    public List<CourseBean> data;

    @Override
    public String toString() {
        return "CorrectCourseListBean{" +
                "mCourseBeanList=" + data +
                '}';
    }
}
