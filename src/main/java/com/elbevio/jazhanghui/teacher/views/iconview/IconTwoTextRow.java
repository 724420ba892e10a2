/*
 * Builds a row with a large label on the left, a smaller second text to its right, and an icon
 * pinned to the right edge. createMainView places both TextViews in a RelativeLayout and keeps
 * them in fields. The two layout-param hooks align that layout to the left and the icon to the
 * right, both centred vertically. The children copy the row's drawable state, so pressed and
 * enabled selectors reach their text and icon. Every setter works on the TextView fields, so
 * createMainView must have run before they are called.
 */
package com.elbevio.jazhanghui.teacher.views.iconview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

public class IconTwoTextRow extends IconView<RelativeLayout>{
	/**
	 * The ids only need to differ inside this layout, because the second text's RIGHT_OF rule
	 * finds the label by id 1.
	 */
	private static final int RES_ID_TEXT_LEFT = 1;
	private static final int RES_ID_TEXT_RIGHT = 2;
	private static final int SECOND_TEXT_MARGIN = DensityUtil.dip2px(10);
	private TextView tvFirst;
	private TextView tvSecond;

	public IconTwoTextRow(Context context) {
		super(context);
	}

	public IconTwoTextRow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected RelativeLayout createMainView(Context context, AttributeSet attrs) {
		RelativeLayout layout = new RelativeLayout(context);
		layout.setDuplicateParentStateEnabled(true);
		tvFirst = new TextView(context);
		tvFirst.setId(RES_ID_TEXT_LEFT);
		// The dimension resource is already in pixels, so COMPLEX_UNIT_PX keeps it from being
		// scaled again.
		tvFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.LargeTextSize));
		tvFirst.setTextColor(Color.BLACK);
		tvFirst.setGravity(Gravity.CENTER_VERTICAL);
		tvFirst.setDuplicateParentStateEnabled(true);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		layout.addView(tvFirst, layoutParams);
		if (attrs != null) {
			// Only a resource reference in android:text is read; a literal string gives 0 and
			// leaves the label empty.
			int resId = attrs.getAttributeResourceValue(
					"http://schemas.android.com/apk/res/android", "text", 0);
			if (resId != 0) {
				String text = context.getString(resId);
				tvFirst.setText(text);
			}
		}
		tvSecond = new TextView(context);
		tvSecond.setId(RES_ID_TEXT_RIGHT);
		tvSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.SmallTextSize));
		tvSecond.setTextColor(Color.BLACK);
		tvSecond.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		tvSecond.setDuplicateParentStateEnabled(true);
		// Full width plus RIGHT_OF makes the second text span from the label's right edge to the
		// layout's right edge, less both margins.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, RES_ID_TEXT_LEFT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.setMargins(SECOND_TEXT_MARGIN, 0, SECOND_TEXT_MARGIN, 0);
		layout.addView(tvSecond, params);
		return layout;
	}

	@Override
	protected ImageView createIconView(Context context, AttributeSet attrs) {
		ImageView iv = super.createIconView(context, attrs);
		iv.setDuplicateParentStateEnabled(true);
		return iv;
	}

	@Override
	protected void setMainViewLayoutParams(RelativeLayout.LayoutParams mainPrams) {
		mainPrams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		mainPrams.addRule(RelativeLayout.CENTER_VERTICAL);
		mainPrams.rightMargin = DensityUtil.dip2px(10);
	}

	@Override
	protected void setIconLayoutParams(RelativeLayout.LayoutParams iconPrams) {
		iconPrams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		iconPrams.addRule(RelativeLayout.CENTER_VERTICAL);
	}

	/**
	 * The one-argument setTextSize takes sp, unlike the pixel size set in createMainView.
	 */
	public void setMainTextSize(float textSize){
		if(tvFirst != null){
			tvFirst.setTextSize(textSize);
		}
	}
	/**
	 * Unlike setMainTextSize there is no null check here, so tvFirst must already exist.
	 */
	public final void setText(CharSequence text) {
		tvFirst.setText(text);
	}

	public final void setSecondText(CharSequence text) {
		tvSecond.setText(text);
	}

	public void setTextColor(ColorStateList colors) {
		tvFirst.setTextColor(colors);
	}

	public void setTextColor(int colors) {
		tvFirst.setTextColor(colors);
	}

	public void setSecondTextColor(ColorStateList colors) {
		tvSecond.setTextColor(colors);
	}

	public void setSecondTextColor(int colors) {
		tvSecond.setTextColor(colors);
	}

	public void setMovementMethodSecond(MovementMethod movement) {
		tvSecond.setMovementMethod(movement);
	}

	/**
	 * @param enabled
	 *            view要完美的支持EnabledSelector和PressedSelector，必须同时满足两点：
	 *            1. 要让所有子视图都继承父视图的背景，这样EnabledSelector和PressedSelector对用户才是不可见的。
	 *            在xml代码中加入 android:duplicateParentState="true".
	 *            2. 要让所有子视图都复制父视图的状态，这样子视图所显示的文字图片才能正确响应Selector的状态。
	 *            从外界调用setDuplicateParentStateEnabled(boolean)
	 *            的时候，应该分别对每个子视图（包括子视图的所有子视图递归地）都调用一次
	 *            setDuplicateParentStateEnabled(boolean)。
	 *
	 *说明：对于这个用户自定义控件，点击以后需要调用setDuplicateParentStateEnabled(true)
	 */
	@Override
	public void setDuplicateParentStateEnabled(boolean enabled) {
		// Only the two text children get the flag; the row itself and the icon are left as they
		// are.
		tvFirst.setDuplicateParentStateEnabled(enabled);
		tvSecond.setDuplicateParentStateEnabled(enabled);
	}

	public TextView getSecondText() {
		return tvSecond;
	}

	public boolean isSecondTextSetted(String def) {
		// Whitespace-only text counts as unset, so "  " gives false, and text equal to def also
		// gives false; "abc" with def "x" gives true.
		String text = tvSecond.getText().toString();
		return !(text == null 
				|| StringUtil.isNullOrEmpty(text.trim()) 
				|| text.equals(def));
	}

	public void secondTextAlignRight() {
		// This replaces the whole gravity, so the vertical centring set in createMainView is lost.
		tvSecond.setGravity(Gravity.RIGHT);
	}

}
