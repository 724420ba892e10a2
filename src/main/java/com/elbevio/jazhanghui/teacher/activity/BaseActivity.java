/*
 * Base screen for activities that use the TitleBar view instead of a fragment host. After any
 * setContentView overload, a TitleBar is built with this activity as its click listener when
 * isHasTitleBar returns true, and the title helpers forward to it. Buttons report clicks by tag:
 * TAG_BACK finishes the activity and TAG_RIGHT calls the handleRightClick hook. Creation registers
 * the activity with ActivityManager and builds a progress dialog. Destruction unregisters it,
 * cancels its tasks and clears the image cache.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.httpTask.TaskManager;
import com.elbevio.jazhanghui.teacher.utils.ActivityManager;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.views.TitleBar;

public abstract class BaseActivity extends Activity implements TitleBar.OnTitleClickListner{
	protected TitleBar titleBar;
    protected LayoutInflater inflater;
    protected Dialog progressDialog;
    protected Handler handler  = new Handler();
   
    public static final int TAG_BACK = 1;
    public static final int TAG_RIGHT = 2;
    
	/**
	 * Counts the requests that currently hold the progress dialog open through
	 * showMoreReqWaitting.
	 */
	private int reqCount = 0;	
	
    /**
     * TAG is the full class name and logTag the simple one. CTX is this activity and is later
     * passed to TaskManager.cancelTask.
     */
    public String TAG;
    public BaseActivity CTX;
    
    protected String logTag;

    /** 图片缓存 */
    private ImageLoader imageloader;

    /**
     * Any Throwable from finish or handleRightClick is swallowed, so it does not propagate out of
     * the click.
     */
    @Override
    public void onTitleClicked(View v, int tag) {
    	switch (tag) {
		case TAG_BACK:
			try {
				finish();
			} catch (Throwable e) {
			}
			break;

		case TAG_RIGHT:
			try {
				handleRightClick();
			} catch (Throwable e) {
			}
			break;
		default:
			break;
		}
    }
    
    protected void handleRightClick(){
    	
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	logTag = getClass().getSimpleName();
        super.onCreate(savedInstanceState);
        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        progressDialog = DialogUtils.progerssDialogSigle(this);
        
        imageloader = ImageLoader.getInstance();
        ActivityManager.getInstance().pushActivity(this);
        CTX = this;
        TAG = this.getClass().getName();
    }
    
    /**
     * Hides the layout's R.id.customTitile view directly, so it works whether or not titleBar was
     * built.
     */
    public void hideTitleBar(){
    	findViewById(R.id.customTitile).setVisibility(View.GONE);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }
    
    @Override
    public void setContentView(int layout) {
    	super.setContentView(layout);
    	// The title bar is built only after the content is set. A subclass that returns false from
    	// isHasTitleBar leaves titleBar null, and the button helpers then do nothing.
    	if (isHasTitleBar()) {
    		postSetContentView();
		}
    	
    }
    
    @Override
    public void setContentView(View view) {
    	super.setContentView(view);
    	if (isHasTitleBar()) {
    		postSetContentView();
		}
    }
    
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
    	super.setContentView(view, params);
    	if (isHasTitleBar()) {
    		postSetContentView();
		}
    }
    
    private void postSetContentView(){
        titleBar = new TitleBar(this,this);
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
	
	/**
	 * Pairs with dismissMoreReqWaitting for overlapping requests. Two calls raise reqCount to 2.
	 * The first dismiss lowers it to 1 and keeps the dialog, and the second reaches 0 and closes
	 * it.
	 */
	protected void showMoreReqWaitting() {
		reqCount ++;
		showWaitting();
	}

	protected void dismissMoreReqWaitting() {
		reqCount --;
		if(reqCount <= 0){
			dismissWaitting();
		}
	}
    
    @Override 
    protected void onStart(){
    	super.onStart();
    }

    @Override
    protected void onResume() {

        super.onResume();
        if(imageloader != null)
        	imageloader.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(imageloader != null)
        	imageloader.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * ImageLoader.getInstance returns a shared singleton, so clearing its memory cache drops
     * cached bitmaps for every screen. The isInited check avoids touching it before it has been
     * configured.
     */
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	if(imageloader != null){
    		if(imageloader.isInited()){
    			imageloader.clearMemoryCache();
    		}
    	}
    	
    	ActivityManager.getInstance().popActivity(this);
    	TaskManager.cancelTask(CTX);
    	dismissWaitting();
    }
    
    /**
     * The back arrow gets 20dp left, 14dp top and bottom and 30dp right padding, and it is tagged
     * TAG_BACK so a click finishes the activity.
     */
    protected void enableBackButton(){
    	ImageView backBtn = new ImageView(this);
		backBtn.setImageResource(R.drawable.nav_back);
		backBtn.setPadding(DensityUtil.dip2px(20), DensityUtil.dip2px(14),DensityUtil.dip2px(30),DensityUtil.dip2px(14));
        addLeftTitleButton(backBtn, TAG_BACK);
    }
    
    /**
     * Tagged TAG_RIGHT, so a click reaches handleRightClick.
     */
    protected void enableRightButton(){
    	ImageView rightBtn = new ImageView(this);
    	rightBtn.setImageResource(R.drawable.nav_sreash);
        addRightTitleButton(rightBtn, TAG_RIGHT);
    }
    
    /**
     * The button helpers do nothing while titleBar is null, that is, before setContentView or when
     * isHasTitleBar returns false.
     */
    protected void addRightTitleButton(int drawable,int tag){
    	if(titleBar != null){
    		titleBar.addRightTitleButton(drawable,tag);
    	}
    }
    
    /**
     * Overwrites the view's padding with 20dp left and right and none above or below. The overload
     * that takes LayoutParams leaves padding alone.
     */
    protected void addRightTitleButton(View rightBtn,int tag){
    	rightBtn.setPadding(DensityUtil.dip2px(20), 0, DensityUtil.dip2px(20), 0);
    	if(titleBar != null){
    		titleBar.addRightTitleButton(rightBtn,tag);
    	}
    }
    
    protected void addRightTitleButton(View rightBtn,int tag,LinearLayout.LayoutParams param){
    	if(titleBar != null){
    		titleBar.addRightTitleButton(rightBtn,tag,param);
    	}
    }
    
    protected void addLeftTitleButton(int drawable,int tag){
    	if(titleBar != null){
    		titleBar.addLeftTitleButton(drawable,tag);
    	}
    }
    
    protected void addLeftTitleButton(View leftBtn,int tag){
    	if(titleBar != null){
    		titleBar.addLeftTitleButton(leftBtn,tag);
    	}
    }
    
    protected void addLeftTitleButton(View rightBtn,int tag,LinearLayout.LayoutParams param){
    	if(titleBar != null){
    		titleBar.addLeftTitleButton(rightBtn,tag,param);
    	}
    }
    
    protected void hideTitleButton(int tag){
    	if(titleBar != null){
    		titleBar.hideTitleButton(tag);
    	}
    }
    
    protected void disableTitleButton(int tag){
    	if(titleBar != null){
    		titleBar.disableTitleButton(tag);
    	}
    }
    
    protected void enableTitleButton(int tag){
    	if(titleBar != null){
    		titleBar.enableTitleButton(tag);
    	}
    }
    
    protected void showTitleButton(int tag){
    	if(titleBar != null){
    		titleBar.showTitleButton(tag);
    	}
    }
    
    /**
     * Unlike the button helpers, setTitle and setTitleTextSize need titleBar to exist.
     */
    public void setTitle(String title){
    	titleBar.setTitle(title);
    }
    
    public void setTitleTextSize(int type,float size){
    	titleBar.setTextSize(type,size);
    }
    
    public void setTextViewCompoundDrawables(int left,int top,int right,int bottom){
    	if(titleBar != null){
    		titleBar.getTitleTextView().setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    	}
    }
    
    public void setTextViewCompoundDrawables(Drawable left,Drawable top,Drawable right,Drawable bottom){
    	if(titleBar != null){
    		titleBar.getTitleTextView().setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    	}
    }
    
    /**
     * Default true. Override to return false for a layout without the title bar.
     */
    public boolean isHasTitleBar(){
    	return true;
    }
    
    /**
     * When CommonUtils.isFastDoubleClick flags an ACTION_DOWN, the event is reported as handled
     * without reaching any view. Exceptions from dispatch are not caught here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
    	return ev.getAction() == MotionEvent.ACTION_DOWN && CommonUtils.isFastDoubleClick() ? true : super.dispatchTouchEvent(ev);
    }

}
