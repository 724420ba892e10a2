/*
 * Base screen that wraps each layout in a shared action bar with a back button, a title and a
 * right-side action area, and shows fragments in its content frame. onCreate registers the
 * activity with ActivityManager and builds a progress dialog. onDestroy removes it from
 * ActivityManager, closes the dialog and cancels this activity's tasks. setContentView(int) must
 * run before any bar method, because the bar views are looked up in the wrapper it inflates.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.httpTask.TaskManager;
import com.elbevio.jazhanghui.teacher.utils.ActivityManager;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

public class BaseActionBarActivity extends FragmentActivity {
	private TextView homeBack;
	public LinearLayout actionContainer;
	protected ImageLoader imageloader;
	protected View rootView;

	protected Dialog progressDialog;
	protected Handler mHandler = new Handler();

	/**
	 * Forwards every message to the overridable handleMessage(Message), which does nothing by
	 * default, so subclasses only override that method.
	 */
	protected Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			BaseActionBarActivity.this.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager.getInstance().pushActivity(this);
		imageloader = ImageLoader.getInstance();
		progressDialog = DialogUtils.progerssDialogSigle(this);
		// A touch outside the dialog does not cancel it. A cancel that does happen, such as by the
		// back key, reaches progressDialogCancleCallback.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				progressDialogCancleCallback();
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Image loading resumes here and is paused again in onPause, so a hidden screen does not
		// keep loading.
		if (imageloader != null)
			imageloader.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (imageloader != null)
			imageloader.pause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// homeBack exists only after setContentView(int) ran.
		if (homeBack != null) {
			hidenHomeBack();
		}
		// actionContainer is set only by addRightAction or addMoreRightAction, so it stays null
		// when no right action was added.
		if (actionContainer != null) {
			actionContainer.removeAllViews();
		}

		// The dialog is closed while the window still exists. After that the activity leaves
		// ActivityManager's list and its pending tasks are cancelled.
		dismissWaitting();
		ActivityManager.getInstance().popActivity(this);
		TaskManager.cancelTask(this);
		super.onDestroy();

	}
	
	/**
	 * Reuses the fragment already registered under tag unless it is being removed, so args reach
	 * only a newly made fragment. The back-stack name carries the current time, which makes each
	 * entry distinct. commit must run before the activity saves its state, or the support library
	 * throws.
	 */
	public void openFragment(Class<? extends Fragment> clazz, Bundle args,String tag, boolean addToBackStack) {

		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		
		Fragment fragment = fragmentManager.findFragmentByTag(tag);
		if(null == fragment || fragment.isRemoving()) {

			fragment = Fragment.instantiate(this, clazz.getName(),args);
		}
		if (addToBackStack) {
			ft.addToBackStack("F#" + System.currentTimeMillis());
		}
		ft.replace(R.id.content, fragment, tag);
		ft.commit();
	}
	
	public void openFragment(Fragment fragment, String tag, boolean addToBackStack) {

		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		
		if (addToBackStack) {
			ft.addToBackStack("F#" + System.currentTimeMillis());
		}
		ft.replace(R.id.content, fragment, tag);
		ft.commit();
	}

	/**
	 * Inflates the action_bar wrapper, wires its back button to onBack and places resId inside its
	 * R.id.content frame. With resId 0 or less the frame stays empty for fragments. Inflating with
	 * the frame as parent but attachToRoot false gives the child the frame's layout params. The
	 * last call goes to the View overload, which is not overridden here, so it does not recurse.
	 */
	@Override
	public void setContentView(int resId) {
		LayoutInflater inflater = getLayoutInflater();
		rootView = inflater.inflate(R.layout.action_bar, null);
		homeBack = (TextView) rootView.findViewById(R.id.home_back);
		homeBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				onBack();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		if(resId > 0)
		{			
			FrameLayout content = (FrameLayout) rootView.findViewById(R.id.content);
			View rltView = inflater.inflate(resId, content, false);
			content.addView(rltView);
		}

		setContentView(rootView);
	}
	
	public View getRootView() {
		return rootView;
	}

	/**
	 * Because the bar is shown first, setting a title undoes an earlier hidenActionBar.
	 */
	public void setTitle(String title) {
		showActionBar();
		((TextView) findViewById(R.id.title)).setText(title);
	}

	/**
	 * Empty or null text shows only the nav_back arrow, and any text removes the arrow. The button
	 * is made visible either way.
	 */
	public void setBackText(String back) {
		homeBack.setText(back);
		if(StringUtil.isNullOrEmpty(back))
		{
			homeBack.setCompoundDrawablesWithIntrinsicBounds(R.drawable.nav_back, 0, 0, 0);
		}
		else
		{
			homeBack.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		showHomeBack();
	}
	
	public void showHomeBack() {
		homeBack.setVisibility(View.VISIBLE);
	}
	
	public void hidenHomeBack() {
		homeBack.setVisibility(View.GONE);
	}

	/**
	 * Replaces any right-side actions with view, while addMoreRightAction appends instead.
	 */
	public void addRightAction(View view) {
		actionContainer = (LinearLayout) findViewById(R.id.right_action_container);
		actionContainer.setVisibility(View.VISIBLE);
		actionContainer.removeAllViews();
		actionContainer.addView(view);
	}
	
	public void addMoreRightAction(View view) {
		actionContainer = (LinearLayout) findViewById(R.id.right_action_container);
		actionContainer.setVisibility(View.VISIBLE);
		actionContainer.addView(view);
	}

	/**
	 * Does nothing until a right action has been added.
	 */
	public void hidenRightAction() {
		if(actionContainer != null)
		{
			actionContainer.setVisibility(View.GONE);
		}
	}

	public void hidenActionBar() {
		findViewById(R.id.action_bar_layout).setVisibility(View.GONE);
	}

	public void showActionBar() {
		findViewById(R.id.action_bar_layout).setVisibility(View.VISIBLE);
	}

	protected void onBack() {
		this.finish();
	}

	protected void handleMessage(Message msg) {
	}

	/**
	 * The isShowing check keeps repeated calls from showing the dialog twice.
	 */
	public void showWaitting() {
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	public void dismissWaitting() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	protected void progressDialogCancleCallback() {
	}

	protected void closeSoftInputMethod(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);  	
	}

	/**
	 * When CommonUtils.isFastDoubleClick flags an ACTION_DOWN, the event is reported as handled
	 * but never dispatched, so no view gets the press. An exception during dispatch is printed,
	 * and the event is then reported as unhandled.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean dispatch = false;
		try {
			if (ev.getAction() == MotionEvent.ACTION_DOWN
					&& CommonUtils.isFastDoubleClick()) {
				dispatch = true;
			} else {
				dispatch = super.dispatchTouchEvent(ev);
			}
		} catch (Exception e) {
			e.printStackTrace();
			dispatch = false;
		}
		return dispatch;
	}

}
