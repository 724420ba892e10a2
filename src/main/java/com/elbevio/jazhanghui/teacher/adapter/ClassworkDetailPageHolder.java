/*
 * Shows the homework review detail for one class and lesson: an average-score chart, one stacked
 * bar per question and a grid of student results. The constructor measures the digit height,
 * builds the question sort order and binds the views. fill then works out, from the student list,
 * which submitted work is still unchecked and whether a reminder is due, and shows either the full
 * page or the no-submission page. The two buttons send a ViewBatchStudentTask: with the unchecked
 * student ids to batch-mark them, or with "-1" to remind students to submit. One progress dialog
 * is shared by both requests.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.elbevio.jazhanghui.teacher.dto.ClassworkInfo;
import com.elbevio.jazhanghui.teacher.dto.LessonAnswerInfo;
import com.elbevio.jazhanghui.teacher.dto.LessonAverageScore;
import com.elbevio.jazhanghui.teacher.dto.LessonStudentScore;
import com.elbevio.jazhanghui.teacher.dto.TeacherClassInfoItem;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.httpTask.ViewBatchStudentTask;
import com.elbevio.jazhanghui.teacher.utils.ChartHelper;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.UMengStatisHelper;
import com.elbevio.jazhanghui.teacher.views.InterGrideView;
import com.elbevio.jazhanghui.teacher.views.MyScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 作业点评详情页视图
 */

public class ClassworkDetailPageHolder implements View.OnClickListener {
    private final Context context;
    private Resources resources;
    /**
     * Created on the constructing thread; used only to post the delayed chart scroll.
     */
    private final Handler handler;
    //相关配置信息
    private TeacherClassInfoItem config;
    private String classId;
    /**
     * Sent to the server as a string and used to scroll the chart; the scroll maths treats it as
     * 1-based, so lesson 1 sits at the chart's left padding.
     */
    private final int curLesIndex;

    //视图
    private RelativeLayout rlHint;
    private TextView tvHint;
    private TextView tvRemind;
    private HorizontalScrollView hsv;
    private MyScrollView svRoot;
    private LinearLayout llScoreContainer;
    private LinearLayout llClassContainer;
    private HorizontalScrollView hsvChartContainer;
    private InterGrideView gv;
    private TextView tvViewAll;

    //数据项
    private Comparator<LessonAnswerInfo> comparator;
    private QuesInfoAdapter adapter;
    private final Dialog progressDialog;

    /**
     * Pixel width of each question column; the column background is drawn from this width plus 25
     * dp.
     */
    private final int LESSON_VIEW_WIDTH = DensityUtil.dip2px(30);
    /**
     * Every question column is stretched or shrunk to exactly this pixel height by
     * getLessonAnsView.
     */
    private final int LESSON_VIEW_HEIGHT = DensityUtil.dip2px(200);
    /**
     * Pixel height of a "9" at LargeTextSize, reserved inside each visible bar segment so its
     * count label always fits.
     */
    private int numH;

    /**
     * Set by filterStudents when a student has not submitted and no reminder was sent;
     * reqSubmitRemind does nothing while it is false.
     */
    private boolean isNeedRemind = false;

    private ChartHelper drawableUtil;
    private ClassworkInfo pageData;
    /**
     * Comma-separated ids with a trailing comma, e.g. "12,15,", or "" when no submitted work is
     * unchecked.
     */
    private String studentIds;

