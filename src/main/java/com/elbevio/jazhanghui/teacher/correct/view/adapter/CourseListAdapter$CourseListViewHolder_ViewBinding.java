/*
 * Fills the status and title text fields of a course-list row holder from its item view by
 * resource id, and sets them back to null on unbind. A missing id or a wrong view type makes the
 * lookup throw.
 */
package com.elbevio.jazhanghui.teacher.correct.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.teacher.activity.R;

public class CourseListAdapter$CourseListViewHolder_ViewBinding<T extends CourseListAdapter.CourseListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CourseListAdapter$CourseListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvCourseListItemStatus = Utils.findRequiredViewAsType(source, R.id.tv_course_list_item_status, "field 'mTvCourseListItemStatus'", TextView.class);
    target.mTvCourseListItemText = Utils.findRequiredViewAsType(source, R.id.tv_course_list_item_text, "field 'mTvCourseListItemText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCourseListItemStatus = null;
    target.mTvCourseListItemText = null;

    this.target = null;
  }
}
