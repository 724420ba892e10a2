/*
 * Holds the time and content text views of one department update row and fills them from a
 * DynamicDataBean.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.DynamicBean;

public class TeachingDepartmentViewHolder{
	private TextView mTimeTv;
	private TextView mDepartmentContentTv;
	private View view;

	
	public TeachingDepartmentViewHolder(View view) {
		this.view = view;
		findView(view);
	}

	private void findView(View view) {
		mTimeTv = (TextView)view.findViewById(R.id.TimeTv);
		mDepartmentContentTv = (TextView)view.findViewById(R.id.departmentContentTv);
	}



	/**
	 * Puts the bean's remark into the content view and its time into the time view.
	 */
	public void setViewData(DynamicBean.DynamicDataBean dynamicDataBean) {
		mDepartmentContentTv.setText(dynamicDataBean.remark);
		mTimeTv.setText(dynamicDataBean.time);
	}

}
