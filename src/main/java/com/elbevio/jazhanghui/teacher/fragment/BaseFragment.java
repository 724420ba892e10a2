/*
 * Base fragment that wraps a subclass layout in a shared frame with a title bar. onAttach keeps
 * the activity and onCreate builds the progress dialog. onCreateView inflates base_fragment,
 * creates a TitleBar over it with this fragment as its click listener, and inflates getLayout()
 * into ll_base_container unless it returns R.id.invalidResId. findViewById then searches only that
 * child layout, and the title-button helpers forward to the TitleBar.
 */
package com.elbevio.jazhanghui.teacher.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elbevio.jazhanghui.teacher.views.TitleBar.OnTitleClickListner;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.views.TitleBar;

public abstract class BaseFragment extends Fragment implements OnTitleClickListner {
	private static final String TAG = BaseFragment.class.getSimpleName();
	/**
	 * Tag given to the button added by enableBackButton; onTitleClicked receives it as its tag
	 * argument.
	 */
	public final static int TAG_BACK = 1;

	protected TitleBar titleBar;

	protected LayoutInflater inflater;
	protected View rootView;
	protected View childView;
	protected LinearLayout llContainer;

	protected Handler handler = new Handler();
	private Dialog progressDialog;
	/**
	 * Set in onAttach, so it is available earlier than the views.
	 */
	protected Activity activity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The dialog is built in onCreate, so showWaitting works from here on, even before
		// onCreateView.
		progressDialog = DialogUtils.progerssDialogSigle(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.base_fragment, null);
		initView(rootView);
		return rootView;
	}

	private void initView(View view) {
		// Replaces the field with the activity's inflater; child layouts are inflated with it, not
		// with the inflater passed to onCreateView.
		inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		titleBar = new TitleBar(getActivity(), rootView, this);
		llContainer = (LinearLayout) view.findViewById(R.id.ll_base_container);
		// The sentinel from the default getLayout means no child view is added and childView stays
		// null.
		if (getLayout() != R.id.invalidResId) {
			childView = inflater.inflate(getLayout(), null);
			// MATCH_PARENT on both axes makes the child fill the container below the title bar.
			android.widget.LinearLayout.LayoutParams param = new android.widget.LinearLayout.LayoutParams(
					android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);

			llContainer.addView(childView, param);
		}
	}

	protected void hideTitleBarLayout() {
		rootView.findViewById(R.id.customTitile).setVisibility(View.GONE);
	}

	/**
	 * Searches only the subclass layout, not the title bar; it returns null when no child layout
	 * was inflated.
	 */
	protected View findViewById(int resId) {
		return childView != null ? childView.findViewById(resId) : null;
	}

	protected void showWaitting() {
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	protected void dismissWaitting() {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onTitleClicked(View v, int tag) {
		switch (tag) {
		}
	}

	protected int getLayout() {
		return R.id.invalidResId;
	}

	/**
	 * Padding of 20, 14, 30 and 14 dp is converted to pixels by DensityUtil before it is applied.
	 * If this is called before onCreateView, titleBar is null and addLeftTitleButton drops the
	 * button silently.
	 */
	protected void enableBackButton() {
		ImageView btn = new ImageView(getActivity());
		btn.setImageResource(R.drawable.icon_menu);
		btn.setPadding(DensityUtil.dip2px(20), DensityUtil.dip2px(14), DensityUtil.dip2px(30), DensityUtil.dip2px(14));
		addLeftTitleButton(btn, TAG_BACK);
	}

	protected void addRightTitleButton(int resId, int tag) {
		// Each title helper does nothing while titleBar is null, that is, until onCreateView has
		// run.
		if (titleBar != null) {
			titleBar.addRightTitleButton(resId, tag);
		}
	}

	protected void addRightTitleButton(View view, int tag) {
		if (titleBar != null) {
			titleBar.addRightTitleButton(view, tag);
		}
	}

	protected void addRightTitleButton(View view, int tag, android.widget.LinearLayout.LayoutParams lay) {
		if (titleBar != null) {
			titleBar.addRightTitleButton(view, tag, lay);
		}
	}

	protected void addLeftTitleButton(int resId, int tag) {
		if (titleBar != null) {
			titleBar.addLeftTitleButton(resId, tag);
		}
	}

	protected void addLeftTitleButton(View view, int tag) {
		if (titleBar != null) {
			titleBar.addLeftTitleButton(view, tag);
		}
	}

	protected void addLeftTitleButton(View view, int tag, android.widget.LinearLayout.LayoutParams lay) {
		if (titleBar != null) {
			titleBar.addLeftTitleButton(view, tag, lay);
		}
	}

	protected void hideTitleButton(int tag) {
		if (titleBar != null) {
			titleBar.hideTitleButton(tag);
		}
	}

	protected void disableTitleButton(int tag) {
		if (titleBar != null) {
			titleBar.disableTitleButton(tag);
		}
	}

	protected void enableTitleButton(int tag) {
		if (titleBar != null) {
			titleBar.enableTitleButton(tag);
		}
	}

	protected void showTitleButton(int tag) {
		if (titleBar != null) {
			titleBar.showTitleButton(tag);
		}
	}

	/**
	 * There is no null check here, unlike the button helpers, so this needs onCreateView to have
	 * run.
	 */
	public void setTitle(String title) {
		titleBar.setTitle(title);
	}
}
