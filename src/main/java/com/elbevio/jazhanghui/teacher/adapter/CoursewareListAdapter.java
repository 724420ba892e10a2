/*
 * Shows courseware entries from BaseListAdapter, labelling each row with the entry's class number,
 * and opens the entry's url in WebActivity when a row is tapped while the network is up. getView
 * creates a Holder only for a freshly inflated row and keeps it in the view's tag. Recycled rows
 * get their Holder back and are refilled, so each Holder always points at the entry now shown in
 * its row.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.WebActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.CoursewareInfo;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

/**
 * Shows one row per courseware entry; tapping a row opens its web page in
 * WebActivity.
 */
public class CoursewareListAdapter extends BaseListAdapter<CoursewareInfo> {

	/**
	 * Used both for the connectivity check and to start WebActivity from a row click.
	 */
	Context context;
	public CoursewareListAdapter(Context context ,Handler handler, AbsListView lv) {
		super(handler, lv);
		this.context = context ;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CoursewareInfo item = getItem(position) ;
		if(convertView == null){
			// A Holder is built and tagged only here, and later calls read it back from the tag.
			convertView = inflater.inflate(R.layout.courseware_list_item, null) ;
			Holder holder = new Holder(convertView);
			convertView.setTag(holder);
		}
		Holder holder = (Holder) convertView.getTag() ;
		holder.fill(item);
		return convertView;
	}
    
	@NBSInstrumented
	private class Holder implements View.OnClickListener{
		private final View rootLyt ;
		private final TextView courewareNameTv ;
		private CoursewareInfo item ;
		public Holder(View contentView){
			rootLyt = contentView.findViewById(R.id.rootLyt);
			courewareNameTv = (TextView) contentView.findViewById(R.id.courewareNameTv);
			
			rootLyt.setOnClickListener(this);
		}
		
		public void fill(CoursewareInfo item){
			// Kept so onClick reads the entry currently bound to this row, even after the row has
			// been recycled for another position.
			this.item = item ;
			courewareNameTv.setText("第" + item.classNum + "讲课件");
		}
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			switch (v.getId()) {
			case R.id.rootLyt:
				// With no network, only a toast is shown and the page is not opened.
				if(!CommonUtils.isNetWorkAvaiable(context)){
					DialogUtils.showNetErrorToast(context);
					break;
				}
				Intent intent = new Intent(context,WebActivity.class) ;
				intent.putExtra("webUrl", item.url) ;
				// The title repeats the row label, so the web page is headed the same way as the
				// tapped row.
				intent.putExtra("titleName", "第" + item.classNum + "讲课件") ;
				context.startActivity(intent);
				break;

			default:
				break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	@Override
	protected void recycleView(View convertView) {
		
	}
}
