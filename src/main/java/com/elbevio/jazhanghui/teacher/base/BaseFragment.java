/*
 * Fragment base that forwards title and back-button text to its host when it is a
 * BaseActionBarActivity; with any other host, or when detached and getActivity() is null, both
 * calls do nothing.
 */
package com.elbevio.jazhanghui.teacher.base;

import android.support.v4.app.Fragment;

import com.elbevio.jazhanghui.teacher.activity.BaseActionBarActivity;

public class BaseFragment extends Fragment {
	
	
	public void setTitle(String title){
		if(getActivity() instanceof BaseActionBarActivity){
			BaseActionBarActivity basicActivity = (BaseActionBarActivity)getActivity();
			basicActivity.setTitle(title);
		}
	}
	
	public void setBackText(String back){
		if(getActivity() instanceof BaseActionBarActivity){
			BaseActionBarActivity basicActivity = (BaseActionBarActivity)getActivity();
			basicActivity.setBackText(back);
		}
	}
	
}
