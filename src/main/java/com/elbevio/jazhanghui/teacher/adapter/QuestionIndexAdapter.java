/*
 * Shows one numbered circle per question, blue when the question's userAnswer is non-empty and
 * gray otherwise. Counts and items come from the list passed to the constructor, so changes to
 * that list show after notifyDataSetChanged.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.QuestionInfo;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.util.List;

public class QuestionIndexAdapter extends ArrayAdapter<QuestionInfo> {
	private static final String TAG = QuestionIndexAdapter.class.getSimpleName();
	private final LayoutInflater inflater;
	private final List<QuestionInfo> questionList;
	private final Context context;

	public QuestionIndexAdapter(Context context, int viewId, int txtViewId, List<QuestionInfo> objects) {
		super(context, viewId, txtViewId, objects);
		this.context = context;
		questionList = objects;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list yields zero circles.
		return questionList == null ? 0 : questionList.size();
	}

	@Override
	public int getPosition(QuestionInfo item) {
		return super.getPosition(item);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder h = null;
		RelativeLayout rl = null;
		// a new item view is always inflated, convertView is not reused
		if (true) {
			h = new Holder();
			rl = (RelativeLayout) inflater.inflate(R.layout.question_index, null);
			h.tvQuestionIndex = (TextView) rl.findViewById(R.id.tv_question_index);
			rl.setTag(h);
		}
		else {
			h = (Holder) convertView.getTag();
		}
		// Labels are one-based, so position 0 shows "1".
		h.tvQuestionIndex.setText(position+1+"");
		// The background is chosen per bind, because an answer can be added between redraws.
		if (!StringUtil.isNullOrEmpty(questionList.get(position).userAnswer)) {
			rl.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_blue));
		}
		else {
			rl.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_gray));
		}
		return rl;
	}

	private class Holder {
		public TextView tvQuestionIndex;
	}

}
