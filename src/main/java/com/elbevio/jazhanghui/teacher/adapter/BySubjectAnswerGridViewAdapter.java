/*
 * Shows the questions of one level as grid cells, each with its number, its right rate as text,
 * and an animated progress ring. refreshAdapter copies the given list into the adapter's own list,
 * so later changes to the caller's list do not reach the grid. Cells are reused through a Holder
 * in the view tag. When a network is available, tapping a cell opens the question's detail page in
 * WebActivity, built from the curriculum and lecture ids held by the hosting AnswerDataActivity.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.AnswerDataActivity;
import com.elbevio.jazhanghui.teacher.activity.WebActivity;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.SubjectAnswerInfo;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.views.progressCircle.MagicProgressCircle;

import java.util.ArrayList;
import java.util.List;

public class BySubjectAnswerGridViewAdapter extends BaseAdapter {

    /**
     * Serves both as the Context for inflation and intents and as the source of the current
     * lesson's curriculumId and lectureId.
     */
    AnswerDataActivity context;

    public BySubjectAnswerGridViewAdapter(AnswerDataActivity context) {
        this.context = context;
    }

    List<SubjectAnswerInfo> questionList = new ArrayList<>();

    /**
     * A null list is ignored and leaves the current contents in place; an empty list clears the
     * grid.
     */
    public void refreshAdapter(List<SubjectAnswerInfo> questionList){
        if(questionList != null){
            this.questionList.clear();
            this.questionList.addAll(questionList);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        return questionList.size();
    }

    @Override
    public SubjectAnswerInfo getItem(int position) {
        return questionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every cell reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubjectAnswerInfo item = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.by_subject_answer_gridview_item, null);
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
        private final View rateInfoLayout;
        private final TextView rightRateTv;
        private final TextView questionNumTv;
        private final MagicProgressCircle rightRateProCircle;

        private SubjectAnswerInfo item;

        public Holder(View view) {
            rootLayout = view.findViewById(R.id.rootLayout);
            rateInfoLayout = view.findViewById(R.id.rateInfoLayout);
            rightRateTv = (TextView) view.findViewById(R.id.rightRateTv);
            questionNumTv = (TextView) view.findViewById(R.id.questionNumTv);
            rightRateProCircle = (MagicProgressCircle) view.findViewById(R.id.rightRateProCircle);

            rootLayout.setOnClickListener(this);
        }

        public void fill(SubjectAnswerInfo item) {
            this.item = item;
            rateInfoLayout.setVisibility(View.VISIBLE);
            // rightRate is a fraction in which 1 means all answers were right. The text shows it
            // scaled by 100, without a percent sign.
            rightRateTv.setText(CommonUtils.getEffectiveValueStr(item.rightRate * 100));
            String color;
            // The fraction picks one of three colours: up to 0.6 takes the first, above that up to
            // 0.99 the second, and above 0.99 the third. For example, 0.75 gets the second and 1.0
            // the third. Start and end colours are the same, so the ring has no gradient.
            if (item.rightRate <= 0.6) {
                color = "#ff7467";
            } else if (item.rightRate <= 0.99) {
                color = "#80f800";
            } else {
                color = "#56d359";
            }
            rightRateProCircle.setStartColor(Color.parseColor(color));
            rightRateProCircle.setEndColor(Color.parseColor(color));
            // Animates the ring's percent property from 0 to the rate over 800 ms, speeding up as
            // it goes. The animation restarts each time the cell is bound, including when a
            // recycled cell is reused while scrolling.
            ObjectAnimator objAni = ObjectAnimator.ofFloat(rightRateProCircle, "percent", 0, item.rightRate).setDuration(800);
            objAni.setInterpolator(new AccelerateInterpolator());
            objAni.start();
            questionNumTv.setText("第" + item.subjectNum + "题");
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            switch (v.getId()) {
                case R.id.rootLayout:
                	// The detail URL carries as query parameters the subject origin, curriculumId,
                	// the lecture id as courseId, the question's subjectId and the application's
                	// area code. The WebActivity title repeats the question number. Without a
                	// network, only an error toast is shown.
                	if (CommonUtils.isNetWorkAvaiable(context)) {
						
						String jumpUrl = "http://teacher-web.example/web/appTeacher/detail.html" + "?from=subject&curriculumId=" + context.curriculumId
								+ "&courseId=" + context.lectureId + "&questionId=" + item.subjectId + "&area=" + JzhApplication.areaCode;
						
						// 使用内置浏览器
						Intent webAnswerIntent = new Intent(context, WebActivity.class);
						webAnswerIntent.putExtra("webUrl", jumpUrl);
						webAnswerIntent.putExtra("titleName", "第" + item.subjectNum + "题");
						context.startActivity(webAnswerIntent);
					} else {
						DialogUtils.showNetErrorToast(context);
					}
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }

    }
}
