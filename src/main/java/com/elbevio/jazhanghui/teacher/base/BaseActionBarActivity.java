/*
 * Base activity that wraps each screen in a shared action-bar frame. setContentView(int) inflates
 * that frame and puts the given layout inside its content FrameLayout. The title, back-button and
 * right-action helpers find views in that frame, so they need setContentView(int) called first. A
 * chat connection listener is registered in onCreate and removed in onDestroy. A not-logged-in
 * start, a "conflict" intent extra or a conflict disconnect shows a dialog whose button logs out
 * and restarts at LoginActivity. The image loader is paused and resumed with the activity.
 */
package com.elbevio.jazhanghui.teacher.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChatManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elbevio.jazhanghui.teacher.activity.LoginActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

public class BaseActionBarActivity extends FragmentActivity {
	private LinearLayout actionContainer;
	protected View rootView;
	/**
	 * Null until setContentView(int) runs.
	 */
	private TextView homeBack;

	
	@Override
	protected void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
    	
    	// Only this path checks isConflictDialogShow; the onCreate and disconnect paths show the
    	// dialog regardless.
    	if (intent.getBooleanExtra("conflict", false) && !isConflictDialogShow){
    		showConflictDialog();
    	}
    	
    }
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        EMChatManager.getInstance().addConnectionListener(connectionListener);
        
        // Runs right after the listener is registered, so a session that is not logged in gets the
        // logout dialog at creation.
        if (!HXSDKHelper.isLogin(BaseActionBarActivity.this)) {
        	showConflictDialog();
        }
		
		this.imageloader = ImageLoader.getInstance();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(this.imageloader != null) {
			this.imageloader.resume();
		}
		// Reset each time the activity comes back to the foreground.
		HXSDKHelper.getInstance().getNotifier().reset();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(this.imageloader != null) {
			this.imageloader.pause();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Removed before super.onDestroy so the listener never calls into a destroyed activity.
		EMChatManager.getInstance().removeConnectionListener(connectionListener);
		// homeBack is set only by setContentView.
		if(homeBack != null) {
			hidenHomeBack();
		}
		if(actionContainer != null) {
			actionContainer.removeAllViews();
		}
		super.onDestroy();
	}

	protected ImageLoader imageloader;
	
	public void openFragment(Class<? extends Fragment> target,Bundle args,String tag,boolean addStack){
		FragmentManager fm = getSupportFragmentManager();  
        FragmentTransaction ft = fm.beginTransaction();
        Fragment oldFragment = fm.findFragmentByTag(tag);
		// An existing fragment under the tag is reused unless it is being removed; args apply only
		// to a new instance.
		if(oldFragment == null || oldFragment.isRemoving()){
			oldFragment = Fragment.instantiate(this, target.getName(),args);
		}
		if(addStack){
			// The millisecond timestamp gives each back-stack entry its own name.
			ft.addToBackStack("F#"+System.currentTimeMillis());
		}
		// Requires the R.id.content frame from setContentView(int); commit is asynchronous and
		// throws IllegalStateException after the state has been saved.
		ft.replace(R.id.content, oldFragment, tag); 
        ft.commit();
	}
	
	public void openFragment(Fragment fragment,String tag,boolean addStack){
		FragmentManager fm = getSupportFragmentManager();  
        FragmentTransaction ft = fm.beginTransaction();
		if(addStack){
			ft.addToBackStack("F#"+System.currentTimeMillis());
		}
		ft.replace(R.id.content,fragment, tag); 
        ft.commit();
	}
	
	@Override
	public void setContentView(int layoutResID) {
		LayoutInflater inflater = getLayoutInflater();
		// Inflated with no parent, so the frame root's layout_ attributes are not applied.
		rootView = inflater.inflate(R.layout.action_bar, null);
		
		homeBack = (TextView)rootView.findViewById(R.id.home_back);
		homeBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBack();
			}
		});
		// A resource id of 0 or less yields the bare frame, leaving R.id.content free for
		// fragments.
		if(layoutResID > 0){
			FrameLayout content = (FrameLayout)rootView.findViewById(R.id.content);
			View rltView = inflater.inflate(layoutResID, content,false);
			content.addView(rltView);
		}
		// Calls the View overload, not this method again.
		setContentView(rootView);
	}
	
	public View getRootView() {
		return this.rootView;
	}
	
	public void setTitle(String title){
		
		showActionBar();
		
		// The action bar is made visible first, so setting a title also undoes hidenActionBar.
		TextView titleView = (TextView)findViewById(R.id.title);
		titleView.setText(title);
	}
	
	public void setBackText(String back){
		homeBack.setText(back);
		// Empty or null text shows only the back icon; any text removes the icon.
		if(StringUtil.isNullOrEmpty(back)){
			homeBack.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_back, 0, 0, 0);
		}else{
			homeBack.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		showHomeBack();
	}
	
	public void showHomeBack(){
		homeBack.setVisibility(View.VISIBLE);
	}
	
	public void hidenHomeBack(){
		homeBack.setVisibility(View.GONE);
	}
	
	public void addRightAction(View view){
		// Each call replaces the previous right-side view and makes the container visible.
		actionContainer = (LinearLayout)findViewById(R.id.right_action_container);
		actionContainer.setVisibility(View.VISIBLE);
		actionContainer.removeAllViews();
		actionContainer.addView(view);
	}
	
	public void hidenRightAction(){
		if(actionContainer != null){
			actionContainer.setVisibility(View.GONE);
		}
	}
	
	public void hidenActionBar() {
		View actionBar = findViewById(R.id.action_bar_layout);
		actionBar.setVisibility(View.GONE);
	}
	
	public void showActionBar() {
		View actionBar = findViewById(R.id.action_bar_layout);
		actionBar.setVisibility(View.VISIBLE);
	}
	
	protected void onBack(){
		finish();
	}
	
	private boolean isConflictDialogShow;
	protected boolean isConflict = false;
	private final MyConnectionListener connectionListener = new MyConnectionListener();
	
	private class MyConnectionListener implements EMConnectionListener {

		@Override
		public void onConnected() {
			// Both callbacks post to the UI thread, so the subclass hooks and the dialog run
			// there.
			runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	            	onHxConnected();
	            }

	        });
			
		}

		@Override
		public void onDisconnected(final int error) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                	// -1014: the account was logged in on another device
                	if(error == -1014){
                		showConflictDialog();
                	}else{
                		onHxDisconnected();
                	}
                }

            });
		}
		
	}
	
	protected void onHxDisconnected(){
		
	}
	
	protected void onHxConnected(){
		
	}
	
	private void showConflictDialog() {
        // The flag is set even when the activity is finishing and no dialog appears.
        isConflictDialogShow = true;
        if(!isFinishing()){
	        try {
	        	DialogUtils.dialogSingleSure(BaseActionBarActivity.this, new DialogUtils.SetSingleSureDataListener() {
					
					@Override
					public String setTitle() {
						return "下线通知";
					}
					
					@Override
					public void setPositiveButton(AlertDialog dialog) {
						// The new task with CLEAR_TASK leaves LoginActivity as the only activity
						// in the new stack.
						dialog.dismiss();
					    HXSDKHelper.logOut(BaseActionBarActivity.this.getApplicationContext());
			    		finish();
			    		Intent intent = new Intent(BaseActionBarActivity.this.getApplicationContext(), LoginActivity.class);
			    		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			    		startActivity(intent);
					}
					
					@Override
					public String setMessage() {
						return getString(R.string.logout_notify);
					}
				});
	            // Set only when showing the dialog did not throw.
	            isConflict = true;
	        } catch (Exception e) {
	            e.printStackTrace();
	            Log.e("###", "---------color conflictBuilder error" + e.getMessage());
	        }
	        
        }
    }
}
