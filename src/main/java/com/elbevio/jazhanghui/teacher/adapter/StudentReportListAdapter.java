/*
 * Lists a student's learning reports, each row showing a date and a lecture name. Tapping a row
 * first checks the network, then opens the report's URL in WebActivity with a fixed title.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.activity.WebActivity;
import com.elbevio.jazhanghui.teacher.dto.StudentLearnReportInfo;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

public class StudentReportListAdapter extends BaseListAdapter<StudentLearnReportInfo>{
	
	Context context ;
	
	/**
	 * No data list is passed in; items, getItem and the inflater come from the base class.
	 */
	public StudentReportListAdapter(Context context,Handler handler, AbsListView mListView) {
		super(handler, mListView);
		this.context = context;
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StudentLearnReportInfo item = getItem(position);
		// Inflates and tags a holder only when there is no view to reuse; a recycled view keeps
		// its holder in the tag.
		if(convertView == null){
			convertView = this.inflater.inflate(R.layout.student_report_list_item, null);
			Holder holder = new Holder(convertView);
			convertView.setTag(holder);
		}
		
		Holder holder = (Holder) convertView.getTag();
		holder.fill(item);
		return convertView;
	}
	
	/**
	 * Acts as both the view cache and the click listener, so a click opens the item from the
	 * latest fill.
	 */
	@NBSInstrumented
	private class Holder implements View.OnClickListener {

		private final View rootLayout;
		private final TextView lectureDateTv;
		private final TextView lectureNameTv;
		private StudentLearnReportInfo item;
		
		public Holder(View view) {
			rootLayout = view.findViewById(R.id.rootLayout);
			lectureDateTv = (TextView) view.findViewById(R.id.lectureDateTv);
			lectureNameTv = (TextView) view.findViewById(R.id.lectureNameTv);
			rootLayout.setOnClickListener(this);
		}
		
		public void fill(StudentLearnReportInfo item) {
			// Stored so onClick opens this row's report after the view is reused for another row.
			this.item = item;
			lectureDateTv.setText(item.date);
			lectureNameTv.setText(item.lectureName);
			rootLayout.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// Only clicks on rootLayout do anything; any other id is ignored.
			switch (v.getId()) {
			case R.id.rootLayout:
				// Without a network the shared error toast is shown and no page opens.
				if (!CommonUtils.isNetWorkAvaiable(context)) {
					DialogUtils.showNetErrorToast(context);
					return;
				}
				
				Intent learnPresentationIntent = new Intent(context, WebActivity.class);
				learnPresentationIntent.putExtra("titleName", "学情报告");
				learnPresentationIntent.putExtra("webUrl", item.reportUrl);
				context.startActivity(learnPresentationIntent);
				break;
			}
		}
	}


	@Override
	protected void recycleView(View view) {
	}
}
