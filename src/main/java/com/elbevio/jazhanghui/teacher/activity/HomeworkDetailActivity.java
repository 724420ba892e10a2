/*
 * Shows one lesson's homework questions in a swipeable pager for a student, filling the list from
 * the local question cache and falling back to network parsers that report back through a single
 * Handler. checkLocalQuestions picks the first path. A submitted cache fetches statistics, an
 * unsubmitted cache is rendered directly, and an empty cache queries submit records, which then
 * lead to statistics or a question download. Handler cases merge answers and statistics into the
 * shared questionList, write them to the database and end in initAdapter. initAdapter may trigger
 * one refetch when the lesson's updateTime is newer. On the last page, normal paging is locked and
 * custom gesture handling lets the user drag back. A homework-submit broadcast closes the screen.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.adapter.QuestionViewAdapter;
import com.elbevio.jazhanghui.teacher.beans.Lesson;
import com.elbevio.jazhanghui.teacher.dto.QuestionInfo;
import com.elbevio.jazhanghui.teacher.dataCache.DaoQuestionInfo;
import com.elbevio.jazhanghui.teacher.dataCache.OrmDBHelper;
import com.elbevio.jazhanghui.teacher.parser.GetQuestionParser;
import com.elbevio.jazhanghui.teacher.parser.GetQuestionStatisticsParser;
import com.elbevio.jazhanghui.teacher.parser.QueryStudentQuestionRecordParser;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.Logs;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.views.HackyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the back-button click listener, the adapter's callback for advancing to the next
 * question, and the pager's raw touch hook used on the last page.
 */
public class HomeworkDetailActivity extends Activity implements OnClickListener, QuestionViewAdapter.QuestionViewOnClick, HackyViewPager.OnMyTouchEvent {
	
	// bundle data
	public static final String CLASS_INFO = "class_info";
	public static final String CURRENT_INDEX = "index";
	private final String TAG = HomeworkDetailActivity.class.getSimpleName();
	/**
	 * Bundle key under which isStatisFinished is saved in onSaveInstanceState and restored in
	 * onCreate.
	 */
	private final String STATIS_FINISHED = "statis_finished";
	private final String CACHE_HTML_IMAGE = "cache_html_image";
	/**
	 * Fling directions passed to doResult: right means the finger moved from left to right.
	 */
	private final int MOVE_TO_RIGHT = 0;
	private final int MOVE_TO_LEFT = 1;
	private Lesson lesson;
	/**
	 * -1 means no index chosen yet; onCreate and getIntentData only overwrite it while it is still
	 * -1, so a saved-state index wins over the intent extra.
	 */
	private int currentIndex = -1;
	private int passedLesson;
	private int totalLesson;
	/**
	 * Per-gesture state reset in onDown: isScrolled marks a rightward drag, isFlied lets a gesture
	 * trigger only one jump or reset, and allDistanceX sums the drag's distanceX values.
	 */
	private boolean isScrolled = false;
	private boolean isFlied = false;
	private int allDistanceX = 0;
	private boolean isStatisFinished = false;
	/**
	 * Set once questions were refreshed from the network, so initAdapter never asks for a second
	 * refetch.
	 */
	private boolean isUpdatedQuestion = false;
	/**
	 * Shared list rendered by the adapter; handler cases replace or mutate it, and onPause writes
	 * it to the database.
	 */
	private List<QuestionInfo> questionList;
	// view show
	private TextView tvTitle;
	private TextView tvIndex;
	private ImageView ivBackAction;
	private HackyViewPager vpQuestionInfo;
	private RelativeLayout rlErrorPage;
	// tool data
	private Dialog progressDialog;
	private QuestionViewAdapter questionViewAdapter;
	// student id
	private String studentId;
	
	private Timer timer;
	private TimerTask timerTask;
	private String questionType;
	/**
	 * Kept from onDown because GestureDetector may pass a null first event to onScroll and
	 * onFling.
	 */
	private MotionEvent onDownEvent;
	private GestureDetector gestureDetector;
	// 记录用户提交过的信息
	private List<Map<String, String>> recordList;
	
