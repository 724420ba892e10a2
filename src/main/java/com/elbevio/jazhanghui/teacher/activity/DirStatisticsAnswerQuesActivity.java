/*
 * Shows one student's result for one homework lesson. It reads the student id, class id, lesson
 * number, name and avatar from the launching Intent and requests that lesson's record from the
 * server. From the reply it fills the header (score, rating, class average, ranking percentage),
 * the title and a grid of numbered question cells. If the reply has no completeRecordList, this
 * student's locally cached questions for the lesson are deleted and the screen closes. The two
 * analysis buttons and each grid cell open HomeworkDetailActivity with the lesson, a starting
 * question index and the student id.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.beans.Lesson;
import com.elbevio.jazhanghui.teacher.dto.QuestionInfo;
import com.elbevio.jazhanghui.teacher.bitmap.ImageWorkFactory;
import com.elbevio.jazhanghui.teacher.dataCache.DaoQuestionInfo;
import com.elbevio.jazhanghui.teacher.dataCache.OrmDBHelper;
import com.elbevio.jazhanghui.teacher.dto.QueryStudentLessonComplete;
import com.elbevio.jazhanghui.teacher.dto.RecordList;
import com.elbevio.jazhanghui.teacher.httpTask.GetStuLessonScoreByStuIdTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.views.InsertChartView;
import com.elbevio.jazhanghui.teacher.views.InterGrideView;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业结果统计主界面
 *
 */
public class DirStatisticsAnswerQuesActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Keys for Intent extras; initData reads only STUDENT_ID, AVATAR_URL, USER_NAME, LESSON_NUM
	 * and CLASS_ID, so the remaining keys carry nothing into this screen.
	 */
	public static final String STUDENT_ID = "student_id";
	public static final String CLASS_INFO = "class_info";
	public static final String USER_NAME = "user_name";
	public static final String AVATAR_URL = "avatar_url";
	public static final String LESSON_INFO = "lesson";
	public static final String EXAMINE_POINT = "examine_point";
	public static final String IS_INTENT_FROM_TEACHER = "intent_from";
	public static final String SCORE_VALUE = "score_value";
	public static final String LESSON_NUM = "lesson_num";
	public static final String TOTAL_LESSON = "total_lesson";
	public static final String PASSED_LESSON = "passed_lesson";
	public static final String TITLE = "title";
	public static final String CLASS_ID = "class_id";
	private static final String TAG = DirStatisticsAnswerQuesActivity.class
			.getSimpleName();

	/**
	 * 主界面 头布局 需要动态填充的数据
	 */
	private ImageView ivAvatar;
	private TextView tvScore;
	private TextView tvName;
	private TextView tvAverage;
	private TextView tvQua;
	private TextView tvRank;

	/**
	 * 底局 9宫格布局关联gridview
	 */
	private InterGrideView gv;
	private QuesInfoAdapter adapter;

	/**
	 * 头像信息
	 */
	private String avatarUrl;
	private String studentId;
	private String averageScore;
	/*
	 * 题目序号框的边长
	 */
	private final int QUES_INDEX_SIZE = DensityUtil.dip2px(38);
	/**
	 * 作业得分
	 */
	private String scoreValue;
	// 班级人数
	private int studentCount;

	/**
	 * 班级ID
	 */
	private String classId;
	/**
	 * 从传过来的 作业列表信息 每个Item的 作业次数
	 */
	private String lessonNum;
	/**
	 * 从传过来的 作业列表信息 每个Item的 作业次数
	 */
	private Integer lessonNumI;

	/**
	 * 学生名字
	 */
	private String userName;
	private Lesson lesson;// 课程信息
	/**
	 * Server reply kept so onClick can count wrong questions; it is set in fillAnswerQuestionInfo
	 * before the analysis buttons get their listener, so it is non-null whenever they can be
	 * clicked.
	 */
	private QueryStudentLessonComplete content;

	/**
	 * 课次名称
	 */
	private String lessonName;
	/**
	 * 界面标题
	 */
	private String title;
	/**
	 * 聊天显示控件
	 */
	private InsertChartView chartView;

	/**
	 * 错题分析
	 */
	private TextView tvWrongAnalyze;
	/**
	 * 全文分析
	 */
	private TextView tvAllAnalyze;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_statistics_chy);

		// Only warns; the request below still runs and reports its own failure through onFailure.
		if (!CommonUtils.isNetWorkAvaiable(this)) {
			Toast.makeText(this, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
		}
		// Order matters: initData sets studentId, classId, lessonNumI and avatarUrl, which
		// initView (chart avatar) and loadDate read, and fillIntentData needs the views found by
		// initView.
		initData();
		initView();
		loadDate();
		fillIntentData();
		enableBackButton();

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}


	/**
	 * Sends studentId, classId and lessonNumI (null when the lesson_num extra was missing or
	 * empty); the waiting dialog is shown before execute and is dismissed in the success and
	 * failure callbacks, while the no-questions branch finishes the activity instead.
	 */
	private void loadDate() {
		// 加载对应 学生对应的ID 和对应的课次的数据 有一些课次的数据是没有题目的 服务器端空的需要捕捉一下
		GetStuLessonScoreByStuIdTask stask = new GetStuLessonScoreByStuIdTask(
				this, studentId, classId, lessonNumI,
				new TaskCallback<QueryStudentLessonComplete, Object>() {
					@Override
					public void onSuccess(
							QueryStudentLessonComplete contentAll) {
						// 无数据的课程是没有题目的 假如题目是空 则跳转无题目Toast的提示
						if (contentAll.completeRecordList == null) {
							// A null completeRecordList means the lesson has no questions for this
							// student yet, so the teacher is told to remind the student, the
							// cached questions for this student and lesson are removed, and the
							// screen closes.
							Toast.makeText(getApplicationContext(),
									"作业已更新，请提醒学生作答", Toast.LENGTH_LONG).show();
							// 无题目 清除本地缓存的 此次该生数据
							clearQuestion();
							finish();
						} else {
							// 填充数据
							dismissWaitting();
							fillIntenetData(contentAll);
						}

					}

					@Override
					public void onFailure(String message) {
						dismissWaitting();
						Toast.makeText(getApplicationContext(), "系统开小差了，请稍后再试",
								Toast.LENGTH_LONG).show();

					}
				});
		showWaitting();
		stask.execute();
	}

	/**
	 * 填充服务器返回的作业数据
	 */
	protected void fillIntenetData(
			QueryStudentLessonComplete contentAll) {
		// 加载 分数 程度评定 作业题目列表 填充数据
		fillScore(contentAll);
		// fillAnswerQuestionInfo builds the Lesson and adapter that the analysis buttons and grid
		// cells later pass on, and it is the step that enables those buttons.
		fillAnswerQuestionInfo(contentAll);
		fillAverageAndRank(contentAll);
		filltitle(contentAll);

	}

	/**
	 * 填充Title
	 */
	private void filltitle(QueryStudentLessonComplete contentAll) {
		lessonName = contentAll.classdate.lessonName;
		if (lessonName != null && !"".equals(lessonName)) {
			// Example: lessonNum "3" with an empty lessonName gives the title "3 · 第3课".
			title = lessonNum + " · " + lessonName;
		} else {
			title = lessonNum + " · " + "第" + lessonNum + "课";
		}
		setTitle(title);

	}

	/**
	 * 填充头布局 平均分，以及排名
	 */
	private void fillAverageAndRank(QueryStudentLessonComplete contentAll) {
		// Both totals must be positive so the divisions below never divide by zero; otherwise the
		// average and rank views keep whatever text the layout gives them.
		if (contentAll != null && contentAll.classdate.totalScore > 0
				&& contentAll.classdate.totalCount > 0) {
			// 平均分
			studentCount = contentAll.classdate.totalCount;
			averageScore = (contentAll.classdate.totalScore / contentAll.classdate.totalCount)
					+ "";
			tvAverage.setText(averageScore);
			// 全班排名
			int rate = (contentAll.classdate.lowCount * 100)
					/ studentCount;
			// rate is an int, so the percentage is truncated: lowCount 7 of 12 students gives 700
			// / 12 = 58, shown as "58%".
			tvRank.setText(rate + "%");
		}

	}

	/**
	 * 填充作业题目数据
	 */
	private void fillAnswerQuestionInfo(QueryStudentLessonComplete contentAll) {
		// 本次作业 数据对象 错题分析的时候需要使用
		this.content = contentAll;
		// 设置课程信息
		lesson = new Lesson();
		// Integer.parseInt throws NumberFormatException if the lesson_num extra was missing or not
		// a number, so this screen needs a numeric lesson number.
		lesson.classNum = Integer.parseInt(lessonNum);
		lesson.classId = classId;
		// gradeId comes from the student's record; level, term and subject come from the class
		// data in the same reply.
		lesson.gradeId = contentAll.completeRecordList.gradeId;
		lesson.classLevelId = contentAll.classList.classLevelId;
		lesson.termId = contentAll.classList.termId;
		lesson.subjectId = contentAll.classList.subjectid;
		lessonName = contentAll.classdate.lessonName;
		adapter = new QuesInfoAdapter(contentAll,lesson);
		gv.setAdapter(adapter);
		// Listeners are attached only once content and lesson exist; the avatar listener reaches
		// onClick but matches no case there.
		tvWrongAnalyze.setOnClickListener(this);
		tvAllAnalyze.setOnClickListener(this);
		ivAvatar.setOnClickListener(this);

	}

	/**
	 * 程度评定分数数据填充
	 */
	private void fillScore(QueryStudentLessonComplete contentAll) {
		scoreValue = contentAll.completeRecordList.totalScore + "";
		tvScore.setText(scoreValue);
		if (!StringUtil.isNullOrEmpty(scoreValue)) {
			int score = Integer.parseInt(scoreValue);
			// Rating bands: below 70 is 再接再厉, 70 to 89 is 熟练, 90 and above is 精通; for example, 85
			// falls in the middle band.
			if (score < 70) {
				tvQua.setText("再接再厉");
			} else if (score < 90) {
				tvQua.setText("熟练");
			} else {
				tvQua.setText("精通");
			}
		}

	}

	private void initData() {

		// 需要用学生当前ID请求当前数据
		studentId = getIntent().getStringExtra(STUDENT_ID);
		avatarUrl = getIntent().getStringExtra(AVATAR_URL);
		userName = getIntent().getStringExtra(USER_NAME);
		lessonNum = getIntent().getStringExtra(LESSON_NUM);
		if (!StringUtil.isNullOrEmpty(lessonNum)) {
			// Integer.valueOf throws on non-numeric text; an empty or missing extra leaves
			// lessonNumI null.
			lessonNumI = Integer.valueOf(lessonNum);
		}
		// 加载课程的标识
		classId = getIntent().getStringExtra(CLASS_ID);
	}

	/**
	 * 用户头像和名字的填充
	 */
	private void fillIntentData() {
		// 用户头像 名字的填充
		if (!StringUtil.isNullOrEmpty(avatarUrl)) {
			// Loads the avatar as a circle, using the default avatar drawable as placeholder; with
			// no URL the default is set directly.
			ImageWorkFactory.getCircleFetcher().loadImage(
					avatarUrl, ivAvatar, R.drawable.user_installed_avatar);
		} else {
			ivAvatar.setImageResource(R.drawable.user_installed_avatar);
		}
		tvName.setText(userName);
	}

	/**
	 * 加载界面元素初始化
	 */
	private void initView() {

		// 用户头像和用户昵称 成绩 程度评定
		ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
		tvScore = (TextView) findViewById(R.id.tv_score);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvAverage = (TextView) findViewById(R.id.tv_average_score);
		tvQua = (TextView) findViewById(R.id.tv_qualifition);
		tvRank = (TextView) findViewById(R.id.tv_ranking_backward);

		// 错题分析 跟 全文分析按钮
		tvWrongAnalyze = (TextView) findViewById(R.id.tv_wrong_analyze);
		tvAllAnalyze = (TextView) findViewById(R.id.tv_all_analyze);

		// gridview 作业题目展示
		gv = (InterGrideView) findViewById(R.id.gv_ans_que_info);
		// 整个聊天界面的控制
		chartView = (InsertChartView) findViewById(R.id.rl_chart_view);
		// Tapping the chat view's text just finishes this screen.
		chartView.setHint("和家长聊聊天");
		// 聊天界面 学生头像的展示
		chartView.setAvatar(avatarUrl);
		// 聊天界面 对应的点击事件
		chartView.setTextOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	/**
	 * 点击事件的处理
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/**
		 * 错题分析
		 */
		case R.id.tv_wrong_analyze:
			// 判断错题个数
			int count = getWrongQuestionCount(content.recordList);
			// With no wrong answers the button is made unclickable, so later taps are ignored and
			// the toast appears only once.
			if (count < 1) {
				tvWrongAnalyze.setClickable(false);
				Toast.makeText(this, "本次作业没有错题", Toast.LENGTH_LONG).show();
			} else {
				Intent intent = new Intent();
				intent.setClass(this, HomeworkDetailActivity.class);
				Bundle bundle = new Bundle();
				// 将课程信息 进行传递
				bundle.putSerializable("lesson", lesson);
				// Wrong-question mode opens at index 0 with questionType "wrong"; grid cells pass
				// no questionType.
				bundle.putInt("index", 0);
				bundle.putString("questionType", "wrong");
				bundle.putString("studentId", studentId);
				intent.putExtras(bundle);
				startActivity(intent);
			}
			break;
		/**
		 * 全文分析
		 */
		case R.id.tv_all_analyze:
			Intent intent = new Intent();
			intent.setClass(this, HomeworkDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("lesson", lesson);
			bundle.putInt("index", 0);
			bundle.putString("questionType", "all");
			bundle.putString("studentId", studentId);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		// Avatar clicks land here and do nothing.
		default:
			break;
		}

	}

	/**
	 * 获取错题题目个数
	 * 
	 * @return 未作答或答错的题目个数
	 */
	private int getWrongQuestionCount(List<RecordList> recordLists) {
		int wrongCount = 0;
		// A question counts as wrong when its answer is empty or differs from the key by
		// String.equals, so case and spacing matter; answers "A", "", "B" against keys "A", "C",
		// "C" give 2.
		for (int i = 0; i < recordLists.size(); i++) {
			RecordList info = recordLists.get(i);
			if (StringUtil.isNullOrEmpty(info.userAnswer)) {
				wrongCount++;// 没答案也是错题
			} else if (!info.userAnswer.equals(info.questionAnswer)) {// 有答案但未答对也统计进错题范畴
				wrongCount++;
			}
		}
		return wrongCount;
	}

	/**
	 * 清除本地数据库中该生此课次的题目
	 *
	 */
	private void clearQuestion() {
		// 获取本地题目 表的管理实例
		DaoQuestionInfo dao = OrmDBHelper.getHelper().getQuestionInfoDao();
		// 获取本地存在的 数据
		List<QuestionInfo> allQuestionList = dao.getQuestionsByLesson(
				studentId, classId, String.valueOf(lessonNum));
		// 逐条删除
		for (QuestionInfo questioninfo : allQuestionList) {
			// Rows are matched by studentId, classId and the lesson number text, and deleted one
			// at a time.
			dao.deleteQuestions(questioninfo);
		}

	}

	/**
	 * Grid adapter over the reply's recordList; cell colours follow the same rule as
	 * getWrongQuestionCount: gray for an empty answer, blue for a match, red for a wrong answer.
	 */
	private class QuesInfoAdapter extends BaseAdapter {

		private ArrayList<RecordList> data;
		private QueryStudentLessonComplete content;
		private Lesson lesson;

		/**
		 * Fixed view id given to the number TextView so a recycled cell can find it again with
		 * findViewById.
		 */
		private final int res_id_ques_index = 1;

		public QuesInfoAdapter(QueryStudentLessonComplete content, Lesson lesson) {
			this.content = content;
			this.data = content.recordList;
			this.lesson = lesson;

		}

		/**
		 * Appends each entry of list, creating the backing list when it is null; a null list is
		 * ignored.
		 */
		public void add(ArrayList<RecordList> list) {
			if (list != null) {
				if (data == null)
					data = new ArrayList<RecordList>();

				for (RecordList kv : list) {
					data.add(kv);
				}
			}
		}

		public void clear() {
			if (data != null && data.size() > 0) {
				data.clear();
			}
		}

		@Override
		public int getCount() {
			return data == null ? 0 : data.size();
		}

		@Override
		public RecordList getItem(int postion) {
			return data == null ? null : data.get(postion);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A cell is built only when there is no recycled view; a recycled cell keeps its
			// TextView and only its text, background and tag are reset below.
			if (convertView == null) {
				convertView = new LinearLayout(DirStatisticsAnswerQuesActivity.this);
				// 题目序号框
				TextView tv = new TextView(DirStatisticsAnswerQuesActivity.this);
				tv.setId(res_id_ques_index);
				tv.setGravity(Gravity.CENTER);
				tv.setTextColor(Color.WHITE);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
						.getDimension(R.dimen.LargeTextSize));
				// Lets the cell's pressed state reach the TextView's background drawable.
				tv.setDuplicateParentStateEnabled(true);
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(QUES_INDEX_SIZE,
						QUES_INDEX_SIZE);
				tv.setLayoutParams(param);
				((LinearLayout) convertView).addView(tv);
			}
			// 获取对应题目对象
			RecordList item = getItem(position);
			TextView tv = (TextView) convertView.findViewById(res_id_ques_index);
			// 得到题目序号 从零开始的
			int questionNum = item.questionIndex + 1;
			// questionIndex is zero-based, so index 0 is shown as "1".
			tv.setText(questionNum + "");
			// 设置不同的颜色的背景 不同的结果显示 根据题目对象 判断是否答案未填 填错 未答
			if (StringUtil.isNullOrEmpty(item.userAnswer)) {
				tv.setBackgroundResource(R.drawable.bg_shape_gray_ques_id);
			} else if (item.userAnswer.equals(item.questionAnswer)) {
				tv.setBackgroundResource(R.drawable.bg_shape_blue_ques_id);
			} else {
				tv.setBackgroundResource(R.drawable.bg_shape_red_ques_id);
			}
			// 子条目加入 RecordList对象
			convertView.setTag(item);
			/**
			 * 9宫格点击事件 加入
			 */
			convertView.setOnClickListener(new View.OnClickListener() {
				/**
				 * 点击事件 跳转 作业result详细界面
				 */
				@Override
				public void onClick(View view) {
					if (view instanceof LinearLayout) {
						// The item is read from the tag, which is reset on every getView call, so
						// a recycled cell opens the question it currently shows.
						RecordList item = (RecordList) view.getTag();
						Intent intent = new Intent();
						intent.setClass(DirStatisticsAnswerQuesActivity.this,
								HomeworkDetailActivity.class);
						Bundle bundle = new Bundle();
						// 将课程信息 进行传递
						bundle.putSerializable("lesson", lesson);
						// Opens the detail screen at this question's own index.
						bundle.putInt("index", item.questionIndex);
						bundle.putString("studentId", studentId);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				}
			});
			return convertView;
		}

	}

}
