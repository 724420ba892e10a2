/*
 * A base row that pairs any main view with an ImageView icon. It supplies a plain ImageView as the
 * icon and adds helpers to show or hide the icon and to change the background.
 */
package com.elbevio.jazhanghui.teacher.views.iconview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.elbevio.jazhanghui.teacher.activity.R;

public abstract class IconView<T extends View> extends TwoViews<T, ImageView> {

	public IconView(Context context) {
		super(context);
	}

	public IconView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IconView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	@Override
	protected ImageView createIconView(Context context, AttributeSet attrs) {
		return new ImageView(context);
	}

	public void setIcon(int resId) {
		// R.id.invalidResId acts as a "no icon" marker; GONE also gives up the icon's layout
		// space.
		if (resId == R.id.invalidResId) {
			ivIcon.setVisibility(View.GONE);
		} else {
			ivIcon.setVisibility(View.VISIBLE);
			ivIcon.setImageResource(resId);
		}
	}

	public void setBgRes(int resid){
		// The padding is saved first because setBackgroundResource may replace it with the
		// drawable's own padding.
		int t = getPaddingTop();
		int r = getPaddingRight();
		int b = getPaddingBottom();
		int l = getPaddingLeft();
		setBackgroundResource(resid);
		setPadding(l,t,r,b);
	}
}
