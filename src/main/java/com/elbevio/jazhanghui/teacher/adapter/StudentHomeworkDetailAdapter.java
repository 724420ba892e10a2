/*
 * Shows one homework's results as a list whose rows come in three kinds, chosen by each item's
 * viewType: a header holding one answer panel per lesson, a list header, and a student row. A
 * student row shows the avatar, the name, the score and a tip button. The button's label and
 * enabled state come from whether a score exists, the alert state and the praise state. Tapping
 * the avatar opens the homework page, and tapping the button sends a reminder or praise through a
 * network task that also updates the item. setHomeworksInfo must be called before those taps,
 * because both handlers read class and homework ids from it.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elbevio.jazhanghui.teacher.activity.WebActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.bitmap.ImageWorkFactory;
import com.elbevio.jazhanghui.teacher.dto.HomeworkStudentScore;
import com.elbevio.jazhanghui.teacher.dto.HomeworksInfo;
import com.elbevio.jazhanghui.teacher.dto.LessonAnswerInfo;
import com.elbevio.jazhanghui.teacher.httpTask.IconLogsBussinessTask;
import com.elbevio.jazhanghui.teacher.httpTask.SendHomeworkAlertTask;
import com.elbevio.jazhanghui.teacher.httpTask.SendStudentPraiseTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.utils.LearnHelper;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.util.List;

/**
 * 作业详情Adapter：加载学生作业头像和姓名及分数
 */
public class StudentHomeworkDetailAdapter extends BaseListAdapter<HomeworkStudentScore> {

    /**
     * Values stored in each item's viewType and returned as-is by getItemViewType, so they must
     * stay within 0..2 to match the 3 reported by getViewTypeCount.
     */
    public final static int TYPE_HEAD = 1;
    public final static int TYPE_HEADER = 0;
    public final static int TYPE_NORMAL = 2;
    private final Context mContext;
    private final LayoutInflater mInflater;
    private HomeworksInfo homeworksInfo;
    /**
     * Built once by initHeader and returned on every later header request.
     */
    private View mHeaderView;
    private HorizontalScrollView horizontalScrollView;
    private LinearLayout llClassContainer;
    /**
     * Replaced by a fresh inflation on every initListHeader call, so it holds only the latest list
     * header.
     */
    private View mheadView;

    /**
     * The data list goes to the base class and is read back through this.data; the inflater comes
     * from the given context.
     */
    public StudentHomeworkDetailAdapter(Context mContext, Handler handler, AbsListView mListView,
                                        List<HomeworkStudentScore> mDatas) {
        super(handler, mListView, mDatas);
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    public void setHomeworksInfo(HomeworksInfo homeworksInfo) {
        this.homeworksInfo = homeworksInfo;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows at all.
        return this.data == null ? 0 : this.data.size();
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public HomeworkStudentScore getItem(int position) {
        // No bounds check: position must be below getCount.
        return this.data.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).viewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        HomeworkStudentScore info = getItem(position);
        // Header rows ignore convertView: the lesson header reuses its cached view, and the list
        // header is inflated anew. Any unknown viewType is drawn as a student row.
        switch (info.viewType) {
            case TYPE_HEADER:
                view = initHeader(info.lessonAnswerInfos);
                break;
            case TYPE_HEAD:
                view = initListHeader();
                break;
            case TYPE_NORMAL:
                view = getConvertView(position, convertView, parent);
                break;
            default:
                view = getConvertView(position, convertView, parent);
                break;
        }
        return view;
    }

    private View getConvertView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled view is reused only if its tag is a ViewHolder, so a header view, which
        // carries no tag, is never filled as a student row.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = mInflater.inflate(R.layout.students_homework_detail_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HomeworkStudentScore info = this.getItem(position);
        viewHolder.fill(info, position);
        return convertView;
    }

