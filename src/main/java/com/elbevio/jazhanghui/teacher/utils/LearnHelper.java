package com.elbevio.jazhanghui.teacher.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dataCache.OrmDBHelper;
import com.elbevio.jazhanghui.teacher.dto.LessonAnswerInfo;

import java.util.ArrayList;

public class LearnHelper {

	public static String getCacheKeyLectureStatus() {
		return XESUserInfo.getInstance().userId + "_cacheKeyLectureStatus";
	}
	
	public static void updateLectureStatus(String id){
		if(!StringUtil.isNullOrEmpty(id)){
			ArrayList<String> lectureIds = OrmDBHelper.getHelper().getKvStoreDao().getArrayListString(getCacheKeyLectureStatus());
			if(lectureIds == null){
				lectureIds = new  ArrayList<String>();
			}
			if(!lectureIds.contains(id)){
				lectureIds.add(id);
				OrmDBHelper.getHelper().getKvStoreDao().put(LearnHelper.getCacheKeyLectureStatus(),lectureIds);
			}
		}
	}
	
	public static ArrayList<String> getFinishedLectures(){
		return OrmDBHelper.getHelper().getKvStoreDao().getArrayListString(getCacheKeyLectureStatus());
	}
	
	private static final int LESSON_VIEW_WIDTH = DensityUtil.dip2px(30);
	private static final int LESSON_VIEW_HEIGHT = DensityUtil.dip2px(180);

