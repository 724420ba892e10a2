/*
 * Delivers a list of CourseBean items to the view, alongside the page-state changes it inherits.
 */
package com.elbevio.jazhanghui.teacher.correct.view.viewcallback;

import com.elbevio.jazhanghui.teacher.correct.model.bean.CourseBean;

import java.util.List;

public interface CorrectCourseListCallBack extends BaseCallBack {
    void setCourseList(List<CourseBean> courseBeanList);
}