    public ClassworkDetailPageHolder(Context context, View rootView, TeacherClassInfoItem config, String classId, int curLesIndex) {
        this.context = context;
        this.config = config;
        this.curLesIndex = curLesIndex;
        this.classId = classId;
        resources = context.getResources();
        handler = new Handler();
        drawableUtil = new ChartHelper(context);

        int[] size = new int[2];
        // size[1] is taken as the text height.
        ChartHelper.getTextSize(context, size, resources.getDimension(R.dimen.LargeTextSize), "9");
        numH = size[1];

        // Sorts by the numeric value of paperId, so "9" comes before "10", which a plain string
        // compare would reverse. A non-numeric paperId makes Long.parseLong throw
        // NumberFormatException.
        comparator = new Comparator<LessonAnswerInfo>() {
            @Override
            public int compare(LessonAnswerInfo lhs, LessonAnswerInfo rhs) {
                int res = 0;
                if (Long.parseLong(lhs.paperId) < Long.parseLong(rhs.paperId)) {
                    res = -1;
                } else if (lhs.paperId.equals(rhs.paperId)) {
                    res = 0;
                } else if (Long.parseLong(lhs.paperId) > Long.parseLong(rhs.paperId)) {
                    res = 1;
                }
                return res;
            }
        };
        // Shared by both requests; showWaitting and dismissWaitting check isShowing, so repeated
        // calls do not stack or fail.
        progressDialog = DialogUtils.progerssDialogSigle(context);
        initView(rootView);
    }

    /**
     * The adapter is created once here and refilled on each fill, not replaced.
     */
    private void initView(View rootView){
        rlHint = (RelativeLayout) rootView.findViewById(R.id.rl_hint);
        tvHint = (TextView) rootView.findViewById(R.id.tv_hint);
        tvRemind = (TextView) rootView.findViewById(R.id.tv_remind_submit);
        svRoot = (MyScrollView) rootView.findViewById(R.id.sv_root);
        llScoreContainer = (LinearLayout) rootView.findViewById(R.id.ll_score_container);
        llClassContainer = (LinearLayout) rootView.findViewById(R.id.ll_class_container);
        hsvChartContainer = (HorizontalScrollView) rootView.findViewById(R.id.hsv_chart_container);
        hsv = (HorizontalScrollView) rootView.findViewById(R.id.sv_class_container);
        gv = (InterGrideView) rootView.findViewById(R.id.gv_ans_que_info);
        tvViewAll = (TextView) rootView.findViewById(R.id.tv_view_all);
        tvViewAll.setVisibility(View.GONE);

        rlHint.setVisibility(View.GONE);
        //点击监听
        tvViewAll.setOnClickListener(this);
        tvRemind.setOnClickListener(this);

        adapter = new QuesInfoAdapter(context, config, classId);
        gv.setAdapter(adapter);
    }

    /**
     * A null retryListener leaves any earlier click listener on the hint area in place.
     */
    public void showNetErrorPage(View.OnClickListener retryListener){
        rlHint.setVisibility(View.VISIBLE);
        tvRemind.setVisibility(View.GONE);
        svRoot.setVisibility(View.GONE);
        tvHint.setText("点击屏幕 重新加载");
        if(retryListener != null){
            rlHint.setOnClickListener(retryListener);
        }
    }

    public void showNoSubmitPage(){
        rlHint.setVisibility(View.VISIBLE);
        tvRemind.setVisibility(View.VISIBLE);
        svRoot.setVisibility(View.GONE);
        tvHint.setText("暂无作业提交");
        // Cleared so that tapping this page no longer triggers a retry set by showNetErrorPage.
        rlHint.setOnClickListener(null);
    }


    private void showWaitting(){
        if(!progressDialog.isShowing()){
            progressDialog.show();
        }
    }

    private void dismissWaitting(){
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Only these two views register this listener, in initView.
        switch (v.getId()) {
            case R.id.tv_remind_submit:
                reqSubmitRemind(pageData);
                break;
            case R.id.tv_view_all:
                viewBatchStudent();
                break;
        }
    }

    /**
     * 批阅全部
     */
    private void viewBatchStudent() {
        reqBatchViewStudent();
    }

