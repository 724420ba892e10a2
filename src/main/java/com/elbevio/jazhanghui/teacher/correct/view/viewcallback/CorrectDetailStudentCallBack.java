/*
 * Delivers one CorrectDetailBean to the view, alongside the page-state changes it inherits.
 */
package com.elbevio.jazhanghui.teacher.correct.view.viewcallback;

import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectDetailBean;

public interface CorrectDetailStudentCallBack extends BaseCallBack {
    void setDetailStudentViewCallback(CorrectDetailBean correctDetailBean);
}
