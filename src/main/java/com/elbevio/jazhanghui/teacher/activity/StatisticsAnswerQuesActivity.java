/*
 * Shows one student's homework result for a single lesson: the score, a mastery label, the
 * knowledge points, a colored grid of answered questions, a score-history chart across passed
 * lessons, the class average and the share of classmates scoring lower. onCreate reads intent
 * extras, builds the views, loads local data (which may start network work), fills the views and
 * finally requests the class score info. Question records, score history and class score info each
 * come from the local question database, an HTTP task or parser, or a key-value cache written
 * after every successful request and read back when offline or on failure. reqCount is shared by
 * the two HTTP tasks to decide when the waiting dialog is closed.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.elbevio.jazhanghui.teacher.base.HXSDKHelper;
import com.elbevio.jazhanghui.teacher.beans.ClassInfo;
import com.elbevio.jazhanghui.teacher.beans.Lesson;
import com.elbevio.jazhanghui.teacher.dto.QuestionInfo;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.elbevio.jazhanghui.teacher.bitmap.ImageWorkFactory;
import com.elbevio.jazhanghui.teacher.dataCache.DaoQuestionInfo;
import com.elbevio.jazhanghui.teacher.dataCache.OrmDBHelper;
import com.elbevio.jazhanghui.teacher.dto.LessonScoreInfo;
import com.elbevio.jazhanghui.teacher.dto.ScoreHistoryItem;
import com.elbevio.jazhanghui.teacher.dto.ScoreHistoryPageData;
import com.elbevio.jazhanghui.teacher.httpTask.GetLessonScoreInfoTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetScoreHistoryTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.parser.QueryStudentQuestionRecordParser;
import com.elbevio.jazhanghui.teacher.utils.ChartHelper;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.utils.EasemobIdsUtil;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.views.InsertChartView;
import com.elbevio.jazhanghui.teacher.views.InterGrideView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 该Activity有3个来源。
 * 1.成长报告。
 * 2.学生作业概况。
 * 3.老师批改班级作业。
 * scoreValue:
 * 1.成长报告只能获取作业总分。
 * 2.学生作业从本地数据库获取。
 * 3.老师从intent传入。
 */
public class StatisticsAnswerQuesActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Used as the page name for the paired MobclickAgent page start and end calls.
     */
    private static final String TAG = StatisticsAnswerQuesActivity.class
            .getSimpleName();
    /**
     * 用户头像
     */
    public static final String AVATAR_URL = "avatar_url";
    /**
     * 用户名
     */
    public static final String USER_NAME = "user_name";
    /**
     * 作业分数
     */
    public static final String SCORE_VALUE = "score_value";
    /**
     * 考点
     */
    public static final String EXAMINE_POINT = "examine_point";
    /**
     * 课次总数
     */
    public static final String TOTAL_LESSON = "total_lesson";
    /**
     * 已上课次数
     */
    public static final String PASSED_LESSON = "passed_lesson";

    /**
     * Key for the Serializable Lesson; onCreate dereferences lesson directly, so callers must
     * always supply it.
     */
    public static final String LESSON_INFO = "lesson";

    /**
     * Key for the Serializable ClassInfo; initView reads teacherImg from it when the page is not
     * opened by a teacher, so it is required in that case.
     */
    public static final String CLASS_INFO = "class_info";

    /**
     * Only read when IS_INTENT_FROM_TEACHER is true; otherwise the logged-in user's id is used.
     */
    public static final String STUDENT_ID = "student_id";

    public static final String TITLE = "title";

    /**
     * Key for a boolean extra; true makes student id, avatar, name and score come from extras and
     * points the chat at the student instead of the teacher.
     */
    public static final String IS_INTENT_FROM_TEACHER = "intent_from";

    /**
     * Side length in pixels of each square question number in the grid, converted from 38 dp.
     */
    private final int QUES_INDEX_SIZE = DensityUtil.dip2px(38);

    private QuesInfoAdapter adapter;

    private ClassInfo classInfo;

    private HorizontalScrollView hsvChartContainer;

    /**
     * Draws the score-history chart bitmap and supplies the padding and column width used to
     * compute the chart's scroll offset.
     */
    private ChartHelper drawableUtil;

    private String title;

    private TextView tvAverage;

    private TextView tvRank;

    private TextView tvQua;

    private boolean isFromTeacher = false;

    private String userName;

    private String examinePoints;

    private String avatarUrl;

    /**
     * Integer score kept as text; the intent value is replaced by the sum from local question
     * records whenever those exist.
     */
    private String scoreValue;

    private String averageScore;

    private String studentId;

    private TextView tvScore;

    private TextView tvAllAnalyze;

    private TextView tvWrongAnalyze;

    private ImageView ivAvatar;

    private TextView tvName;

    private TextView tvExamPoint;

    private InterGrideView gv;

    private InsertChartView chartView;

    /**
     * Number of lessons plotted; history lookups run over lessons 1 to this value.
     */
    private int passedLesson;

    /**
     * Width of the chart's x axis in lessons, passed to getChartView.
     */
    private int totalLesson = 0;

    /**
     * Question records of the current lesson; backs the grid and the wrong-answer count, and
     * setQuestionInfo appends to it.
     */
    private ArrayList<QuestionInfo> ansQuesInfoList;

    /**
     * Per-lesson totals, filled from the local database, the server or the cache.
     */
    private ArrayList<ScoreHistoryItem> scoreHistoryList;

    //用来控制两个API请求的完成状态
    private int reqCount = 0;

    private int studentCount;

    /**
     * 课程信息
     */
    private Lesson lesson;

    /**
     * lesson.classNum as text; used as the database lesson key, in cache keys and, parsed back to
     * an int, as the current chart column.
     */
    private String lessonId;

    private String classId;

    private String gradeId;

    private LinearLayout llContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initView needs isFromTeacher and classInfo from initData, and initLocData
        // may draw the chart or grid through the offline cache paths, which need the views and
        // adapter from initView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score_statistics);
        // Only informs the user; each request method checks connectivity again and falls back to
        // its cache.
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            Toast.makeText(this, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
        initData();
        initView();
        initLocData();
        if (lesson.lessonName != null) {
            title = lesson.classNum + " · " + lesson.lessonName;
        }
        enableBackButton();
        setTitle(title);
        // Runs after initLocData so the score and history it shows already include local database
        // results.
        fillIntentData();
        requestLessonScoreInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(StatisticsAnswerQuesActivity.TAG); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(StatisticsAnswerQuesActivity.TAG);
    }

    /**
     * 获取intent的数据
     */
    private void initData() {
        // Missing teacher-supplied score defaults to 0, shown as "0".
        isFromTeacher = getIntent().getBooleanExtra(IS_INTENT_FROM_TEACHER, false);
        if (isFromTeacher) {
            studentId = getIntent().getStringExtra(STUDENT_ID);
            avatarUrl = getIntent().getStringExtra(AVATAR_URL);
            userName = getIntent().getStringExtra(USER_NAME);
            int score = getIntent().getIntExtra(SCORE_VALUE, 0);
            scoreValue = String.valueOf(score);
        } else {
            // Student path: identity comes from the logged-in user singleton.
            studentId = XESUserInfo.getInstance().userId;
            avatarUrl = XESUserInfo.getInstance().avatarUrl;
            userName = XESUserInfo.getInstance().name;
        }
        //--设置图表的横坐标上限--
        totalLesson = getIntent().getIntExtra(TOTAL_LESSON, 0);
        passedLesson = getIntent().getIntExtra(PASSED_LESSON, 0);
        lesson = (Lesson) getIntent().getSerializableExtra(LESSON_INFO);
        classInfo = (ClassInfo) getIntent().getSerializableExtra(CLASS_INFO);
        if (lesson != null) {
            // classNum is appended to an empty string to get its text form.
            lessonId = lesson.classNum + "";
            classId = lesson.classId;
            gradeId = lesson.gradeId;
            examinePoints = lesson.lessonKnowledge;
        }
    }

    /**
     * Loads the current lesson's records from the database; when present their correct-answer sum
     * overrides the intent score, otherwise the list is emptied and the server is queried. History
     * is then rebuilt from the database, and the server is asked for it when lessons are missing
     * locally.
     */
    private void initLocData() {
        DaoQuestionInfo dao = OrmDBHelper.getHelper().getQuestionInfoDao();
        ansQuesInfoList = (ArrayList<QuestionInfo>) dao
                .getQuestionsByLesson(studentId, classId, lessonId);
        if (ansQuesInfoList != null && ansQuesInfoList.size() > 0) {
            scoreValue = getTotalScore(ansQuesInfoList);
        } else {
            ansQuesInfoList = new ArrayList<QuestionInfo>();
            //如果本地缓存无答题记录，需要去服务器获取
            queryStudentSubmitRecord();
        }
        if (!StringUtil.isNullOrEmpty(classId)) {
            scoreHistoryList = getScoreHistoryList(classId, passedLesson);
        }
        // For example passedLesson 5 with local records only for lessons 1, 2 and 4 gives size 3,
        // so the server request runs; an empty classId leaves the list null and also triggers it.
        if (scoreHistoryList == null ||
                (scoreHistoryList != null && scoreHistoryList.size() < passedLesson)) {
            requestScroeHistory();
        }
    }

    /**
     * 填充intent传过来的数据
     */
    private void fillIntentData() {
        // Without an avatar URL the default drawable is set directly instead of being loaded.
        if (!StringUtil.isNullOrEmpty(avatarUrl)) {
            ImageWorkFactory.getCircleFetcher().loadImage(avatarUrl, ivAvatar,
                    R.drawable.user_installed_avatar);
        } else {
            ivAvatar.setImageResource(R.drawable.user_installed_avatar);
        }
        tvName.setText(userName);
        tvScore.setText(scoreValue);
        // Scores below 70 get the first label, 70 to 89 the second, 90 and above the third; a
        // score of 85 gets the middle label.
        if (!StringUtil.isNullOrEmpty(scoreValue)) {
            int score = Integer.parseInt(scoreValue);
            if (score < 70) {
                tvQua.setText("再接再厉");
            } else if (score < 90) {
                tvQua.setText("熟练");
            } else {
                tvQua.setText("精通");
            }
        }
        tvExamPoint.setText(examinePoints);
        // The chart is drawn here only when local history covers every passed lesson; otherwise it
        // is drawn once the server request or cache answers.
        if (scoreHistoryList != null && scoreHistoryList.size() >= passedLesson) {
            fillScoreHistory();
        }
        fillQuesInfo();
    }

    private void initView() {
        drawableUtil = new ChartHelper(this);
        hsvChartContainer = (HorizontalScrollView) findViewById(R.id.hsv_chart_container);
        llContainer = (LinearLayout) findViewById(R.id.ll_container);
        ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
        tvScore = (TextView) findViewById(R.id.tv_score);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvAverage = (TextView) findViewById(R.id.tv_average_score);
        tvQua = (TextView) findViewById(R.id.tv_qualifition);
        tvRank = (TextView) findViewById(R.id.tv_ranking_backward);
        tvWrongAnalyze = (TextView) findViewById(R.id.tv_wrong_analyze);
        tvAllAnalyze = (TextView) findViewById(R.id.tv_all_analyze);
        tvExamPoint = (TextView) findViewById(R.id.tv_exam_point);
        gv = (InterGrideView) findViewById(R.id.gv_ans_que_info);
        chartView = (InsertChartView) findViewById(R.id.rl_chart_view);
        tvWrongAnalyze.setOnClickListener(this);
        tvAllAnalyze.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        // A teacher sees the student's avatar with a prompt to chat with the parent; a student
        // sees the class teacher's avatar.
        if (isFromTeacher) {
            chartView.setHint("和家长聊聊天");
            chartView.setAvatar(avatarUrl);
        } else {
            chartView.setHint("和老师说点什么...");
            chartView.setAvatar(classInfo.teacherImg);
        }
        chartView.setTextOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Ids are converted to chat login ids with the area code before opening the chat;
                // any exception is printed and the click does nothing else.
                try {
                    // A teacher talks to the student; a student talks to the class's teacher.
                    if (isFromTeacher) {
                        String stuId = EasemobIdsUtil.convertEasemobLoginCodeId(studentId, JzhApplication.areaCode, EasemobIdsUtil.BusinessType.STUDENT);
                        HXSDKHelper.startChatActivity(StatisticsAnswerQuesActivity.this, userName, stuId, avatarUrl);
                    } else {
                        String teacherId = EasemobIdsUtil.convertEasemobLoginCodeId(classInfo.teacherIds, JzhApplication.areaCode, EasemobIdsUtil.BusinessType.TEACHER);
                        HXSDKHelper.startChatActivity(StatisticsAnswerQuesActivity.this, classInfo.teacherName, teacherId, classInfo.teacherImg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        adapter = new QuesInfoAdapter();
        gv.setAdapter(adapter);
    }

    /**
     * Replaces the adapter's contents with the elements of ansQuesInfoList; an empty list leaves
     * the grid unchanged.
     */
    private void fillQuesInfo() {
        if (ansQuesInfoList != null && ansQuesInfoList.size() > 0) {
            adapter.clear();
            adapter.add(ansQuesInfoList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds one point and value per lesson from 1 to passedLesson; a lesson with no history entry
     * keeps height 0 and the new item's default total.
     */
    private void fillScoreHistory() {
        ArrayList<Point> points = new ArrayList<Point>();
        ArrayList<Integer> values = new ArrayList<Integer>();
        ScoreHistoryItem item;
        ScoreHistoryItem templItem;
        Point point;
        int h1, j;
        if (scoreHistoryList != null) {
            for (int i = 1; i <= passedLesson; i++) {
                item = new ScoreHistoryItem();
                item.lesson = i;
                h1 = 0;
                for (j = 0; j < scoreHistoryList.size(); j++) {
                    templItem = scoreHistoryList.get(j);
                    // Linear search by lesson number; the first matching entry wins.
                    if (item.lesson == templItem.lesson) {
                        item.totalScore = templItem.totalScore;
                        // Height is the score's share of LADDER_HEIGHT_MAX, rounded half up: with
                        // a max of 200 and a score of 87, 174.0 plus 0.5 truncates to 174.
                        h1 = (int) (ChartHelper.LADDER_HEIGHT_MAX * templItem.totalScore
                                / 100f + 0.5);
                        break;
                    }
                }
                point = drawableUtil.getPointByHeight(h1, item.lesson);
                points.add(point);
                values.add(item.totalScore);
            }
        }
        // Every call appends another ImageView with the new bitmap to the container.
        Bitmap bitmap = drawableUtil.getChartView(totalLesson, points, values);
        ImageView iv = new ImageView(this);
        iv.setPadding(0, 0, 0, 0);
        iv.setImageBitmap(bitmap);
        llContainer.addView(iv);
        // Scrolls so the current lesson's column sits near the screen center; with left padding
        // 20, column width 60, lesson 10 and a 720 px screen, 20 + 9 × 60 = 560 exceeds 360, so it
        // scrolls 200.
        int curLesIndex = Integer.parseInt(lessonId);
        if (curLesIndex >= 0) {
            int itemW = drawableUtil.getItemWidth();
            int leftW = drawableUtil.getLeftPadding() + (curLesIndex - 1)
                    * itemW;
            int halfScr = DensityUtil.getWidth() / 2;
            final int scroll = leftW > halfScr ? leftW - halfScr : 0;
            // Deferred by 100 ms so the scroll runs after the newly added image has been laid out.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hsvChartContainer.scrollBy(scroll, 0);
                }
            }, 100);
        }
    }

    /**
     * Receives results posted by QueryStudentQuestionRecordParser and closes the waiting dialog on
     * every message. The first case carries the record maps in obj, caches a non-empty list and
     * shows it; the second shows an error and falls back to the cached records.
     */
    private final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
          dismissWaitting();
          switch (msg.what){
            case 13023:
                List<Map<String,String>> recordList= (List<Map<String, String>>) msg.obj;
                if(recordList!=null&&recordList.size()>0){
                    OrmDBHelper.getHelper().getKvStoreDao()
                            .put(getQuesRecordCacheKey(),recordList);
                    setQuestionInfo(recordList);
                    fillQuesInfo();
                }
                break;
              case 13024:
                  Toast.makeText(StatisticsAnswerQuesActivity.this, "系统开小差了，请稍后再试",Toast.LENGTH_SHORT).show();
                  useQuesRecordCache();
                  break;
          }
        }
    };

    /**
     * Both buttons open the detail screen at the first question, differing only in questionType.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wrong_analyze:
                if (getWrongQuestionCount(ansQuesInfoList) < 1) {
                    // With no wrong answers the button stops accepting clicks after the first
                    // notice.
                    tvWrongAnalyze.setClickable(false);
                    Toast.makeText(this, "本次作业没有错题", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, HomeworkDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("lesson", lesson);
                    bundle.putInt("index", 0);
                    bundle.putString("questionType", "wrong");
                    bundle.putString("studentId", studentId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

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
        }
    }

    /**
     * 请求考点平均分数
     */
    private void requestLessonScoreInfo() {
        // Offline, only the cached class score info is shown; otherwise the waiting dialog opens
        // and the pending request count rises.
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            useLessonScoreInfoCache();
        } else {
            showWaitting();
            reqCount++;
            GetLessonScoreInfoTask task = new GetLessonScoreInfoTask(this,
                    lessonId, gradeId, classId, studentId, new TaskCallback<LessonScoreInfo, Object>() {

                @Override
                public void onSuccess(LessonScoreInfo content) {
                    // Both callbacks decrement the shared counter; with both tasks started the
                    // count is 2, the first reply leaves 1 and the dialog stays, the second
                    // reaches 0 and closes it.
                    reqCount--;
                    if (reqCount <= 0) {
                        dismissWaitting();
                    }
                    // Only results with a positive total score and student count are cached and
                    // shown; anything else is treated like a failure and the cache is used.
                    if (content != null && content.totalScore > 0 && content.totalCount > 0) {
                        OrmDBHelper.getHelper().getKvStoreDao().put(getLessonScoreInfoCacheKey(), content);
                        fillLessonScoreInfo(content);
                    } else {
                        Toast.makeText(StatisticsAnswerQuesActivity.this, "系统开小差了，请稍后再试",
                                Toast.LENGTH_SHORT).show();
                        useLessonScoreInfoCache();
                    }
                }

                @Override
                public void onFailure(String failture) {
                    reqCount--;
                    if (reqCount <= 0) {
                        dismissWaitting();
                    }
                    Toast.makeText(StatisticsAnswerQuesActivity.this, "系统开小差了，请稍后再试",
                            Toast.LENGTH_SHORT).show();
                    useLessonScoreInfoCache();
                }
            });
            task.execute();
        }
    }

    /**
     * Same flow as the class score request; a non-empty history list replaces scoreHistoryList, is
     * cached and is drawn.
     */
    private void requestScroeHistory() {
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            useScoreHistoryCache();
        } else {
            showWaitting();
            reqCount++;
            GetScoreHistoryTask task = new GetScoreHistoryTask(
                    StatisticsAnswerQuesActivity.this, studentId, classId, gradeId,
                    new TaskCallback<ScoreHistoryPageData<ScoreHistoryItem>, Object>() {
                        @Override
                        public void onSuccess(ScoreHistoryPageData<ScoreHistoryItem> content) {
                            reqCount--;
                            if (reqCount <= 0) {
                                dismissWaitting();
                            }
                            // An empty history is handled like a failure, falling back to the
                            // cache.
                            if (content != null && content.data != null && content.data.size() > 0) {
                                OrmDBHelper.getHelper().getKvStoreDao().put(getScoreHistoryCacheKey(), (Object) content.data);
                                scoreHistoryList = content.data;
                                fillScoreHistory();
                            } else {
                                Toast.makeText(StatisticsAnswerQuesActivity.this, "系统开小差了，请稍后再试",
                                        Toast.LENGTH_LONG).show();
                                useScoreHistoryCache();
                            }
                        }

                        @Override
                        public void onFailure(String failture) {
                            reqCount--;
                            if (reqCount <= 0) {
                                dismissWaitting();
                            }
                            Toast.makeText(StatisticsAnswerQuesActivity.this, "系统开小差了，请稍后再试",
                                    Toast.LENGTH_LONG).show();
                            useScoreHistoryCache();
                        }
                    });
            task.execute();
        }
    }

    /**
     * 获取总分
     */
    private String getTotalScore(List<QuestionInfo> questionList) {
        // Sums the score of each question whose answer matches the right answer ignoring case;
        // unanswered questions add nothing and an empty list gives "0". Answers "a" and "B"
        // against "A" and "B" on 10-point questions plus one blank give "20".
        int totalScore = 0;
        QuestionInfo info;
        for (int i = 0; i < questionList.size(); i++) {
            info = questionList.get(i);
            if (!StringUtil.isNullOrEmpty(info.userAnswer) && info.userAnswer.equalsIgnoreCase(info.rightAnswer)) {
                totalScore += info.score;
            }
        }
        return String.valueOf(totalScore);
    }

    /**
     * 完成题数
     */
    private int getCompleteCount(List<QuestionInfo> questionList) {
        // Counts questions with a non-empty answer, right or wrong.
        int completeCount = 0;
        QuestionInfo info;
        for (int i = 0; i < questionList.size(); i++) {
            info = questionList.get(i);
            if (!StringUtil.isNullOrEmpty(info.userAnswer)) {
                completeCount += 1;
            }
        }
        return completeCount;
    }

    /**
     * 查询数据库获得历史分数
     */
    private ArrayList<ScoreHistoryItem> getScoreHistoryList(String classId, int passedLesson) {
        // Queries the database once per lesson from 1 to passedLesson and skips lessons without
        // records, so a result shorter than passedLesson means gaps. Grade and class ids are
        // copied from the current lesson.
        ArrayList<ScoreHistoryItem> scoreHistoryList = new ArrayList<ScoreHistoryItem>();
        DaoQuestionInfo dao = OrmDBHelper.getHelper().getQuestionInfoDao();
        ScoreHistoryItem item;
        List<QuestionInfo> tempList;
        for (int i = 1; i <= passedLesson; i++) {
            tempList =
                    dao.getQuestionsByLesson(studentId, classId, String.valueOf(i));
            if (tempList != null && tempList.size() > 0) {
                item = new ScoreHistoryItem();
                item.stuId = studentId;
                item.gradeId = lesson.gradeId;
                item.classId = lesson.classId;
                item.lesson = i;
                item.totalScore = Integer.parseInt(getTotalScore(tempList));
                item.completeCount = getCompleteCount(tempList);
                item.questionCount = tempList.size();
                scoreHistoryList.add(item);
            }
        }
        return scoreHistoryList;
    }

    /**
     * 获取错题个数
     *
     * @param questionList
     * @return
     */
    private int getWrongQuestionCount(List<QuestionInfo> questionList) {
        // Unanswered questions count as wrong, and answers are compared exactly, including case.
        int wrongCount = 0;
        QuestionInfo info;
        for (int i = 0; i < questionList.size(); i++) {
            info = questionList.get(i);
            if (StringUtil.isNullOrEmpty(info.userAnswer) || !info.userAnswer.equals(info.rightAnswer)) {
                wrongCount += 1;
            }
        }
        return wrongCount;
    }

    /**
     * Grid adapter over its own list; add copies references from the given list into data, which
     * is created on first use.
     */
    private class QuesInfoAdapter extends BaseAdapter {

        private ArrayList<QuestionInfo> data;

        public void add(ArrayList<QuestionInfo> list) {
            if (list != null) {
                if (data == null) {
                    data = new ArrayList<QuestionInfo>();
                }
                for (QuestionInfo kv : list) {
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
            if (data == null) {
                return 0;
            }
            return data.size();
        }

        @Override
        public QuestionInfo getItem(int postion) {
            if (data == null) {
                return null;
            } else {
                return data.get(postion);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Id given to the number TextView so recycled rows can find it again.
         */
        private final int res_id_ques_index = 1;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row, a LinearLayout holding one square centered TextView, is built only when
            // no recycled view is offered.
            if (convertView == null) {
                convertView = new LinearLayout(StatisticsAnswerQuesActivity.this);
                TextView tv = new TextView(StatisticsAnswerQuesActivity.this);
                tv.setId(res_id_ques_index);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                        .getDimension(R.dimen.LargeTextSize));
                tv.setDuplicateParentStateEnabled(true);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        QUES_INDEX_SIZE, QUES_INDEX_SIZE);
                tv.setLayoutParams(param);
                ((LinearLayout) convertView).addView(tv);
            }
            QuestionInfo item = getItem(position);
            TextView tv = (TextView) convertView.findViewById(res_id_ques_index);
            tv.setText(item.index + "");
            // Gray for unanswered, blue for an exact match, red for any other answer.
            if (StringUtil.isNullOrEmpty(item.userAnswer)) {
                tv.setBackgroundResource(R.drawable.bg_shape_gray_ques_id);
            } else {
                if (item.userAnswer.equals(item.rightAnswer)) {
                    tv.setBackgroundResource(R.drawable.bg_shape_blue_ques_id);
                } else {
                    tv.setBackgroundResource(R.drawable.bg_shape_red_ques_id);
                }
            }
            // The question is stored as the row's tag so the click listener reads it from the
            // clicked view.
            convertView.setTag(item);
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (view instanceof LinearLayout) {
                        QuestionInfo item = (QuestionInfo) view.getTag();
                        Intent intent = new Intent();
                        intent.setClass(StatisticsAnswerQuesActivity.this,
                                HomeworkDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("lesson", lesson);
                        // item.index starts at 1, so subtracting 1 gives the zero-based position
                        // sent as index.
                        bundle.putInt("index", item.index - 1);
                        bundle.putString("studentId", studentId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Offline, cached records are used; otherwise the parser posts its result to handler with
     * these request parameters.
     */
    private void queryStudentSubmitRecord() {
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            useQuesRecordCache();
        } else {
            showWaitting();
            Map<String,String> params=new HashMap<String, String>();
            params.put("gradeId",gradeId);
            params.put("classId",classId);
            params.put("studentId",studentId);
            params.put("lesson",lessonId);
            QueryStudentQuestionRecordParser recordParser=new QueryStudentQuestionRecordParser(handler,params);
            recordParser.parser();
        }
    }

    private void setQuestionInfo(List<Map<String,String>> recordList){
        // Appends to ansQuesInfoList rather than replacing it, numbering entries from 1 in list
        // order and marking each as submitted.
        for(int i=0;i<recordList.size();i++)
        {
            Map<String,String> itemMap=recordList.get(i);
            QuestionInfo info=new QuestionInfo();
            info.questionId=itemMap.get("questionId");
            info.rightAnswer=itemMap.get("questionAnswer");
            info.userAnswer=itemMap.get("userAnswer");
            info.isSubmit=true;
            info.index=i+1;
            ansQuesInfoList.add(info);
        }
    }

    /**
     * Reads the record maps that the handler cached for this lesson; anything that is not a List
     * is ignored.
     */
    private void useQuesRecordCache(){
        Object obj=OrmDBHelper.getHelper().getKvStoreDao()
                .get(getQuesRecordCacheKey());
       if(obj!=null&&obj instanceof List) {
           setQuestionInfo((List<Map<String, String>>) obj);
           fillQuesInfo();
       }
    }

    /**
     * Reads the history list cached by requestScroeHistory; the chart is drawn only when an
     * ArrayList is found.
     */
    private void useScoreHistoryCache(){
        Object obj=OrmDBHelper.getHelper().getKvStoreDao()
                .get(getScoreHistoryCacheKey());
        if(obj!=null&&obj instanceof  ArrayList){
            scoreHistoryList= (ArrayList<ScoreHistoryItem>) obj;
            fillScoreHistory();
        }
    }

    /**
     * Shows cached class score info, if any of the right type exists.
     */
    private void useLessonScoreInfoCache(){
        Object obj=OrmDBHelper.getHelper().getKvStoreDao()
                .get(getLessonScoreInfoCacheKey());
        if(obj!=null&&obj instanceof LessonScoreInfo){
            fillLessonScoreInfo((LessonScoreInfo)obj);
        }
    }

    private void fillLessonScoreInfo(LessonScoreInfo content){
        // The positive-count check also keeps both divisions below from dividing by zero.
        if (content != null && content.totalScore > 0 && content.totalCount > 0) {
            studentCount = content.totalCount;
            // Integer division: total 2550 over 30 students gives an average of 85.
            averageScore = content.totalScore / content.totalCount + "";
            tvAverage.setText(averageScore);
            // Share of students counted in lowCount, as a whole percent: 12 of 30 gives 40%.
            int rate = content.lowCount * 100 / studentCount;
            tvRank.setText(rate + "%");
        }
    }

    private String getLessonScoreInfoCacheKey(){
        // Per-lesson data, so the key includes grade, class, student and lesson ids.
        return "LessonScoreInfo"+gradeId+"_"+classId+"_"+studentId+"_"+lessonId;
    }

    private String getScoreHistoryCacheKey(){
        // History spans all lessons, so the lesson id is left out of the key.
        return "ScoreHistory"+gradeId+"_"+classId+"_"+studentId;
    }

    private String getQuesRecordCacheKey(){
        return "QuestionInfo_"+gradeId+"_"+classId+"_"+studentId+"_"+lessonId;
    }
}