    /**
     * 批量看
     */
    private void reqBatchViewStudent() {
        // Does nothing when filterStudents found no unchecked submissions.
        if(!StringUtil.isNullOrEmpty(studentIds)
                && studentIds.length() > 0){
            if (!CommonUtils.isNetWorkAvaiable(context)) {
                Toast.makeText(context, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
            } else {
                // The id list is sent as-is, trailing comma included.
                ViewBatchStudentTask task = new ViewBatchStudentTask(context, classId, curLesIndex + "", studentIds, config.gradeId, config.classLevelId, XESUserInfo.getInstance().userId, new TaskCallback<Object, Object>() {

                    @Override
                    public void onSuccess(Object content) {
                        // Disabled so the same batch is not sent twice; the next fill sets it from
                        // the new studentIds.
                        tvViewAll.setEnabled(false);
                        dismissWaitting();
                        Toast.makeText(context, "家长已收到你的批阅信息", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(String failture) {
                        dismissWaitting();
                        Toast.makeText(context, "系统开小差了，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
                // Shown before execute so the callbacks' dismiss always follows a show.
                showWaitting();
                task.execute();
                UMengStatisHelper.statisticsByKey(context,"jzh_t_batch_grades_count");
            }
        }
    }

    /**
     * 提醒提交
     */
    private void reqSubmitRemind(final ClassworkInfo pageData) {
        // Same task as batch marking, but "-1" in place of the id list requests a reminder.
        if(isNeedRemind){
            if (!CommonUtils.isNetWorkAvaiable(context)) {
                Toast.makeText(context, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
            } else {
                ViewBatchStudentTask task = new ViewBatchStudentTask(context, classId, curLesIndex + "", "-1", config.gradeId, config.classLevelId, XESUserInfo.getInstance().userId, new TaskCallback<Object, Object>() {

                    @Override
                    public void onSuccess(Object content) {
                        // Marking the object sent means a later filterStudents on this data will
                        // not set isNeedRemind again.
                        pageData.isSend = ClassworkInfo.TYPE_ISSEND_YES;
                        isNeedRemind = false;
                        tvRemind.setEnabled(false);
                        tvRemind.setText("已提醒");
                        // The dialog and toasts are used only when no student has submitted,
                        // matching the condition at the show call; otherwise the request runs
                        // silently.
                        if(!isSubmitedData(pageData)){
                            dismissWaitting();
                            Toast.makeText(context, "家长已收到你的提醒消息", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(String failture) {
                        if(!isSubmitedData(pageData)){
                            dismissWaitting();
                            Toast.makeText(context, "系统开小差了，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                if(!isSubmitedData(pageData)){
                    showWaitting();
                }
                task.execute();
                UMengStatisHelper.statisticsByKey(context,"jzh_t_batch_grades_count");
            }
        }
    }

    /**
     * True once any entry has a score of 0 or more; the loop stops at that entry. Scores [-1, -1,
     * 80] stop at index 2, which differs from size 3, so true. Null data or an empty list gives
     * false.
     */
    private boolean isSubmitedData(ClassworkInfo pageData) {
        boolean isSubmit = false;
        if(pageData != null){
            if(pageData.studentScoreList != null && pageData.studentScoreList.size() > 0){
                int cur = 0;
                for(; cur < pageData.studentScoreList.size(); cur++){
                    if(pageData.studentScoreList.get(cur).studentScore >= 0){
                        break;
                    }
                }
                isSubmit = cur != pageData.studentScoreList.size();
            }
        }
        return isSubmit;
    }

    /**
     * filterStudents must run first because fillStudentAns reads studentIds. pageData must not be
     * null here, since commitNumber is read directly.
     */
    public void fill(ClassworkInfo pageData) {
        this.pageData = pageData;

        filterStudents(pageData);

        if(pageData.commitNumber > 0){
            svRoot.setVisibility(View.VISIBLE);
            rlHint.setVisibility(View.GONE);

            //平均分
            fillAverageScore(pageData.averageScoreList);
            //题目信息
            fillLesson(pageData.questions);
            //学生作业信息
            fillStudentAns(pageData);
        }else{
            showNoSubmitPage();
            //提醒按钮状态
            fillNoSubmitPage(pageData);
        }
    }

    /**
     * Both results are rebuilt from scratch each call. A score of 0 or more means submitted; those
     * still unchecked add their id. A negative score means not submitted, which makes a reminder
     * due unless one was already sent. Scores [90 unchecked id 7, -1, 60 checked] give "7," and,
     * if unsent, isNeedRemind true.
     */
    private void filterStudents(ClassworkInfo pageData) {
        studentIds = "";
        isNeedRemind = false;
        if(pageData != null && pageData.studentScoreList != null){
            LessonStudentScore info;
            for(int cur = 0; cur < pageData.studentScoreList.size(); cur++){
                info = pageData.studentScoreList.get(cur);
                if(info.studentScore >= 0){
                    if(info.checkState == LessonStudentScore.STATE_TYPE_NO){
                        studentIds = studentIds + pageData.studentScoreList.get(cur).studentId + ",";
                    }
                }else{
                    if(pageData.isSend != ClassworkInfo.TYPE_ISSEND_YES){
                        isNeedRemind = true;
                    }
                }
            }
        }
    }

    private void fillNoSubmitPage(ClassworkInfo pageData) {
        // The default label is set first so a reused view does not keep "已提醒" from earlier data.
        tvRemind.setText("提醒学生提交作业");
        if(pageData != null && pageData.isSend == ClassworkInfo.TYPE_ISSEND_YES){
            tvRemind.setText("已提醒");
            tvRemind.setEnabled(false);
        }else{
            tvRemind.setEnabled(true);
        }
    }

    /**
     * One point per lesson from 1 to passedCount; a lesson absent from the list gets height 0 and
     * keeps the score of a fresh LessonAverageScore. Height is LADDER_HEIGHT_MAX times score/100,
     * rounded: with a maximum of 200 and score 75, 150.5 becomes 150. A null list still draws the
     * chart with no points.
     */
    private void fillAverageScore(ArrayList<LessonAverageScore> averageScoreList) {
        ArrayList<Point> points = new ArrayList<>();
        ArrayList<Integer> values = new ArrayList<>();
        LessonAverageScore item;
        LessonAverageScore tempItem;
        Point point;
        int h1 = 0;
        if(averageScoreList != null){
            for(int cur = 1; cur <= config.passedCount; cur++){
                item = new LessonAverageScore();
                item.lesson = cur;
                h1 = 0;
                for(int j = 0; j < averageScoreList.size(); j++){
                    tempItem = averageScoreList.get(j);
                    if(item.lesson == tempItem.lesson){
                        item.averageScore = tempItem.averageScore;
                        h1 = (int) (ChartHelper.LADDER_HEIGHT_MAX * item.averageScore/100.0f  + 0.5);
                        break;
                    }
                }

                point = drawableUtil.getPointByHeight(h1, item.lesson);
                points.add(point);
                values.add(item.averageScore);
            }
        }

        // classCount must be a numeric string or Integer.parseInt throws.
        Bitmap bitmap = drawableUtil.getChartView(Integer.parseInt(config.classCount), points, values);
        ImageView iv = new ImageView(context);
        iv.setPadding(0,0,0,0);
        iv.setImageBitmap(bitmap);
        llScoreContainer.addView(iv);

        //滑动到相应的位置
        if(curLesIndex >= 0){
            int itemW = drawableUtil.getItemWidth();
            int leftW = drawableUtil.getLeftPadding() + (curLesIndex - 1) * itemW;
            int halfScr = DensityUtil.getWidth() / 2;
            final int scroll = leftW > halfScr ? leftW - halfScr : 0;
            // The delay lets the newly added chart be laid out first; scrollBy is relative, so it
            // adds to any existing offset.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hsvChartContainer.scrollBy(scroll, 0);
                }
            }, 100);
        }
    }

    /**
     * Sorts the caller's list in place, so pageData.questions is reordered too.
     */
    private void fillLesson(ArrayList<LessonAnswerInfo> lessons) {
        if (lessons != null) {
            Collections.sort(lessons, comparator);        //需要排序为正序
            LessonAnswerInfo lesson;
            LinearLayout ll;
            for (int i = 0; i < lessons.size(); i++) {
                lesson = lessons.get(i);
                ll = getLessonAnsView(lesson);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.leftMargin = DensityUtil.dip2px(5);
                param.rightMargin = DensityUtil.dip2px(20);
                // Columns of different heights line up on their bottom edge.
                param.gravity = Gravity.BOTTOM;
                hsv.setBackgroundDrawable(new BitmapDrawable(resources, drawableUtil.getLessonAnsBg((LESSON_VIEW_WIDTH + DensityUtil.dip2px(25)) * 1, LESSON_VIEW_HEIGHT)));
                llClassContainer.addView(ll, param);

            }
        }
    }

    /**
     * An empty or null list leaves the adapter's previous rows in place. The view-all button is
     * enabled only when studentIds is non-empty.
     */
    private void fillStudentAns(ClassworkInfo pageData) {
        if(pageData.studentScoreList != null && pageData.studentScoreList.size() > 0){
            adapter.clear();
            adapter.add(pageData.studentScoreList);
            adapter.notifyDataSetChanged();
        }
        if(!StringUtil.isNullOrEmpty(studentIds)
                && studentIds.length() > 0){
            tvViewAll.setEnabled(true);
        }else{
            tvViewAll.setEnabled(false);
        }
    }

    /**
     * Stacks three segments top to bottom: unfinished (yellow), rightNumber (green, in tvWrong)
     * and wrongNumber (blue, in tvRight). A segment with count 0 or less is hidden. Each visible
     * segment picks a rounded shape by which neighbours are visible, so only the outer ends of the
     * stack are rounded.
     */
    private LinearLayout getLessonAnsView(LessonAnswerInfo lesson) {
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView tvRight = new TextView(context);
        TextView tvWrong = new TextView(context);
        TextView tvNoFinish = new TextView(context);

        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.LargeTextSize));
        tvRight.setTextColor(resources.getColor(R.color.white));
        tvRight.setGravity(Gravity.CENTER);
        if(lesson.wrongNumber <= 0){
            tvRight.setVisibility(View.GONE);
        }else{
            if(lesson.noFinished > 0 || lesson.rightNumber > 0){
                tvRight.setBackgroundResource(R.drawable.bg_shape_blue_bottom_corner);
            }else{
                tvRight.setBackgroundResource(R.drawable.bg_shape_blue_corner);
            }
        }

        tvWrong.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.LargeTextSize));
        tvWrong.setTextColor(resources.getColor(R.color.white));
        tvWrong.setGravity(Gravity.CENTER);
        if(lesson.rightNumber <= 0){
            tvWrong.setVisibility(View.GONE);
        }else{
            if(lesson.noFinished <= 0 && lesson.wrongNumber <= 0){
                tvWrong.setBackgroundResource(R.drawable.bg_shape_green_corner);
            }else if(lesson.noFinished <= 0){
                tvWrong.setBackgroundResource(R.drawable.bg_shape_green_top_corner);
            }else if(lesson.wrongNumber <= 0){
                tvWrong.setBackgroundResource(R.drawable.bg_shape_green_bottom_corner);
            }else{
                tvWrong.setBackgroundColor(resources.getColor(R.color.bg_green));
            }
        }

        tvNoFinish.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.LargeTextSize));
        tvNoFinish.setTextColor(resources.getColor(R.color.white));
        tvNoFinish.setGravity(Gravity.CENTER);
        if(lesson.noFinished <= 0){
            tvNoFinish.setVisibility(View.GONE);
        }else{
            if(lesson.wrongNumber <= 0 && lesson.rightNumber <= 0){
                tvNoFinish.setBackgroundResource(R.drawable.bg_shape_yellow);
            }else{
                tvNoFinish.setBackgroundResource(R.drawable.bg_shape_yellow_top_corner);
            }
        }

        tvRight.setText(lesson.wrongNumber + "");
        tvNoFinish.setText(lesson.noFinished + "");
        tvWrong.setText(lesson.rightNumber + "");

        // Space left after reserving 3 digit heights for labels; perH is the pixels given per
        // answer.
        int leftH = LESSON_VIEW_HEIGHT - 3 * numH;
        float noH = 0;
        float rigH = 0;
        float worH = 0;
        float perH = leftH / lesson.getAllNumber();
        // The 3*numH label reserve is split among visible segments: all of it for one, 1.5 each
        // for two, one each for three. Height 600, numH 40 and counts 2/6/2 give leftH 480 and
        // perH 48, so 136, 328 and 136, summing to 600.
        if(lesson.noFinished > 0
                && lesson.rightNumber <= 0
                && lesson.wrongNumber <= 0){
            noH = 3 * numH + lesson.noFinished * perH;
        }else if(lesson.noFinished <= 0
                && lesson.rightNumber > 0
                && lesson.wrongNumber <= 0){
            rigH = 3 * numH + lesson.rightNumber * perH;
        }else if(lesson.noFinished <= 0
                && lesson.rightNumber <= 0
                && lesson.wrongNumber > 0){
            worH = 3 * numH + lesson.wrongNumber * perH;
        }else if(lesson.noFinished > 0
                && lesson.rightNumber > 0
                && lesson.wrongNumber <= 0){
            noH = 1.5f * numH + lesson.noFinished * perH;
            rigH = 1.5f * numH + lesson.rightNumber * perH;
        }else if(lesson.noFinished > 0
                && lesson.rightNumber <= 0
                && lesson.wrongNumber > 0){
            noH = 1.5f * numH + lesson.noFinished * perH;
            worH = 1.5f * numH + lesson.wrongNumber * perH;
        }else if(lesson.noFinished <= 0
                && lesson.rightNumber > 0
                && lesson.wrongNumber > 0){
            rigH = 1.5f * numH + lesson.rightNumber * perH;
            worH = 1.5f * numH + lesson.wrongNumber * perH;
        }else{
            noH = numH + lesson.noFinished * perH;
            rigH = numH + lesson.rightNumber * perH;
            worH = numH + lesson.wrongNumber * perH;
        }
        // Adding 0.5 makes the later int casts round rather than truncate; hidden segments end at
        // 0.5, which casts to 0.
        noH += 0.5;
        rigH += 0.5;
        worH += 0.5;

        // Pixels lost to rounding go to the first segment above numH, checked unfinished, right,
        // then wrong, so the column totals exactly LESSON_VIEW_HEIGHT.
        int totalH = (int)noH + (int)rigH + (int)worH;
        if(LESSON_VIEW_HEIGHT > totalH){
            if(noH > numH){
                noH += LESSON_VIEW_HEIGHT - totalH;
            }else if(rigH > numH){
                rigH += LESSON_VIEW_HEIGHT - totalH;
            }else{
                worH += LESSON_VIEW_HEIGHT - totalH;
            }
        }

        // The params follow the counts, not the view names: tvRight shows wrongNumber, so it gets
        // worH.
        LinearLayout.LayoutParams paramRight = new LinearLayout.LayoutParams(LESSON_VIEW_WIDTH, (int)worH);
        LinearLayout.LayoutParams paramWrong = new LinearLayout.LayoutParams(LESSON_VIEW_WIDTH, (int)rigH);
        LinearLayout.LayoutParams paramNofinish = new LinearLayout.LayoutParams(LESSON_VIEW_WIDTH, (int)noH);
        ll.addView(tvNoFinish, paramNofinish);
        ll.addView(tvWrong, paramWrong);
        ll.addView(tvRight, paramRight);

        // Label under the column, the question's paperId followed by 题.
        TextView tvIndex = new TextView(context);
        tvIndex.setPadding(0, DensityUtil.dip2px(10), 0, 0);
        tvIndex.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.LargeTextSize));
        tvIndex.setTextColor(resources.getColor(R.color.bg_gray_canlendar));
        tvIndex.setGravity(Gravity.CENTER);
        tvIndex.setText(lesson.paperId + "题");
        ll.addView(tvIndex);

        return ll;
    }

    /**
     * Releases the bar background, the question bars and the score chart bitmap view. fill adds a new chart each
     * time, so call this before refilling or charts will pile up.
     */
    public void recycleView(){
        hsv.setBackgroundDrawable(null);
        llScoreContainer.removeAllViews();
        llClassContainer.removeAllViews();
    }

    /**
     * A null listener is ignored and the previous one stays attached.
     */
    public void setOnScrollFinishedListener(MyScrollView.OnScrollFinishedListener listener){
        if(listener != null){
            svRoot.setOnScrollFinishedListener(listener);
        }
    }
}
