/*
 * Looks up the title bar, list, refresh layout and status view of a CourseDetailStudentActivity
 * layout and assigns them to the activity's fields. The activity then uses them from initListener
 * and initOthers onward. Each view is required. A missing id or the wrong view class makes
 * construction fail, with the quoted field name in the message. unbind sets the fields back to
 * null.
 */
package com.elbevio.jazhanghui.teacher.correct.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.correct.view.custom.StatusView;
import com.elbevio.jazhanghui.teacher.correct.view.custom.TitleBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CourseDetailStudentActivity_ViewBinding<T extends CourseDetailStudentActivity> implements Unbinder {
  /**
   * Kept only until unbind, which nulls it and uses that null to reject a repeated call.
   */
  protected T target;

  @UiThread
  public CourseDetailStudentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mHomeworkCorrectDetailTitleBar = Utils.findRequiredViewAsType(source, R.id.homework_correct_detail_title_bar, "field 'mHomeworkCorrectDetailTitleBar'", TitleBar.class);
    target.mRvCourseDetail = Utils.findRequiredViewAsType(source, R.id.rv_course_detail, "field 'mRvCourseDetail'", RecyclerView.class);
    target.mCourseCorrectRefresh = Utils.findRequiredViewAsType(source, R.id.course_correct_refresh, "field 'mCourseCorrectRefresh'", PtrClassicFrameLayout.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", StatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHomeworkCorrectDetailTitleBar = null;
    target.mRvCourseDetail = null;
    target.mCourseCorrectRefresh = null;
    target.mStatusView = null;

    // Releasing the activity here lets it be collected even while this binder is still referenced.
    this.target = null;
  }
}
