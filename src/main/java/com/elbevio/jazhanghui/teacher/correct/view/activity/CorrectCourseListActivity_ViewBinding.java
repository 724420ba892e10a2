/*
 * Binds four views of a CorrectCourseListActivity layout into the activity's fields when
 * constructed, and sets them back to null in unbind. Each lookup goes through
 * Utils.findRequiredViewAsType. It fails when the id is missing from the source view or the view
 * is not of the requested class. The quoted field name is only used in that failure message, so a
 * broken layout is reported against the field that needed it.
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

public class CorrectCourseListActivity_ViewBinding<T extends CorrectCourseListActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards, which is how a second unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public CorrectCourseListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRvCourseListStatus = Utils.findRequiredViewAsType(source, R.id.rv_course_list_status, "field 'mRvCourseListStatus'", RecyclerView.class);
    target.mHomeworkCorrectTitleBar = Utils.findRequiredViewAsType(source, R.id.homework_correct_title_bar, "field 'mHomeworkCorrectTitleBar'", TitleBar.class);
    target.mPtrRefresh = Utils.findRequiredViewAsType(source, R.id.correct_homework_ptr_refresh, "field 'mPtrRefresh'", PtrClassicFrameLayout.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", StatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvCourseListStatus = null;
    target.mHomeworkCorrectTitleBar = null;
    target.mPtrRefresh = null;
    target.mStatusView = null;

    // Dropping the reference lets the activity be collected even if this binder object is still
    // held somewhere.
    this.target = null;
  }
}
