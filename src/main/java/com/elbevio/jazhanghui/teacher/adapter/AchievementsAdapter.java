/*
 * Binds a list of Achievements records to the rows of a ListView, using one achievements_item
 * layout per row. getView reuses a recycled row when the list offers one and reads its ViewHolder
 * from the view tag. Otherwise it inflates a new row and tags it with a new holder. Either way,
 * the holder then writes the term, grade, subject and rank of the item at that position, and
 * colours the rank text by its letter.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.Achievements;

import java.util.List;

public class AchievementsAdapter extends BaseAdapter {
	private List<Achievements> mAchievementsDatas;
	private Context mContext;
	/**
	 * Holds the holder of the row bound most recently. Each getView call overwrites it before
	 * using it, so it carries no state from one row to the next.
	 */
	private ViewHolder holder;
	public AchievementsAdapter(Context context, List<Achievements> mAchievementsDatas) {
		super();
		this.mContext = context;
		this.mAchievementsDatas = mAchievementsDatas;
	}

	@Override
	public int getCount() {
		return mAchievementsDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mAchievementsDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Achievements item = mAchievementsDatas.get(position);
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.achievements_item,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.setData(item);
		return convertView;
	}

	private class ViewHolder {
		private TextView mSeasonTv;
		private TextView mGradeTv;
		private TextView mSubjectTv;
		private TextView mAchievementsTv;

		public ViewHolder(View view) {
			mSeasonTv = (TextView) view.findViewById(R.id.seasonTv);
			mGradeTv = (TextView) view.findViewById(R.id.gradeTv);
			mSubjectTv = (TextView) view.findViewById(R.id.subjectTv);
			mAchievementsTv = (TextView) view.findViewById(R.id.achievementsTv);
		}

		public void setData(Achievements item) {
			mSeasonTv.setText(item.termName);
			mGradeTv.setText(item.gradeTypeName);
			mSubjectTv.setText(item.subjectName);
			String rank = item.rank;
			// S, A, B and C each map to their own colour resource. Any other rank, including null
			// or a lower-case letter, gets the last, fallback colour. Writing "S".equals(rank)
			// keeps a null rank from throwing.
			int color;
			if ("S".equals(rank)) {
				color = mContext.getResources().getColor(R.color.color_ed5127);
			} else if ("A".equals(rank)) {
				color = mContext.getResources().getColor(R.color.color_ef7634);
			} else if ("B".equals(rank)) {
				color = mContext.getResources().getColor(R.color.color_ffaa00);
			} else if ("C".equals(rank)) {
				color = mContext.getResources().getColor(R.color.color_736b99);
			} else {
				color = mContext.getResources().getColor(R.color.color_939599);
			}
			mAchievementsTv.setTextColor(color);
			mAchievementsTv.setText(rank);
		}
	}
}
