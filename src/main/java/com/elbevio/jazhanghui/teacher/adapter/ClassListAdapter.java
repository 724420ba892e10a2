/*
 * Shows the teacher's classes as rows with name, place, time, a count badge from correctTask, and
 * a corner icon for the class type. It builds on BaseListAdapter and uses the inflater and getItem
 * that class supplies. One Holder per row both binds the data and handles the row tap, passing the
 * bound MyClassInfo to the listener if one was set.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.MyClassInfo;

public class ClassListAdapter extends BaseListAdapter<MyClassInfo> {
	/**
	 * Optional; taps are ignored while it is null.
	 */
	private ItemOnClickListener listener;
	private Context context;

	public ClassListAdapter(Context context, Handler handler, AbsListView abslistview) {
		super(handler, abslistview);
        this.context = context;
	}

	/**
	 * Rows hold nothing to release here, so this override does nothing.
	 */
	@Override
	protected void recycleView(View view) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyClassInfo item = getItem(position);
		// Only a new row gets a holder. A recycled row already carries its holder in the tag, and
		// that holder is refilled below.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.class_list_item, null);
			Holder holder = new Holder(convertView);
			convertView.setTag(holder);
		}

		Holder holder = (Holder) convertView.getTag();
		holder.fill(item);

		return convertView;
	}

	@NBSInstrumented
	private class Holder implements View.OnClickListener {
		private final View rootLayout;
		private final ImageView classTypeIv;
		private final TextView classNameTv;
		private final TextView classPlaceTv;
		private final TextView classTimeTv;
        private final TextView correctTaskTv;
        private final View correctRlyt;
		private MyClassInfo item;

		public Holder(View view) {
			rootLayout = view.findViewById(R.id.rootLayout);
			classTypeIv = (ImageView) view.findViewById(R.id.classTypeIv);
			classNameTv = (TextView) view.findViewById(R.id.classNameTv);
			classPlaceTv = (TextView) view.findViewById(R.id.classPlaceTv);
			classTimeTv = (TextView) view.findViewById(R.id.classTimeTv);
            correctTaskTv = (TextView) view.findViewById(R.id.correctTaskTv);
            correctRlyt = view.findViewById(R.id.correctRlyt);

			// Bound once per row view. The holder itself handles the click and reads whatever item
			// fill last stored.
			rootLayout.setOnClickListener(this);
		}

		public void fill(MyClassInfo item) {
			this.item = item;

			classNameTv.setText(item.className);
			classPlaceTv.setText(item.address);
			classTimeTv.setText(item.classTimeName);
            // The badge is hidden at zero or below and capped above 99; for example, 7 shows '7'
            // and 150 shows '99+'.
            if (item.correctTask > 0) {
                correctRlyt.setVisibility(View.VISIBLE);
                correctTaskTv.setText(item.correctTask > 99 ? "99+" : ""+item.correctTask);
            } else {
                correctRlyt.setVisibility(View.GONE);
            }

            // The double-teacher check comes first, so a class flagged both ways shows the
            // double-teacher corner. Both flags are int fields compared against the ordinal of
            // their enum's YES.
            if(MyClassInfo.DoubleTearcherLiveClass.YES.ordinal()==item.isDoubleTeacherLliveClass){
                classTypeIv.setVisibility(View.VISIBLE);
                classTypeIv.setImageResource(R.drawable.class_corner_double);
            } else if(MyClassInfo.LiveClass.YES.ordinal()==item.isLiveClass){
                classTypeIv.setVisibility(View.VISIBLE);
                classTypeIv.setImageResource(R.drawable.class_corner_direct_seeding);
            } else {
                classTypeIv.setVisibility(View.GONE);
            }
		}

		@Override
		public void onClick(View view) {
			NBSEventTraceEngine.onClickEventEnter(view, this);
			// Only the root layout is registered, so other ids fall through and nothing is
			// forwarded.
			switch (view.getId()) {
			case R.id.rootLayout:
				if (listener != null) {
					listener.onItemClick(item);
				}
				break;
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	public void setListener(ItemOnClickListener listener) {
		this.listener = listener;
	}

	public interface ItemOnClickListener {
		public void onItemClick(MyClassInfo item);
	}
}
