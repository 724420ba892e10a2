/*
 * Fills the three view fields of a course-detail row holder from its item view by resource id, and
 * sets them back to null on unbind. Each findRequiredViewAsType lookup throws if the id is missing
 * from the view or belongs to another view type, so the row layout must contain all three.
 */
package com.elbevio.jazhanghui.teacher.correct.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.teacher.activity.R;

public class CourseDetailAdapter$CourseDetailViewHolder_ViewBinding<T extends CourseDetailAdapter.CourseDetailViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CourseDetailAdapter$CourseDetailViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvCourseListItemStatus = Utils.findRequiredViewAsType(source, R.id.tv_course_list_item_status, "field 'mTvCourseListItemStatus'", TextView.class);
    target.mIvCourseDetailItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_course_detail_item_icon, "field 'mIvCourseDetailItemIcon'", ImageView.class);
    target.mTvCourseListItemText = Utils.findRequiredViewAsType(source, R.id.tv_course_list_item_text, "field 'mTvCourseListItemText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled below and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCourseListItemStatus = null;
    target.mIvCourseDetailItemIcon = null;
    target.mTvCourseListItemText = null;

    this.target = null;
  }
}
