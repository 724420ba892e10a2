/*
 * Lists students' scores for one lesson, each row showing an avatar, a name and a score badge
 * whose colour depends on the score. Rows are appended with add and emptied with clear; data stays
 * null until the first non-null list arrives. Tapping a row with a non-negative score opens
 * StatisticsAnswerQuesActivity, with student and lesson extras built from the class config. A
 * negative score shows a not-submitted toast instead. Every tap, in either case, also deletes the
 * locally stored question records for that student, class and lesson.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.activity.StatisticsAnswerQuesActivity;
import com.elbevio.jazhanghui.teacher.beans.Lesson;
import com.elbevio.jazhanghui.teacher.dto.QuestionInfo;
import com.elbevio.jazhanghui.teacher.bitmap.ImageWorkFactory;
import com.elbevio.jazhanghui.teacher.dataCache.DaoQuestionInfo;
import com.elbevio.jazhanghui.teacher.dataCache.OrmDBHelper;
import com.elbevio.jazhanghui.teacher.dto.LessonStudentScore;
import com.elbevio.jazhanghui.teacher.dto.TeacherClassInfoItem;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.UMengStatisHelper;

import java.util.ArrayList;
import java.util.List;

public class QuesInfoAdapter extends BaseAdapter{

	private final Context context;
	private final LayoutInflater inflater;
	private final TeacherClassInfoItem config;
	private ArrayList<LessonStudentScore> data;
	private String classId;
	
	
	public QuesInfoAdapter(Context context, TeacherClassInfoItem config,String classId) {
		super();
		this.context = context;
		this.config = config;
		this.classId = classId;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Appends rather than replaces, and ignores a null list. It does not notify the list view, so
	 * the caller has to call notifyDataSetChanged for new rows to appear.
	 */
	public void add(ArrayList<LessonStudentScore> list) {
		if (list != null) {
			if (data == null) {
				data = new ArrayList<LessonStudentScore>();
			}
			for(LessonStudentScore kv : list) {
				data.add(kv);
			}
		}
	}
	
	public void clear(){
		if(data != null && data.size() > 0){
			data.clear();
		}
	}
	
	@Override
	public int getCount() {
		// Null data counts as empty, so the list can be shown before the first add.
		return data == null ? 0 : data.size();
	}

	@Override
	public LessonStudentScore getItem(int position) {
		return data == null ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A holder is created only for a freshly inflated row. Recycled rows reuse the holder in
		// their tag, and fill rebinds it to the new item.
		if(null == convertView){
			convertView = inflater.inflate(R.layout.student_ans_item, null);
			Holder holder = new Holder(convertView);
			convertView.setTag(holder);
		}
		LessonStudentScore item = getItem(position);
		Holder holder = (Holder) convertView.getTag();
		holder.fill(item);
		return convertView;
	}
	
	private class Holder {
		private final View viewRoot;
		private final ImageView ivAvatar;
		private final TextView tvScore;
		private final TextView tvName;
		/**
		 * Threshold for the badge colour: green at 70 or above, red from 0 to 69, and gray with no
		 * text for negative scores.
		 */
		private final int PASS_SCORE = 70;
		private LessonStudentScore item;
		
		public Holder(View view) {
			super();
			this.viewRoot = view;
			this.ivAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
			this.tvScore = (TextView) view.findViewById(R.id.tv_score);
			this.tvName = (TextView) view.findViewById(R.id.tv_name);
			this.viewRoot.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view) {
					// A negative score marks a student who has not submitted. A score of 0 still
					// opens the detail screen.
					if(item.studentScore >= 0){
						Intent intent = new Intent(context,StatisticsAnswerQuesActivity.class);
						UMengStatisHelper.statisticsByKey(context, "jzh_t_view_answer_detail_count");
						Lesson lesson = new Lesson();
						lesson.classNum = config.lessonIndex;
						lesson.classId = classId;
						lesson.gradeId = config.gradeId;
						lesson.classLevelId = config.classLevelId;
						lesson.termId = config.termId;
						lesson.subjectId = config.subjectId;
						int passedCount=config.passedCount;
						// The lesson list is looked up at passedCount minus lessonIndex, so a
						// higher lessonIndex maps to a lower list index. For example, passedCount
						// 10 and lessonIndex 3 give index 7.
						int index=passedCount - config.lessonIndex;
						lesson.lessonName=config.lessons.get(index).lessonname;
						lesson.lessonDesc=config.lessons.get(index).lessondesc;
						lesson.lessonKnowledge=config.lessons.get(index).lessonpoint;
						intent.putExtra("intent_from",true);
						intent.putExtra("student_id", item.studentId);
						intent.putExtra("avatar_url",item.pic);
						intent.putExtra("user_name", item.studentName);
						intent.putExtra("lesson", lesson);
						// classCount is held as a string and parsed here; a non-numeric value
						// throws NumberFormatException.
						intent.putExtra("total_lesson", Integer.parseInt(config.classCount));
						intent.putExtra("passed_lesson", passedCount);
						intent.putExtra("score_value", item.studentScore);
						context.startActivity(intent);
					}else{
						Toast.makeText(context, "该学生还没提交作业", Toast.LENGTH_LONG).show();
					}
					// Runs after both branches, so the cached questions are also deleted when the
					// student has not submitted.
					clearQuestion();
				}
				
				private void clearQuestion() {
					DaoQuestionInfo dao=OrmDBHelper.getHelper().getQuestionInfoDao();
					// The lesson is matched by the string form of config.lessonIndex.
					List<QuestionInfo> AllQuestionList = dao.getQuestionsByLesson(item.studentId, classId, String.valueOf(config.lessonIndex));
					for (QuestionInfo questioninfo : AllQuestionList) {
						dao.deleteQuestions(questioninfo);
					}
				}
			});
		}

		public void fill(LessonStudentScore item){
			// A null item is ignored, and the row keeps what it showed before.
			if(item != null ){
				this.item = item;
				// A non-empty picture URL is loaded through the circle fetcher with the default
				// avatar resource; otherwise the default avatar is shown directly.
				if(!(StringUtil.isNullOrEmpty(item.pic))){
					ImageWorkFactory.getCircleFetcher().loadImage(item.pic, ivAvatar, R.drawable.user_installed_avatar);
				}else{
					ivAvatar.setImageResource(R.drawable.user_installed_avatar);
				}
				if(item.studentScore >= PASS_SCORE){
					tvScore.setBackgroundResource(R.drawable.bg_shape_green_corner);
					tvScore.setText(item.studentScore + "");
				}else if(item.studentScore < PASS_SCORE && item.studentScore >= 0 ){
					tvScore.setBackgroundResource(R.drawable.bg_shape_red_corner);
					tvScore.setText(item.studentScore + "");
				}else{
					tvScore.setBackgroundResource(R.drawable.bg_shape_gray_corner);
					tvScore.setText("");
				}
				tvName.setText(item.studentName);
			}
		}
	}
}