	@SuppressLint("HandlerLeak")
	private final Handler handler = new Handler() {
		// Every network request shows progressDialog, so each reply first hides it before handling
		// its own case.
		public void handleMessage(android.os.Message msg) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			switch (msg.what) {
				case 250:
					// This case swaps the pager for the error page instead of only showing a
					// toast.
					vpQuestionInfo.setVisibility(View.GONE);
					rlErrorPage.setVisibility(View.VISIBLE);
					Toast.makeText(HomeworkDetailActivity.this, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
					break;
				case 251:
					// show error info
					Toast.makeText(HomeworkDetailActivity.this, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
					break;
				case 13023:
					// Each record map carries questionId, questionAnswer and userAnswer.
					recordList = (List<Map<String, String>>) msg.obj;
					if (recordList != null && recordList.size() > 0) {
						DaoQuestionInfo daoQuestionInfo = OrmDBHelper.getHelper().getQuestionInfoDao();
						// Reloads the cache for this student, class and lesson; if it is still
						// empty, getQuestions downloads the questions, and case 13014 merges these
						// same records into them.
						questionList = daoQuestionInfo.getQuestionsByLesson(studentId, lesson.classId, String.valueOf(lesson.classNum));
						if(questionList != null && questionList.size() > 0){
							// For each question, the first record with the same id fills its
							// answers, marks it submitted and writes it back; the break skips any
							// later duplicate records.
							for(int i = 0; i < questionList.size(); i++) {
								for(int j = 0; j < recordList.size(); j++) {
									Map<String, String> p = recordList.get(j);
									String questionId = p.get("questionId");
									if(questionList.get(i).questionId.equals(questionId)){
										questionList.get(i).rightAnswer = p.get("questionAnswer");
										questionList.get(i).userAnswer = p.get("userAnswer");
										questionList.get(i).isSubmit = true;
										OrmDBHelper.getHelper().getQuestionInfoDao().insert(questionList.get(i));
										break;
									}
								}
							}

							// Statistics are requested for the ids now in questionList; their
							// reply lands in case 13020 or 13021.
							getQuestionStatistics();
						} else {
							getQuestions();
						}
					} else {
						// An empty or missing record list counts as a failure, so nothing further
						// is loaded.
						Toast.makeText(HomeworkDetailActivity.this, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
					}
					break;
				case 13024:
					Toast.makeText(HomeworkDetailActivity.this, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
					break;

				// getQuestionStatistics sends 13021 with no payload when offline, so mapList is
				// null and the list is shown without statistics.
				case 13020:
				case 13021:
					// 获取题目统计数据后 刷新页面
					List<Map<String, String>> mapList = (List<Map<String, String>>) msg.obj;
					if (mapList != null && mapList.size() > 0) {
						for(int i = 0; i < questionList.size(); i++){
							for(int j = 0; j < mapList.size(); j++){
								Map<String, String> p = mapList.get(j);
								// Statistics maps are matched on the key "id", while record maps
								// use "questionId".
								if(questionList.get(i).questionId.equals(p.get("id"))){
									questionList.get(i).rightCount = p.get("rightCount");
									questionList.get(i).allCount = p.get("allCount");
									questionList.get(i).confuseOption = p.get("maxWrong");
									OrmDBHelper.getHelper().getQuestionInfoDao().insert(questionList.get(i));
									break;
								}
							}
						}
					}
					// currentIndex is zero-based, so index 2 of 5 questions shows "3 / 5".
					int index = currentIndex + 1;
					int count = questionList.size();
					tvIndex.setText(index + " / " + count);
					initAdapter();
				break;
				case 13014:
					// 获取数据成功后 刷新页面
					List<QuestionInfo> resultQuestionList = (List<QuestionInfo>) msg.obj;
					// checkLocalQuestions sends 13014 with no payload, so this block is skipped
					// and the cached questionList is shown unchanged.
					if (resultQuestionList != null && resultQuestionList.size() > 0) {
						// 题目有更新时，同步题目的更新时间并存入数据库
						if (!StringUtil.isNullOrEmpty(lesson.updateTime) && !StringUtil.isNullOrEmpty(resultQuestionList.get(0).updateTime)
								&& lesson.updateTime.compareToIgnoreCase(resultQuestionList.get(0).updateTime) > 0) {
							for(QuestionInfo info : resultQuestionList){
								info.updateTime = lesson.updateTime;
							}
							OrmDBHelper.getHelper().getQuestionInfoDao().insert(resultQuestionList);
							isUpdatedQuestion = true;
						}
						// 已有提交记录时，把作答信息合并到题目中
						if (recordList != null && recordList.size() > 0) {
							// Same merge as in case 13023, but it stops here without building the
							// adapter; the statistics reply does that.
							questionList = resultQuestionList;
							for (int i = 0; i < questionList.size(); i++) {
								for (int j = 0; j < recordList.size(); j++) {
									Map<String, String> p = recordList.get(j);
									String questionId = p.get("questionId");
									if(questionList.get(i).questionId.equals(questionId)){
										questionList.get(i).rightAnswer = p.get("questionAnswer");
										questionList.get(i).userAnswer = p.get("userAnswer");
										questionList.get(i).isSubmit = true;
										OrmDBHelper.getHelper().getQuestionInfoDao().insert(questionList.get(i));
										break;
									}
								}
							}
							getQuestionStatistics();
							break;
						} else {
							// With no submit records, the downloaded list simply replaces the
							// current one and is cached.
							questionList = resultQuestionList;
							OrmDBHelper.getHelper().getQuestionInfoDao().insert(questionList);
						}
					}
					// Reached as well when a download returned nothing, leaving questionList empty
					// or null.
					if (questionList == null || questionList.size() < 1) {
						vpQuestionInfo.setVisibility(View.GONE);
						rlErrorPage.setVisibility(View.VISIBLE);
						return;
					}
					int index2 = currentIndex + 1;
					int count2 = questionList.size();
					tvIndex.setText(index2 + " / " + count2);
					initAdapter();
					break;
				case 13015:
					vpQuestionInfo.setVisibility(View.GONE);
					rlErrorPage.setVisibility(View.VISIBLE);
					Toast.makeText(HomeworkDetailActivity.this, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
					finish();
					break;
				case 13022:
					// Position scheduled by startNextPageTimer; it arrives here so the pager is
					// changed on the handler's thread.
					int position = (Integer) msg.obj;
					gotoNextPage(position);
					break;
				default:
					break;
			}
		}
	};
	/**
	 * Keeps the counter in step with the page and locks normal paging on the last question, so
	 * swipes there go through gestureOnTouch instead.
	 */
	private final OnPageChangeListener listener = new OnPageChangeListener() {

		@Override
		public void onPageSelected(int arg0) {
			int index = arg0 + 1;
			int count = questionList.size();
			tvIndex.setText(index + " / " + count);
			tvIndex.setVisibility(View.VISIBLE);
			// With 5 questions, selecting page 4 disables paging, and any earlier page enables it
			// again.
			if (arg0 == questionList.size() - 1) {
				vpQuestionInfo.setPagingEnabled(false);
			} else {
				vpQuestionInfo.setPagingEnabled(true);
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	};

	public HomeworkDetailActivity() {
		super();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null && currentIndex == -1) {
			currentIndex = savedInstanceState.getInt(CURRENT_INDEX);
		}
		if (savedInstanceState != null) {
			isStatisFinished = savedInstanceState.getBoolean(STATIS_FINISHED);
		}
		setContentView(R.layout.activity_homework_detail);
		findViews();
		getIntentData();
		// Must follow findViews and getIntentData, because it reads lesson, studentId and
		// questionType and may use the dialog and views.
		checkLocalQuestions();
		gestureDetector = new GestureDetector(this, onGestureListener);
		mIntentFilter = new IntentFilter();
		mIntentFilter.addAction("com.elbevio.jzh.homeworkSubmit"); //接收作业提交广播
		// Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
		// the activity.
		registerReceiver(mReceiver, mIntentFilter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		DaoQuestionInfo dao = OrmDBHelper.getHelper().getQuestionInfoDao();
		// Persists merged answers and statistics each time the screen leaves the foreground.
		dao.insert(questionList);
		MobclickAgent.onPageEnd(TAG);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(mReceiver);
		// The dialog is only dismissed when its owner activity is finishing.
		if (progressDialog != null
				&& progressDialog.getOwnerActivity().isFinishing()) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(STATIS_FINISHED, isStatisFinished);
		if (vpQuestionInfo != null) {
			// Takes the pager's live position so a recreated activity reopens on the same
			// question; negative values are not saved.
			currentIndex = vpQuestionInfo.getCurrentItem();
		}
		if (currentIndex >= 0) {
			outState.putInt(CURRENT_INDEX, currentIndex);
		}
	}

	private void findViews() {
		ivBackAction = (ImageView) findViewById(R.id.iv_back_action);
		ivBackAction.setOnClickListener(this);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvIndex = (TextView) findViewById(R.id.tv_index);
		vpQuestionInfo = (HackyViewPager) findViewById(R.id.vp_question);
		rlErrorPage = (RelativeLayout) findViewById(R.id.rl_error_page);
		// One progress dialog is created here and reused by every request.
		progressDialog = DialogUtils.progerssDialogSigle(this);
	}

	private void getIntentData() {
		Intent intent = getIntent();
		// lesson is used without a null check here and in every request, so the extra is required.
		lesson = (Lesson) intent.getSerializableExtra("lesson");
		if (currentIndex == -1) {
			currentIndex = intent.getIntExtra(CURRENT_INDEX, 0);
		}
		// Without the extra the type is "all"; only "wrong" filters the list in
		// checkLocalQuestions.
		if(intent.hasExtra("questionType")){
			questionType = intent.getStringExtra("questionType");
		}else{
			questionType = "all";
		}
		studentId = intent.getStringExtra("studentId");
		totalLesson = intent.getIntExtra("total_lesson", 1);
		passedLesson = intent.getIntExtra("passed_lesson", 1);
		Logs.logV(TAG, "total_lesson=" + totalLesson, HomeworkDetailActivity.this);
		// With no lesson name the title falls back to the class number, for example classNum 3
		// gives "3 · 第3课".
		if (lesson.lessonName != null) {
			tvTitle.setText(lesson.classNum + " · " + lesson.lessonName);
		} else {
			tvTitle.setText(lesson.classNum + " · " + "第" + lesson.classNum + "课");
		}
	}

	private void initAdapter() {
		// 题目有更新或者手动修改数据库，通知重新获取题目信息
		if (!StringUtil.isNullOrEmpty(lesson.updateTime) && !StringUtil.isNullOrEmpty(questionList.get(0).updateTime)
				&& lesson.updateTime.compareToIgnoreCase(questionList.get(0).updateTime) > 0
				&& CommonUtils.isNetWorkAvaiable(HomeworkDetailActivity.this) && !isUpdatedQuestion) {
			isUpdatedQuestion = true;
			getQuestions();
		} else {
			questionViewAdapter = new QuestionViewAdapter(HomeworkDetailActivity.this, questionList);
			questionViewAdapter.setQuestionViewOnClick(this);
			vpQuestionInfo.setAdapter(questionViewAdapter);
			vpQuestionInfo.setOnPageChangeListener(listener);
			// Restores the index taken from saved state or the intent.
			vpQuestionInfo.setCurrentItem(currentIndex);
			vpQuestionInfo.setOnMyTouchEvent(this);
			// Setting the initial item may not fire onPageSelected, so a start on the last
			// question disables paging here.
			if (questionList != null && questionList.size() > 0 && currentIndex == (questionList.size() - 1)) {
				vpQuestionInfo.setPagingEnabled(false);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back_action:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Without a network the screen closes; otherwise lesson fields are sent and GetQuestionParser
	 * replies through handler.
	 */
	private void getQuestions() {
		if (!CommonUtils.isNetWorkAvaiable(HomeworkDetailActivity.this)) {
			Toast.makeText(HomeworkDetailActivity.this, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			progressDialog.show();
			Map<String, String> params = new HashMap<String, String>();
			params.put("term", lesson.termId);
			params.put("gradeId", lesson.gradeId);
			params.put("classId", lesson.classId);
			params.put("classCode", lesson.classLevelId);
			params.put("course", lesson.subjectId);
			params.put("coursenum", String.valueOf(lesson.classNum));
			GetQuestionParser gqp = new GetQuestionParser(handler, params, studentId);
			gqp.parser();
		}
	}

	/**
	 * Offline, it posts 13021 so the list still renders with whatever statistics it already holds.
	 */
	private void getQuestionStatistics() {
		if (!CommonUtils.isNetWorkAvaiable(HomeworkDetailActivity.this)) {
			if (handler != null) {
				Message msg = Message.obtain();
				msg.what = 13021;
				handler.sendMessage(msg);
			}
		} else {
			progressDialog.show();
			Map<String, String> params = new HashMap<String, String>();
			params.put("classId", lesson.classId);
			params.put("studentId", studentId);
			// Ids are joined with commas by getQuestionIds.
			params.put("questionId", getQuestionIds(questionList));
			GetQuestionStatisticsParser gqsp = new GetQuestionStatisticsParser(handler, params);
			gqsp.parser();
		}
	}

	private void checkLocalQuestions() {
		DaoQuestionInfo daoQuestionInfo = OrmDBHelper.getHelper().getQuestionInfoDao();
		//are questions already has cached or not ?
		List<QuestionInfo> allQuestionList = daoQuestionInfo.getQuestionsByLesson(studentId, lesson.classId, String.valueOf(lesson.classNum));
		// The "wrong" mode keeps only questions not answered correctly, judged from the cached
		// answers.
		if(questionType.equals("wrong")){
			questionList = getWrongQuestionList(allQuestionList);
		}else{
			questionList = allQuestionList;
		}
		if (questionList != null && questionList.size() >= 1) {
			// The first question's isSubmit flag decides for the whole list whether statistics are
			// fetched.
			if (questionList.get(0).isSubmit) {
				getQuestionStatistics();
			} else {
				if (handler != null) {
					Message msg = Message.obtain();
					msg.what = 13014;
					handler.sendMessage(msg);
				}
			}
		} else {
			// Nothing cached for this lesson, so the server's submit records decide the next step.
			queryStudentSubmitRecord();
		}
	}

	@Override
	public void nextPage(int position) {
		if(position != questionList.size()){
			startNextPageTimer(position);
		}
	}

	/**
	 * A rightward fling on the last page jumps back; a leftward fling is only logged, leaving the
	 * locked page in place.
	 */
	public void doResult(int action) {
		switch (action) {
			case MOVE_TO_RIGHT:
				Logs.logV(TAG, "doResult=RIGHT", HomeworkDetailActivity.this);
				scrollPrePageAtLast();
				break;
			case MOVE_TO_LEFT:
				Logs.logV(TAG, "doResult=LEFT", HomeworkDetailActivity.this);
				break;
			default:
				break;
		}
	}


	@Override
	public boolean gestureOnTouch(MotionEvent event) {
		Logs.logV(TAG, "gestureOnTouch event type is " + event.getAction(), HomeworkDetailActivity.this);
		if (!gestureDetector.onTouchEvent(event)) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (isScrolled) {
					isScrolled = false;
					handleScrollFinished();
				}
			}
		}
		return true;
	}

	private void handleScrollFinished() {
		// The drag must exceed a third of the screen width, for example more than 360 px on a 1080
		// px screen, to go back a page.
		if (Math.abs(allDistanceX) > (DensityUtil.getWidth() / 3)) {
			scrollPrePageAtLast();
		} else {
			scrollResetAtLast();
		}
	}

	/**
	 * Re-enables paging and jumps to the second-to-last question: 5 questions go to index 3, and a
	 * single question stays at 0.
	 */
	private void scrollPrePageAtLast() {
		if (!isFlied) {
			isFlied = true;
			vpQuestionInfo.setPagingEnabled(true);
			int i = questionList.size() - 2 > 0 ? questionList.size() - 2 : 0;
			vpQuestionInfo.setCurrentItem(i);
		}
	}

	private void scrollResetAtLast() {
		if (!isFlied) {
			isFlied = true;
			vpQuestionInfo.setPagingEnabled(false);
			// Scrolls the pager back by the summed drag, undoing the manual offset applied in
			// onScroll.
			vpQuestionInfo.scrollBy(-allDistanceX, 0);
		}
	}



	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result for request code 0 may carry an "index" extra naming the question to show.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			int index = data.getIntExtra("index", 0);
			if (vpQuestionInfo != null) {
				vpQuestionInfo.setCurrentItem(index);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}



	private final GestureDetector.OnGestureListener onGestureListener = new GestureDetector.OnGestureListener() {

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			Logs.logV(TAG, "onSingleTapUp", HomeworkDetailActivity.this);
			return false;
		}

		@Override
		public void onShowPress(MotionEvent e) {
			Logs.logV(TAG, "onShowPress", HomeworkDetailActivity.this);

		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			// Falls back to the stored down event when the detector passes none.
			if (e1 == null) {
				e1 = onDownEvent;
			}
			if (e1 != null && e2 != null) {
				// Only drags whose finger moves right shift the pager, which matches the
				// back-swipe allowed on the last page.
				if (e1.getX() < e2.getX()) {
					vpQuestionInfo.scrollBy((int) distanceX, 0);
					isScrolled = true;
					allDistanceX += (int) distanceX;
				}
			}
			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {
			Logs.logV(TAG, "onLongPress", HomeworkDetailActivity.this);

		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			if (e1 == null) {
				e1 = onDownEvent;
			}
			float distance = 0;
			if (e1 != null && e2 != null) {
				// Positive distance means the finger moved right; zero or a missing event triggers
				// nothing.
				distance = e2.getX() - e1.getX();
			}
			if (distance > 0) {
				doResult(MOVE_TO_RIGHT); // 手指从左向右移动
			} else if (distance < 0) {
				doResult(MOVE_TO_LEFT); // 手指从右向左移动
			}
			return true;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			Logs.logV(TAG, "onDown e.getx is " + e.getX(), HomeworkDetailActivity.this);
			// Returning true here is what lets the detector go on to report scroll and fling for
			// this gesture.
			onDownEvent = e;
			allDistanceX = 0;
			isScrolled = false;
			isFlied = false;
			return true;
		}
	};

	/**
	 * 拼接题目id
	 * @param questionList
	 */
	private String getQuestionIds(List<QuestionInfo> questionList){
		// For ids a, b and c this builds "a,b,c"; an empty list gives an empty string.
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < questionList.size(); i++){
			QuestionInfo info = questionList.get(i);
			sb.append(info.questionId);
			if(i != (questionList.size() - 1)){
				sb.append(",");
			}
		}
		return sb.toString();
	}

	/**
	 * 根据allQuestionList获取未答对的题目
	 * @param questionList
	 * @return
     */
	private List<QuestionInfo> getWrongQuestionList(List<QuestionInfo> questionList){
		List<QuestionInfo> resultList = new ArrayList<>();
		for(QuestionInfo info : questionList){
			// Questions with no answer or a wrong answer are kept; only correctly answered ones
			// are dropped.
			if (!StringUtil.isNullOrEmpty(info.userAnswer) && info.userAnswer.equals(info.rightAnswer)) {
				continue;
			}
			resultList.add(info);
		}
		return resultList;
	}

	// 延迟500毫秒切换到下一道题
	private void startNextPageTimer(final int position) {
		// Each call creates a new daemon Timer and cancels the previous task, so only the latest
		// pending jump fires, 500 ms later, by way of handler.
		timer = new Timer(true);
		
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		timerTask = new TimerTask() {

			@Override
			public void run() {
				Message message = new Message();
				message.what = 13022;
				message.obj = position;
				handler.sendMessage(message);
				
			}
		};
		timer.schedule(timerTask, 500);
	}
	/**
	 * 跳转到下一页
	 *
	 * @param position
	 */
	private void gotoNextPage(int position) {
		// The null check guards against a jump arriving before the views are found.
		if (vpQuestionInfo != null) {
			vpQuestionInfo.setCurrentItem(position);
		}
	}
	
	//查询提交记录
	private void queryStudentSubmitRecord() {
		// Offline, it only shows a toast, leaving the screen open with nothing loaded.
		if (!CommonUtils.isNetWorkAvaiable(HomeworkDetailActivity.this)) {
			Toast.makeText(HomeworkDetailActivity.this, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
		} else {
			progressDialog.show();
			Map<String, String> params = new HashMap<String, String>();
			params.put("gradeId", lesson.gradeId);
			params.put("classId", lesson.classId);
			params.put("studentId", studentId);
			params.put("lesson", String.valueOf(lesson.classNum));
			QueryStudentQuestionRecordParser sqrp = new QueryStudentQuestionRecordParser(handler, params);
			sqrp.parser();
		}
	}
	
	//广播
	private IntentFilter mIntentFilter;
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			Logs.logV(TAG, action, context);
			// A homework-submit broadcast closes this screen unless it is already finishing.
			if(action != null && action.equals("com.elbevio.jzh.homeworkSubmit")){
				if(!isFinishing()){
					finish();
				}
			}
		}
	};
}
