/*
 * Binds one learning-report entry into an inflated layout and animates two progress rings. The
 * constructor looks up every child view once. setViewData then fills the texts and starts the ring
 * animation. The left ring shows a letter rating converted to a percentage by getRate. The right
 * ring and its animated text both show the evaluation accuracy.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.DynamicBean;
import com.elbevio.jazhanghui.teacher.views.progressCircle.AnimTextView;
import com.elbevio.jazhanghui.teacher.views.progressCircle.MagicProgressCircle;

public class LearnPresentationViewHolder {
    private View view;

    private MagicProgressCircle mProgressCircleLeft, mProgressCircleRight;
    private TextView mPercentLeftTv;
    private AnimTextView mPercentRightTv;
    private TextView mTimeTv;
    private TextView mItemNameTv;
    private TextView mTitleNameTv;
    private TextView mPercentLeftBottomTv;
    private TextView mPercentRightBottomTv;
    private RelativeLayout mBelowAverageRl;
    private TextView mBelowAverageTv;

    /**
     * The passed view must already be inflated from a layout with all the ids looked up in
     * findView, because later calls use the cached fields without checking for null.
     */
    public LearnPresentationViewHolder(View convertView) {
        view = convertView;
        findView(convertView);
    }



    private void findView(View convertView) {
        mProgressCircleLeft = (MagicProgressCircle) convertView.findViewById(R.id.progressCircleLeft);
        mProgressCircleRight = (MagicProgressCircle) convertView.findViewById(R.id.progressCircleRight);
        mPercentLeftTv = (TextView) convertView.findViewById(R.id.percentLeftTv);
        mPercentRightTv = (AnimTextView) convertView.findViewById(R.id.percentRightTv);
        mTimeTv = (TextView) convertView.findViewById(R.id.TimeTv);
        mItemNameTv = (TextView) convertView.findViewById(R.id.itemNameTv);
        mTitleNameTv = (TextView) convertView.findViewById(R.id.titleNameTv);
        mPercentLeftBottomTv = (TextView) convertView.findViewById(R.id.percentLeftBottomTv);
        mPercentRightBottomTv = (TextView) convertView.findViewById(R.id.percentRightBottomTv);
        mBelowAverageRl = (RelativeLayout) convertView.findViewById(R.id.belowAverageRl);
        mBelowAverageTv = (TextView) convertView.findViewById(R.id.belowAverageTv);

    }

    /**
     * Each call starts a new animation from zero, so binding the same entry again replays the fill
     * effect.
     */
    public void setViewData(DynamicBean.DynamicDataBean dynamicBean) {
        mItemNameTv.setText(dynamicBean.typeName);

        // Only the left ring uses the converted rating. The left label still shows the raw rating
        // letter set just below.
        int rate = getRate(dynamicBean.teachingRating);
        initAnimator(rate, dynamicBean.evalAccuracy);
        mPercentLeftTv.setText(dynamicBean.teachingRating);
        mTimeTv.setText(dynamicBean.time);
        mTitleNameTv.setText(dynamicBean.className + " " + dynamicBean.courseName);
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the whole
        // below-average row instead of showing an empty label.
        if (TextUtils.isEmpty(dynamicBean.noticeCourseNum)) {
            mBelowAverageRl.setVisibility(View.GONE);
        } else {
            mBelowAverageRl.setVisibility(View.VISIBLE);
            mBelowAverageTv.setText(dynamicBean.noticeCourseNum);
        }
    }

    /**
     * Maps rating letters to ring fill: A→80, B→60, C→40, D→20. Any other value, including null or
     * a lowercase letter, falls through to 100. The comparisons put the constant first, so a null
     * rating never throws.
     */
    private int getRate(String teachingRating) {
        int rate;
        if ("A".equals(teachingRating)) {
            rate = 80;
        } else if ("D".equals(teachingRating)) {
            rate = 20;
        } else if ("B".equals(teachingRating)) {
            rate = 60;
        } else if ("C".equals(teachingRating)) {
            rate = 40;
        } else {
            rate = 100;
        }
        return rate;
    }

    /**
     * ObjectAnimator finds the "percent" and "progress" setters by name through reflection, so
     * MagicProgressCircle and AnimTextView must expose matching setters. Rings take a fraction
     * from 0 to 1 and the text takes a whole number. For example, rating B with accuracy 75 sends
     * the left ring from 0 to 0.6, the right ring from 0 to 0.75, and the text from 0 to 75.
     */
    private void initAnimator(int leftPercent, int RightPercent) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mProgressCircleLeft, "percent", 0, leftPercent / 100f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mProgressCircleRight, "percent", 0, RightPercent / 100f);
        ObjectAnimator animator3 = ObjectAnimator.ofInt(mPercentRightTv, "progress", 0, RightPercent);
        set.playTogether(animator1, animator2, animator3);

        // All three animators share the 800 ms duration and accelerating curve set on the set, so
        // they finish together.
        set.setDuration(800);
        set.setInterpolator(new AccelerateInterpolator());
        set.start();
    }
}
