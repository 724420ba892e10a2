/*
 * Shows one class's lessons as swipeable pages with a sliding header. onCreate reads a ClassBean
 * from the intent and finishes if it is absent; otherwise it starts GetClassInfoListTask. On
 * success with data, fillData builds lesson titles, installs the pager adapter and opens on the
 * last passed lesson. Arrow clicks and page swipes keep the 1-based lessonIndex in step with the
 * 0-based pager position, and fillSubTitle then updates the subtitle and arrows. Scrolling inside
 * a page slides the header in or out by animating its top margin between -headerHeight and 0.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.adapter.ClassworkDetailPagerAdapter;
import com.elbevio.jazhanghui.teacher.base.BaseTaskCallBack;
import com.elbevio.jazhanghui.teacher.dto.ClassBean;
import com.elbevio.jazhanghui.teacher.dto.Lessons;
import com.elbevio.jazhanghui.teacher.dto.TeacherClassInfoItem;
import com.elbevio.jazhanghui.teacher.httpTask.GetClassInfoListTask;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.UMengStatisHelper;
import com.elbevio.jazhanghui.teacher.views.HackyViewPager;
import com.elbevio.jazhanghui.teacher.views.MyScrollView;

import java.util.ArrayList;
import java.util.List;

public class ClassworkDetailActivity extends BaseActionBarActivity implements
		View.OnClickListener {

	/**
	 * Intent extra key for the serialized ClassBean; without it the activity finishes immediately.
	 */
	public static final String TEACHER_MYCLASSINFO = "teacher_myclassinfo";
	private static final String TAG = ClassworkDetailActivity.class
			.getSimpleName();

	private LinearLayout llHeader;
	private ImageView ivLeftIcon, ivRightIcon;
	private TextView tvSubTitle;
	private HackyViewPager vpDetail;
	private ClassworkDetailPagerAdapter adatper;

	/**
	 * Natural header height, measured in initView; the hide animation moves the top margin to
	 * minus this value.
	 */
	private int headerHeight;
	private LinearLayout.LayoutParams paramsHeader;
	private ValueAnimator animShow;
	private ValueAnimator animHide;
	private ArrayList<String> titles;

	private Dialog progressDialog;
	private GetClassInfoListTask task;
	private ClassBean cla;
	private View rate, empty;
	private ImageView reload;
	private TextView reloadText;
	private TeacherClassInfoItem teacherMyClassInfo;

	/**
	 * Given to the pager adapter; when a page's scroll settles more than 20dp down the header
	 * hides, otherwise it shows again.
	 */
	private final MyScrollView.OnScrollFinishedListener onScrollFinishedListener = new MyScrollView.OnScrollFinishedListener() {
		@Override
		public void onFinished(MyScrollView sv) {
			if (sv.getScrollY() > DensityUtil.dip2px(20)) {
				hideHeaderAnim();
			} else {
				showHeaderAnim();
			}
		}
	};
	/**
	 * Copied from passedCount in fillData; it sets the starting page and is the upper limit for
	 * the right arrow.
	 */
	private int passedLesson = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.classwork_detail);
		progressDialog = DialogUtils.progerssDialogSigle(this);
		// Not cancelable, so the user waits until a task callback dismisses the dialog.
		progressDialog.setCancelable(false);

		if (getIntent() != null) {
			cla = (ClassBean) getIntent().getSerializableExtra(TEACHER_MYCLASSINFO);
		}

		// Returning here keeps every later step from dereferencing a null class; task therefore
		// stays null, which onDestroy checks.
		if (cla == null) {
			finish();
			return;
		}

		setTitle(cla.buildClassTime());
		setBackText("");

		// Both the rate action and the empty view must exist before the task runs, because both
		// callbacks toggle them.
		addRateAction();
		initView();
		progressDialog.show();

		task = new GetClassInfoListTask(this, cla.classId,
				new BaseTaskCallBack<ArrayList<TeacherClassInfoItem>, Object>(
						this) {
					@Override
					public void onSuccess(ArrayList<TeacherClassInfoItem> content) {
						progressDialog.dismiss();

						// Only the first item of the result is used; an empty or null list is
						// shown as a class without lessons, with no reload button.
						if (content != null && content.size() > 0) {
							rate.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);

							// Kept in a field so onClick can read lessonIndex; clicks do nothing
							// until this is set.
							teacherMyClassInfo = content.get(0);
							fillData(teacherMyClassInfo);
							fillSubTitle(teacherMyClassInfo);
						} else {
                            empty.setVisibility(View.VISIBLE);
                            rate.setVisibility(View.GONE);
                            reloadText.setText(R.string.class_without_lessons);
                            reload.setVisibility(View.GONE);
						}
					}

					@Override
					public void onFailure(String failture) {
						progressDialog.dismiss();
                        // Failure shows the empty view with a visible reload button, unlike the
                        // no-lessons case where the button is hidden.
                        empty.setVisibility(View.VISIBLE);
                        rate.setVisibility(View.GONE);

                        reloadText.setText(R.string.reload);
                        reload.setVisibility(View.VISIBLE);
						Toast.makeText(getBaseContext(), R.string.class_without_lessons, Toast.LENGTH_SHORT).show();
					}

				});

		task.execute();

		UMengStatisHelper.statisticsByKey(this,
				"jzh_t_view_lesson_statistics_count");
	}

    @Override
    public void onResume(){
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause(){

        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (task != null) {
			task.cancel();
		}
	}

	private void addRateAction() {
		// Inflated without a parent and hidden; it is made visible only after a successful load
		// that returned data.
		rate = getLayoutInflater().inflate(R.layout.action_bar_rate_action, null);
		rate.setVisibility(View.GONE);
		rate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent();
				intent.setClass(ClassworkDetailActivity.this, GoodFromStudentListActivity.class);
				// The detail list is keyed only by the class id passed under "class_id".
				intent.putExtra("class_id", cla.classId);
				startActivity(intent);
			}
		});
		addRightAction(rate);
	}

	private void initView() {
		llHeader = (LinearLayout) findViewById(R.id.ll_header);
		tvSubTitle = (TextView) findViewById(R.id.tv_page_title);
		ivLeftIcon = (ImageView) findViewById(R.id.iv_arraw_left);
		ivRightIcon = (ImageView) findViewById(R.id.iv_arraw_right);
		vpDetail = (HackyViewPager) findViewById(R.id.vp_classwork_detail);
		ivLeftIcon.setOnClickListener(this);
		ivRightIcon.setOnClickListener(this);

		// An UNSPECIFIED spec measures the header's natural height before layout, so headerHeight
		// is known before any animation runs.
		int size = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		llHeader.measure(size, size);
		this.headerHeight = llHeader.getMeasuredHeight();

		empty = findViewById(R.id.empty);
        reload = (ImageView) findViewById(R.id.reload_btn);
        reloadText = (TextView) findViewById(R.id.reload_tv);

        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the same task instance again, shows the progress dialog and hides the empty
                // view; the task callbacks then choose which view to show.
                if (task != null){
                    task.execute();
                    progressDialog.show();
                    empty.setVisibility(View.GONE);
                }
            }
        });
	}

	public void fillSubTitle(TeacherClassInfoItem teacherMyClassInfo) {
		// lessonIndex is 1-based; the subtitle is only set when it lies in 1..titles.size().
		if (teacherMyClassInfo.lessonIndex >= 1 && teacherMyClassInfo.lessonIndex <= titles.size()) {
			tvSubTitle.setText(titles.get(teacherMyClassInfo.lessonIndex - 1));
		}

		// Both arrows start visible and are then hidden at the edges. For example, with
		// passedLesson 5, lessonIndex 1 hides the left arrow and lessonIndex 5 hides the right
		// one.
		ivLeftIcon.setVisibility(View.VISIBLE);
		ivRightIcon.setVisibility(View.VISIBLE);

		if (teacherMyClassInfo.lessonIndex <= 1) {
			ivLeftIcon.setVisibility(View.GONE);
		}

		if (teacherMyClassInfo.lessonIndex >= passedLesson) {
			ivRightIcon.setVisibility(View.GONE);
		}
	}

	private void fillData(final TeacherClassInfoItem teacherMyClassInfo) {

		// passedLesson must be set before the titles fallback below and before fillSubTitle, which
		// both read it.
		this.passedLesson = teacherMyClassInfo.passedCount;

		List<Lessons> lessons = teacherMyClassInfo.lessons;

		if (lessons != null && lessons.size() > 0) {
			titles = new ArrayList<String>();
			// lessons arrive newest first, titles are built oldest first
			for (int i = 0; i < lessons.size(); i++) {
                Lessons lesson = lessons.get(lessons.size() - 1 - i);
                titles.add(lesson.lesson + " \u2022 " + lesson.lessonname);
			}
		}

		// Fallback when the server sent no lessons: one placeholder title per passed lesson, e.g.
		// passedCount 3 gives "1•", "2•", "3•". With passedCount 0 the list stays empty and
		// fillSubTitle leaves the subtitle unset.
		if (titles == null) {
			titles = new ArrayList<String>();
			for (int i = 0; i < passedLesson; i++) {
				titles.add((i + 1) + "\u2022");
			}
		}

		// The adapter gets the whole info item, so the pages come from it and not from titles.
		adatper = new ClassworkDetailPagerAdapter(this, teacherMyClassInfo, cla.classId);
		adatper.setOnScrollFinishedListener(onScrollFinishedListener);
		vpDetail.setAdapter(adatper);

		// Opens on the last passed lesson; with passedCount 4, lessonIndex becomes 4 and the pager
		// shows position 3.
		teacherMyClassInfo.lessonIndex = passedLesson;
		vpDetail.setCurrentItem(teacherMyClassInfo.lessonIndex - 1);

		vpDetail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

				// Converts the 0-based page position to the 1-based lessonIndex that fillSubTitle
				// and onClick use.
				teacherMyClassInfo.lessonIndex = position + 1;
				fillSubTitle(teacherMyClassInfo);

				// The new page's own scroll offset decides the header state, so any scroll above
				// zero hides it and a page at the top shows it.
				View curView = adatper.getViewByPosition(vpDetail, position);
				if (curView != null) {
					MyScrollView sv = (MyScrollView) curView.findViewById(R.id.sv_root);
					if (sv != null) {
						if (sv.getScrollY() > 0) {
							hideHeaderAnim();
						} else {
							showHeaderAnim();
						}
					}
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	@Override
	public void onClick(View view) {
		if (teacherMyClassInfo != null) {
			switch (view.getId()) {
			case R.id.iv_arraw_left:
				// The previous page's position is lessonIndex - 2, clamped at 0. For example,
				// lessonIndex 3 gives position 1 (lesson 2), and lessonIndex 1 gives 0.
				int i = teacherMyClassInfo.lessonIndex - 2 > 0 ? teacherMyClassInfo.lessonIndex - 2
						: 0;
                vpDetail.setCurrentItem(i);
				break;

			case R.id.iv_arraw_right:
				// The next page's position equals the current lessonIndex, capped at passedLesson.
				// For example, lessonIndex 2 with passedLesson 5 gives position 2 (lesson 3).
				int nextPosition = (teacherMyClassInfo.lessonIndex > passedLesson ? passedLesson
						: teacherMyClassInfo.lessonIndex);
                vpDetail.setCurrentItem(nextPosition);
				break;
			}
		}
	}

	private void showHeaderAnim() {
		// Property animators need Honeycomb or later; on older versions the header never moves.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

			// The layout params are fetched once and changed in place by both animators, so show
			// and hide share one margin value.
			if (paramsHeader == null) {
				paramsHeader = (LinearLayout.LayoutParams) llHeader
						.getLayoutParams();
			}

			// The animator is built on first use and reused, going from -headerHeight to 0 over
			// 500ms.
			if (animShow == null) {
				PropertyValuesHolder holderTop = PropertyValuesHolder.ofFloat(
						"margin_top", -headerHeight, 0);

				animShow = ValueAnimator.ofPropertyValuesHolder(holderTop)
						.setDuration(500);

				animShow.setInterpolator(new AccelerateDecelerateInterpolator());

				animShow.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator valueAnimator) {
						float marginTop = (Float) valueAnimator
								.getAnimatedValue("margin_top");
						// The cast truncates the float toward zero before the margin is applied.
						paramsHeader.topMargin = (int) marginTop;
						llHeader.setLayoutParams(paramsHeader);
					}
				});
			}

			// Starts only when the header is at least partly hidden and no show is running, so
			// repeated scroll events do not restart it.
			if (!animShow.isRunning() && paramsHeader.topMargin < 0) {
				animShow.start();
			}
		}
	}

	private void hideHeaderAnim() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

			if (paramsHeader == null) {
				paramsHeader = (LinearLayout.LayoutParams) llHeader
						.getLayoutParams();
			}

			if (animHide == null) {
				PropertyValuesHolder holderTop = PropertyValuesHolder.ofFloat(
						"margin_top", 0, -headerHeight);

				animHide = ValueAnimator.ofPropertyValuesHolder(holderTop)
						.setDuration(300);

				animHide.setInterpolator(new AccelerateDecelerateInterpolator());

				animHide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator valueAnimator) {
						float marginTop = (Float) valueAnimator
								.getAnimatedValue("margin_top");
						paramsHeader.topMargin = (int) marginTop;
						llHeader.setLayoutParams(paramsHeader);
					}
				});
			}

			// Hides only from a margin of 0 or more, which is fully shown; the hide is faster
			// (300ms) than the show.
			if (!animHide.isRunning() && paramsHeader.topMargin >= 0) {
				animHide.start();
			}
		}
	}
}