	public static LinearLayout getLessonAnsView(LessonAnswerInfo lessonAnsInfo, Context context) {
		
		float rightViewHeight = 0;
		float wrongViewHeight = 0;
		float noFinishViewHeight = 0;
		int[] size = new int[2];
		ChartHelper.getTextSize(context, size, context.getResources().getDimension(R.dimen.homework_content_size), "9");
		int numTextHeight = size[1];
		
		LinearLayout containerView = new LinearLayout(context);
		containerView.setOrientation(LinearLayout.VERTICAL);
		TextView rightView = new TextView(context);
		TextView wrongView = new TextView(context);
		TextView noFinishView = new TextView(context);
		
		rightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.homework_content_size_12));
		rightView.setTextColor(context.getResources().getColor(R.color.white));
		rightView.setGravity(Gravity.CENTER);
		if(lessonAnsInfo.wrongNumber <= 0){
			rightView.setVisibility(View.GONE);
		}else{
			rightView.setBackgroundColor(context.getResources().getColor(R.color.color_ff7467));
		}
		
		wrongView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.homework_content_size_12));
		wrongView.setTextColor(context.getResources().getColor(R.color.white));
		wrongView.setGravity(Gravity.CENTER);
		if(lessonAnsInfo.rightNumber <= 0){
			wrongView.setVisibility(View.GONE);
		}else{
			wrongView.setBackgroundColor(context.getResources().getColor(R.color.color_56d359));
		}
		
		noFinishView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.homework_content_size_12));
		noFinishView.setTextColor(context.getResources().getColor(R.color.white));
		noFinishView.setGravity(Gravity.CENTER);
		if(lessonAnsInfo.noFinished <= 0){
			noFinishView.setVisibility(View.GONE);
		}else{
			noFinishView.setBackgroundColor(context.getResources().getColor(R.color.color_e6e6e6));
		}
		
		rightView.setText(lessonAnsInfo.wrongNumber+"");
		noFinishView.setText(lessonAnsInfo.noFinished+"");
		wrongView.setText(lessonAnsInfo.rightNumber+"");
		
		float perNumberHeight = (float)(LESSON_VIEW_HEIGHT - 3 * numTextHeight)/(float)lessonAnsInfo.getAllNumber();
		
		if(lessonAnsInfo.noFinished > 0 && lessonAnsInfo.rightNumber <= 0 && lessonAnsInfo.wrongNumber <= 0){
			noFinishViewHeight = numTextHeight * 3 + perNumberHeight * lessonAnsInfo.noFinished;
		}else if(lessonAnsInfo.noFinished <= 0 && lessonAnsInfo.rightNumber > 0 && lessonAnsInfo.wrongNumber <= 0){
			wrongViewHeight = numTextHeight * 3 + perNumberHeight * lessonAnsInfo.rightNumber;
		}else if(lessonAnsInfo.noFinished <= 0 && lessonAnsInfo.rightNumber <= 0 && lessonAnsInfo.wrongNumber > 0){
			rightViewHeight = numTextHeight * 3 + perNumberHeight * lessonAnsInfo.wrongNumber;
		}else if(lessonAnsInfo.noFinished > 0 && lessonAnsInfo.rightNumber > 0 && lessonAnsInfo.wrongNumber <= 0){
			noFinishViewHeight = numTextHeight * 1.5f + perNumberHeight * lessonAnsInfo.noFinished;
			wrongViewHeight = numTextHeight * 1.5f + perNumberHeight * lessonAnsInfo.rightNumber;
		}else if(lessonAnsInfo.noFinished > 0 && lessonAnsInfo.rightNumber <= 0 && lessonAnsInfo.wrongNumber > 0){
			noFinishViewHeight = numTextHeight * 1.5f + perNumberHeight * lessonAnsInfo.noFinished;
			rightViewHeight = numTextHeight * 1.5f + perNumberHeight * lessonAnsInfo.wrongNumber;
		}else if(lessonAnsInfo.noFinished <= 0 && lessonAnsInfo.rightNumber > 0 && lessonAnsInfo.wrongNumber > 0){
			wrongViewHeight = numTextHeight * 1.5f + perNumberHeight * lessonAnsInfo.rightNumber;
			rightViewHeight = numTextHeight * 1.5f + perNumberHeight * lessonAnsInfo.wrongNumber;
		}else{
			noFinishViewHeight = numTextHeight + perNumberHeight * lessonAnsInfo.noFinished;
			wrongViewHeight = numTextHeight + perNumberHeight * lessonAnsInfo.rightNumber;
			rightViewHeight = numTextHeight + perNumberHeight * lessonAnsInfo.wrongNumber;
		}
		
		rightViewHeight += 0.5;
		wrongViewHeight += 0.5;
		noFinishViewHeight += 0.5;
		
		int h = (int)rightViewHeight + (int)wrongViewHeight + (int)noFinishViewHeight;
		if(LESSON_VIEW_HEIGHT  > h){
			if(noFinishViewHeight > numTextHeight){
				noFinishViewHeight += LESSON_VIEW_HEIGHT - h;
			}else if(wrongViewHeight > numTextHeight){
				wrongViewHeight += LESSON_VIEW_HEIGHT - h;
			}else{
				rightViewHeight += LESSON_VIEW_HEIGHT - h;
			}
		}
		
		LinearLayout.LayoutParams paramRight = new LinearLayout.LayoutParams(LESSON_VIEW_WIDTH,(int) rightViewHeight);
		LinearLayout.LayoutParams paramWrong = new LinearLayout.LayoutParams(LESSON_VIEW_WIDTH, (int)wrongViewHeight);
		LinearLayout.LayoutParams paramNofinish = new LinearLayout.LayoutParams(LESSON_VIEW_WIDTH, (int)noFinishViewHeight);
		
		containerView.addView(noFinishView, paramNofinish);
		containerView.addView(rightView, paramRight);
		containerView.addView(wrongView,paramWrong);
		
		TextView paperNameTv = new TextView(context);
		paperNameTv.setPadding(0, DensityUtil.dip2px(10), 0, 0);
		paperNameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.homework_title_size));
		paperNameTv.setTextColor(context.getResources().getColor(R.color.color_666));
		paperNameTv.setGravity(Gravity.CENTER);
		paperNameTv.setText(lessonAnsInfo.paperId);
		
		containerView.addView(paperNameTv);
		return containerView;
	}

}
