/*
 * Assigns the three view fields of a CorrectActivity from a view tree and nulls them again on
 * unbind. Each lookup uses findRequiredViewAsType, which throws if the id is missing or the view
 * has another type; the quoted field name goes into that error.
 */
package com.elbevio.jazhanghui.teacher.correct.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.correct.view.custom.StatusView;
import com.elbevio.jazhanghui.teacher.correct.view.custom.TitleBar;

/**
 * Fills CorrectActivity's view fields from its layout and clears them again on unbind, in the
 * same form as the other bindings of this module.
 */
public class CorrectActivity_ViewBinding<T extends CorrectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CorrectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mFlCorrectContent = Utils.findRequiredViewAsType(source, R.id.fl_correct_content, "field 'mFlCorrectContent'", FrameLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", StatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlCorrectContent = null;
    target.mTitleBar = null;
    target.mStatusView = null;

    this.target = null;
  }
}
