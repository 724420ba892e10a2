/*
 * Shows one page per passed lesson, each page holding that lesson's classwork detail.
 * instantiateItem inflates a page, wraps it in a ClassworkDetailPageHolder and fills it from the
 * cached ClassworkInfo for that position, or else starts a GetClassworkDetailTask. The task
 * callback stores the result in data and fills whatever holder is then attached at that position.
 * Both arrays are indexed by page position, while the lesson number given to the task and the
 * holder is position + 1. One progress dialog is shown per request and dismissed on success, on
 * failure, or 300 ms after an offline check.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.ClassworkInfo;
import com.elbevio.jazhanghui.teacher.dto.TeacherClassInfoItem;
import com.elbevio.jazhanghui.teacher.httpTask.GetClassworkDetailTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.views.MyScrollView.OnScrollFinishedListener;

public class ClassworkDetailPagerAdapter extends PagerAdapter{

	private final Context context;
	private final TeacherClassInfoItem config;
	/**
	 * Page count, read once from config.passedCount. Both arrays are sized to it, so later changes
	 * to the config do not change the number of pages.
	 */
	private final int passedLesson;
	private final LayoutInflater inflater;
	private final Dialog progressDialog;
	/**
	 * Fetched classwork per page position. A null slot means not yet fetched, and filled slots
	 * outlive destroyItem, so a recreated page is filled without a new request.
	 */
	private final ClassworkInfo[] data;
	/**
	 * Holder of the page currently attached at each position, or null once destroyItem has run.
	 * Callbacks check it to know whether there is a view to fill.
	 */
	private final ClassworkDetailPageHolder[] holders;
	private final String classId;
	private OnScrollFinishedListener onScrollFinishedListener;
	private boolean isLoading = false;
	
	public ClassworkDetailPagerAdapter(Context context, TeacherClassInfoItem config,String classId) {
		super();
		this.context = context;
		this.config = config;
		this.passedLesson = config.passedCount;
		this.inflater = LayoutInflater.from(context); 
		this.progressDialog = DialogUtils.progerssDialogSigle(context);
		this.data = new ClassworkInfo[passedLesson];
		this.holders = new ClassworkDetailPageHolder[passedLesson];
		this.classId = classId;
	}
	
	public void setOnScrollFinishedListener(OnScrollFinishedListener l){
		this.onScrollFinishedListener = l;
	}
	
	@Override
	public int getCount() {
		return passedLesson;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = inflater.inflate(R.layout.class_work_detail_page, null);
		// Lesson numbers are one-based, so page 0 is lesson 1.
		ClassworkDetailPageHolder holder = new ClassworkDetailPageHolder(context, view, config, classId, position + 1);
		if(onScrollFinishedListener != null){
			holder.setOnScrollFinishedListener(onScrollFinishedListener);
		}
		// The holder is registered before any fetch starts, so a callback for this position can
		// find it.
		holders[position] = holder;
		view.setTag(holder);
		if(data[position] != null){
			holder.fill(data[position]);
		}else if(!isLoading){
			getClassworkDetail(position);
		}
		if(container != null){
			container.addView(view,0);
		}
		// The position doubles as the view id, which lets getViewByPosition find the page with
		// findViewById.
		view.setId(position);
		return view;
	}
	
	public View getViewByPosition(ViewPager pager,int position){
		 return pager.findViewById(position);
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// With zero passed lessons the arrays are empty, and this check guards the indexing.
		if(holders.length > 0){
			holders[position].recycleView();
			holders[position] = null;
		}
		container.removeView((View)object);
	}
	
	/**
	 * 获取这一课的作业的具体内容
	 */
	private void getClassworkDetail(final int position){
		// The callbacks capture position and use it both to write data and to find the holder.
		GetClassworkDetailTask task = new GetClassworkDetailTask(context, config.gradeId, classId, position + 1,
				config.year, config.subjectId, config.termId, new TaskCallback<ClassworkInfo, Object>() {

					@Override
					public void onSuccess(ClassworkInfo content) {
						isLoading = false;
						dismissWaitting();
						if(content != null){
							data[position] = content;
							// The page may have been destroyed while the request was in flight.
							// The result is still cached in data and is shown when the page is
							// instantiated again.
							if(holders[position] != null ){
								holders[position].fill(content);
							}
						}else{
							// Duration 0 is Toast.LENGTH_SHORT.
							Toast.makeText(context, "系统开小差了，请稍后再试", 0).show();
						}
					}

					@Override
					public void onFailure(String failture) {
						isLoading = false;
						dismissWaitting();
						if(holders.length > 0 && holders[position] != null ){
							// The retry button re-requests the same position.
							holders[position].showNetErrorPage(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									getClassworkDetail(position);
									
								}
							});
						}
						Toast.makeText(context, "系统开小差了，请稍后再试", 0).show();
					}
				});
		// The dialog is shown before the network check, so the offline branch has to dismiss it
		// too, here after a 300 ms delay.
		showWaitting();
		if(CommonUtils.isNetWorkAvaiable(context)){
			task.execute();
		}else{
			holders[position].showNetErrorPage(new OnClickListener() {

				@Override
				public void onClick(View v) {
					getClassworkDetail(position);
				}

			});
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					dismissWaitting();
				}
			}, 300);
		}
	}
	
	protected void showWaitting() {
		// The isShowing check makes repeated calls harmless; the same applies to dismissWaitting.
		if(!progressDialog.isShowing()){
			progressDialog.show();
		}
	}
	
	protected void dismissWaitting() {
		if(progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}
	
}