    /**
     * Returns a new view on every call; nothing from the old one is kept.
     */
    private View initListHeader() {
        mheadView = mInflater.inflate(R.layout.students_list_header, null);
        return mheadView;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    protected void recycleView(View view) {
    }

    /**
     * Lessons are filled only on the first call; later calls return the cached header even if they
     * pass a different list.
     */
    public View initHeader(List<LessonAnswerInfo> lessonAnswerInfos) {
        if (mHeaderView == null) {
            mHeaderView = mInflater.inflate(R.layout.homework_detail_header, null);
            horizontalScrollView = (HorizontalScrollView) mHeaderView.findViewById(R.id.sv_class_container);
            llClassContainer = (LinearLayout) mHeaderView.findViewById(R.id.ll_class_container);
            fillLessons(lessonAnswerInfos);
        }
        return mHeaderView;
    }

    /*
     * 填充环节作答信息
     */
    private void fillLessons(List<LessonAnswerInfo> lessonAnswerInfos) {
        // A null list leaves the container empty; the header still shows.
        if (lessonAnswerInfos != null) {
            for (int i = 0; i < lessonAnswerInfos.size(); i++) {
                LessonAnswerInfo lesson = lessonAnswerInfos.get(i);
                LinearLayout ll = LearnHelper.getLessonAnsView(lesson, mContext);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every panel gets 10dp on its right. The first also gets 20dp on its left, and
                // the last gets 20dp instead of 10 on its right. With three panels: 20 left and 10
                // right on the first, 10 right on the second, 20 right on the third. A single
                // panel gets 20dp on both sides.
                param.rightMargin = DensityUtil.dip2px(10);
                param.gravity = Gravity.BOTTOM;
                if (i == 0) {
                    param.leftMargin = DensityUtil.dip2px(20);
                }
                if (i == lessonAnswerInfos.size() - 1) {
                    param.rightMargin = DensityUtil.dip2px(20);
                }
                llClassContainer.addView(ll, param);
            }
        }
    }

    /**
     * Holds one student row's views plus the state copied from its item at fill time, which the
     * tip click handler reads.
     */
    class ViewHolder {

        /*学生头像，学生名字，学生分数，学生状态提醒*/
        private final ImageView iv_student_avatar;
        private final TextView tv_student_name;
        private final TextView tv_student_score;
        private final TextView tv_student_tip;
        /*学生提醒状态，为空或0表示未提醒，提醒成功后变为1*/
        private String alert;//学生提醒状态
        /*判断分数的参数 0：待点赞，1：待加油，2：已点赞，3：已加油*/
        private int praise;
        /**
         * Like alert and praise, it is overwritten on each fill so the handlers act on the row's
         * current student.
         */
        private String score;//学生作业分数

        public ViewHolder(View view) {
            this.iv_student_avatar = (ImageView) view.findViewById(R.id.iv_student_avatar);
            this.tv_student_name = (TextView) view.findViewById(R.id.tv_student_name);
            this.tv_student_score = (TextView) view.findViewById(R.id.tv_student_score);
            this.tv_student_tip = (TextView) view.findViewById(R.id.tv_student_tip);
        }

        /**
         * A null item returns at once, leaving the row with whatever it showed before.
         */
        public void fill(final HomeworkStudentScore info, int position) {
            if (info == null) {
                return;
            }
            //头像
            if (!StringUtil.isNullOrEmpty(info.pic)) {
                ImageWorkFactory.getCircleFetcher().loadImage(info.pic,
                        this.iv_student_avatar, R.drawable.avatar_student);
            } else {
                this.iv_student_avatar.setImageResource(R.drawable.avatar_student);
            }

            //头像点击
            this.iv_student_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    handlerStudentAvatarClick(info);
                }
            });

            //学生名字
            this.tv_student_name.setText(StringUtil.isNullOrEmpty(info.studentName) ? "--" : info.studentName);

            this.score = info.studentScore;
            this.alert = info.alertState;
            // Integer.parseInt throws NumberFormatException if praiseState is null or not a
            // number.
            this.praise = Integer.parseInt(info.praiseState);

