/*
 * Lists schedule entries in the order of the given list. A date header appears only on the first
 * entry of each run of equal classDateTitle values, so classes on the same date group under one
 * heading. The adapter reads the caller's list directly. The viewHolder field is reassigned on
 * every getView call and carries nothing between rows.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.ScheduleBean;

import java.util.ArrayList;

public class CurriculumAdapter extends BaseAdapter{

	/**
	 * Read by getCount, getItem and ViewHolder.setData, which also compares each entry with the
	 * one before it.
	 */
	private ArrayList<ScheduleBean> scheduleDatas;
	private Context mContext;
	private ViewHolder viewHolder;
	public CurriculumAdapter(Context context,ArrayList<ScheduleBean> scheduleDatas) {
		mContext = context;
		this.scheduleDatas = scheduleDatas;
	}
	@Override
	public int getCount() {
		return scheduleDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return scheduleDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = View.inflate(mContext, R.layout.schedule_item, null);
			 viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.setData(position);
		return convertView;
	}

	private class ViewHolder {

		private TextView mDateTv;
		private TextView mClassNameTv;
		private TextView mClassLocationTv;
		private TextView mClassTimeTv;

		public ViewHolder(View convertView) {
			mDateTv = (TextView) convertView.findViewById(R.id.dateTv);
			mClassNameTv = (TextView) convertView.findViewById(R.id.classNameTv);
			mClassLocationTv = (TextView) convertView.findViewById(R.id.classLocationTv);
			mClassTimeTv = (TextView) convertView.findViewById(R.id.classTimeTv);
		}

		public void setData(int position) {
			ScheduleBean schedule = scheduleDatas.get(position);
			// Visibility is set in every branch because a recycled row keeps the last state. For
			// example, titles [A, A, B] show the header on rows 0 and 2 and hide it on row 1.
			if(position==0){
				mDateTv.setVisibility(View.VISIBLE);
			}else{
				if(schedule.classDateTitle.equals(scheduleDatas.get(position-1).classDateTitle)){
					mDateTv.setVisibility(View.GONE);
				}else{
					mDateTv.setVisibility(View.VISIBLE);
				}
			}
			mDateTv.setText(schedule.classDateTitle);
			mClassNameTv.setText(schedule.className);
			mClassLocationTv.setText(schedule.classRoomName);
			String cuClassNum = "";
			// The class-number suffix is added only when cucClassNum is non-empty. Otherwise the
			// line is just the period followed by the start time.
			if(!TextUtils.isEmpty(schedule.cucClassNum)){
				cuClassNum = " (第"+schedule.cucClassNum+"次课)";
			}
			mClassTimeTv.setText(schedule.classTimePeriod + schedule.cucStartTime+cuClassNum);
		}
	}
}