            //提醒点赞加油按钮
            this.tv_student_tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handlerStudentTipClick(info);
                }
            });

            // An empty score or "-1" means the homework was not submitted. The score shows "--"
            // and the button becomes a reminder.
            if (StringUtil.isNullOrEmpty(score) || "-1".equals(score)) {
                this.tv_student_score.setText("--");
                // An empty alert or "0" means no reminder was sent yet, so the button is enabled.
                if (StringUtil.isNullOrEmpty(alert) || "0".equals(alert)) {
                    //未提醒
                    this.tv_student_tip.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.remind_selector_ff7467_bfbfbf_6));
                    this.tv_student_tip.setEnabled(true);
                    this.tv_student_tip.setText("提醒");
                } else {
                    //已提醒
                    this.tv_student_tip.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.remind_selector_ff7467_bfbfbf_6));
                    this.tv_student_tip.setEnabled(false);
                    this.tv_student_tip.setText("已提醒");
                }

            } else {
                this.tv_student_score.setText(score + "分");
                // Only 0 to 3 are handled. With any other value the button keeps the background,
                // text and enabled state from its last fill.
                switch (praise) {
                    case 0:
                        //可点赞
                        this.tv_student_tip.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.remind_selector_56d359_bfbfbf_6));
                        this.tv_student_tip.setEnabled(true);
                        this.tv_student_tip.setText("赞");
                        break;
                    case 1:
                        //可加油
                        this.tv_student_tip.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.remind_selector_ffa640_bfbfbf_6));
                        this.tv_student_tip.setEnabled(true);
                        this.tv_student_tip.setText("加油");
                        break;
                    case 2:
                        //已点赞
                        this.tv_student_tip.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.remind_selector_56d359_bfbfbf_6));
                        this.tv_student_tip.setEnabled(false);
                        this.tv_student_tip.setText("已点赞");
                        break;
                    case 3:
                        //已加油
                        this.tv_student_tip.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.remind_selector_ffa640_bfbfbf_6));
                        this.tv_student_tip.setEnabled(false);
                        this.tv_student_tip.setText("已加油");
                        break;
                }
            }
        }

        /**
         * 处理学生头像点击事件
         */
        protected void handlerStudentAvatarClick(HomeworkStudentScore info) {
            // Only a submitted homework, with a score that is neither empty nor "-1", is opened.
            // The student name becomes the page title, and the homework URL and student id go
            // along. Otherwise a short toast is shown.
            String url = info.homeworkUrl;
            String studentId = info.studentId;
            String score = info.studentScore;

            if (!StringUtil.isNullOrEmpty(score) && !"-1".equals(score)) {
                // Logs the tap before the page opens.
                handlerIconLog(info);
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("titleName", info.studentName);
                intent.putExtra("webUrl", url);
                intent.putExtra("userId", studentId);
                mContext.startActivity(intent);
            } else {
                Toast.makeText(mContext, "该同学还未提交作业", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * 处理统计打点
         */
        private void handlerIconLog(HomeworkStudentScore info) {
            // Sends a tap record with the student, class and homework ids. Both callbacks are
            // empty, so the result, success or failure, is ignored.
            IconLogsBussinessTask iconLogTask = new IconLogsBussinessTask(mContext, "icon",
                    "1", info.studentId, homeworksInfo.classId,
                    "1", homeworksInfo.studyworkId, new TaskCallback<Object, Object>() {

                @Override
                public void onSuccess(Object content) {
                }

                @Override
                public void onFailure(Throwable error, String failture) {
                }
            });
            iconLogTask.execute();
        }

        public void setTextDrawable(TextView tv, Drawable d) {
            // Bounds must be set before setCompoundDrawables, which draws at the given bounds;
            // here they are the drawable's minimum size.
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            tv.setCompoundDrawables(null, d, null, null); //设置上图标
        }

        /**
         * 处理学生提醒点击事件
         */
        private void handlerStudentTipClick(final HomeworkStudentScore stuScore) {
            // Without a network the tap only shows a long toast, and the button stays as it was.
            if (!CommonUtils.isNetWorkAvaiable(mContext)) {
                Toast.makeText(mContext, "网络连接失败，请稍后再试", Toast.LENGTH_LONG).show();
                return;
            }
            // Disabled at once so repeat taps cannot send a second request while this one runs.
            tv_student_tip.setEnabled(false);
            // Branches on the score cached at fill time, the same test fill used to pick the
            // reminder or praise label.
            if (StringUtil.isNullOrEmpty(this.score) || "-1".equals(this.score)) {
                // The label changes before the request finishes. On success the item's alertState
                // becomes "1", so the next fill shows it as reminded. On failure the button is
                // re-enabled and relabelled.
                tv_student_tip.setText("已提醒");
                SendHomeworkAlertTask alertTask = new SendHomeworkAlertTask(mContext, stuScore.studentId,
                        XESUserInfo.getInstance().name, XESUserInfo.getInstance().userId, homeworksInfo.classId,
                        homeworksInfo.learnId, homeworksInfo.termId, homeworksInfo.gradeId, homeworksInfo.versionCode,
                        stuScore.studentName, homeworksInfo.studyworkId, XESUserInfo.getInstance().avatarUrl,
                        homeworksInfo.learnName, new TaskCallback<Object, Object>() {
                    @Override
                    public void onSuccess(Object content) {
                        stuScore.alertState = "1";
                    }
                    @Override
                    public void onFailure(Throwable error, String failture) {
                        tv_student_tip.setEnabled(true);
                        tv_student_tip.setText("提醒");
                    }
                });
                alertTask.execute();
            } else {
                // The item's praiseState is set before the task is built, so the new value is what
                // gets sent: praise 0 sends "2" and praise 1 sends "3".
                if (this.praise == 0) {
                    tv_student_tip.setEnabled(false);
                    tv_student_tip.setText("已点赞");
                    stuScore.praiseState = "2";
                } else if (this.praise == 1) {
                    tv_student_tip.setEnabled(false);
                    tv_student_tip.setText("已加油");
                    stuScore.praiseState = "3";
                }
                SendStudentPraiseTask praiseTask = new SendStudentPraiseTask(mContext, stuScore.studentId,
                        XESUserInfo.getInstance().name, XESUserInfo.getInstance().userId, homeworksInfo.classId,
                        homeworksInfo.learnId, homeworksInfo.termId, homeworksInfo.gradeId,
                        homeworksInfo.versionCode, stuScore.praiseState, XESUserInfo.getInstance().avatarUrl,
                        homeworksInfo.learnName, new TaskCallback<Object, Object>() {
                    @Override
                    public void onSuccess(Object content) {
                    }
                    @Override
                    public void onFailure(Throwable error, String failture) {
                        // 发送失败时恢复点击前的状态
                        if (praise == 0) {
                            tv_student_tip.setEnabled(true);
                            stuScore.praiseState = "0";
                            tv_student_tip.setText("点赞");
                        } else if (praise == 1) {
                            tv_student_tip.setEnabled(true);
                            stuScore.praiseState = "1";
                            tv_student_tip.setText("加油");
                        }
                    }
                });
                praiseTask.execute();
            }
        }
    }
}
