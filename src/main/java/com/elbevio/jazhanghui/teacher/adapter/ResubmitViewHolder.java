/*
 * Binds one feed entry onto an inflated row view that holds two completion circles. The
 * constructor looks up every child view once, so the view must already be inflated. setViewData
 * then fills the texts from the entry and its first two xbzsInfo entries, and picks which of the
 * two time views is visible based on the top field. Each call also starts a new animation that
 * moves both circles and both percentage labels from zero to the entry's values.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.DynamicBean;
import com.elbevio.jazhanghui.teacher.views.progressCircle.AnimTextView;
import com.elbevio.jazhanghui.teacher.views.progressCircle.MagicProgressCircle;

public class ResubmitViewHolder {

    /**
     * Stored but only read in the constructor, where the child views are resolved from it.
     */
    private View view;

    private MagicProgressCircle mProgressCircleLeft;

    private MagicProgressCircle mProgressCircleRight;

    private AnimTextView mPercentLeftTv;

    private AnimTextView mPercentRightTv;

    private TextView mTopTV;

    private TextView mItemNameTv;

    private TextView mTimeTv;

    private TextView mTitleNameTv;

    private TextView mPercentLeftBottomTv;

    private TextView mPercentRightBottomTv;

    private TextView  mPercentLeftSignUpTv;
    private TextView  mPercentLeftUnSignUpTv;
    private TextView  mPercentRightSignUpTv;
    private TextView  mPercentRightUnSignUpTv;
    private TextView TimeTvone;


    /**
     * The passed view must contain every id looked up in findView, because findViewById returns
     * null for an id that is missing and the later setText or animation calls on that field would
     * then throw.
     */
    public ResubmitViewHolder(View view) {
        this.view = view;
        findView(view);
    }

    private void findView(View view) {
        mProgressCircleLeft = (MagicProgressCircle) view.findViewById(R.id.progressCircleLeft);
        mProgressCircleRight = (MagicProgressCircle) view.findViewById(R.id.progressCircleRight);
        mPercentLeftTv = (AnimTextView) view.findViewById(R.id.percentLeftTv);
        mPercentRightTv = (AnimTextView) view.findViewById(R.id.percentRightTv);

        mTopTV =  (TextView) view.findViewById(R.id.topTV);
        mItemNameTv = (TextView) view.findViewById(R.id.itemNameTv);
        mTimeTv = (TextView) view.findViewById(R.id.TimeTv);
        TimeTvone = (TextView) view.findViewById(R.id.TimeTvone);

        mTitleNameTv = (TextView) view.findViewById(R.id.titleNameTv);
        mPercentLeftBottomTv = (TextView) view.findViewById(R.id.percentLeftBottomTv);
        mPercentRightBottomTv = (TextView) view.findViewById(R.id.percentRightBottomTv);
        mPercentLeftSignUpTv = (TextView) view.findViewById(R.id.percentLeftSignUpTv);
        mPercentLeftUnSignUpTv = (TextView) view.findViewById(R.id.percentLeftUnSignUpTv);
        mPercentRightSignUpTv = (TextView) view.findViewById(R.id.percentRightSignUpTv);
        mPercentRightUnSignUpTv = (TextView) view.findViewById(R.id.percentRightUnSignUpTv);
    }

    /**
     * xbzsInfo must hold at least two entries: index 0 feeds the left circle and texts, index 1
     * the right ones, and with fewer entries get(1) fails before any text below is set.
     */
    public void setViewData(DynamicBean.DynamicDataBean dynamicBean) {
        mItemNameTv.setText(dynamicBean.typeName);

        //判断完成率
        DynamicBean.DynamicDataBean.XbzsInfoBean xbzsInfoLeftBean = dynamicBean.xbzsInfo.get(0);
        DynamicBean.DynamicDataBean.XbzsInfoBean xbzsInfoRightBean = dynamicBean.xbzsInfo.get(1);
        initAnimator(xbzsInfoLeftBean.percentage,xbzsInfoRightBean.percentage);

        // Each count gets a leading space and becomes the coloured part after its label; for
        // example xbcount 12 is shown as the label followed by " 12" in the font colour.
        mPercentLeftSignUpTv.setText(getColorText("已报"," "+xbzsInfoLeftBean.xbcount));
        mPercentLeftUnSignUpTv.setText(getColorText("未报"," "+xbzsInfoLeftBean.noXBCount));
        mPercentRightSignUpTv.setText(getColorText("已报"," "+xbzsInfoRightBean.xbcount));
        mPercentRightUnSignUpTv.setText(getColorText("未报"," "+xbzsInfoRightBean.noXBCount));
        // TextUtils.isEmpty treats both null and "" as empty. In that case the top label and
        // mTimeTv are hidden and TimeTvone is shown instead; otherwise it is the reverse, so
        // exactly one time view is visible.
        boolean isEmpty = TextUtils.isEmpty(dynamicBean.top);
        if(isEmpty){
            mTimeTv.setVisibility(View.GONE);
            mTopTV.setVisibility(View.GONE);
            TimeTvone.setVisibility(View.VISIBLE);

        }else {
            mTimeTv.setVisibility(View.VISIBLE);
            mTopTV.setVisibility(View.VISIBLE);
            TimeTvone.setVisibility(View.GONE);
        }
        // Both time views get the same text whatever their visibility, so the one that is shown
        // never keeps the time of a previously bound entry.
        mTimeTv.setText(dynamicBean.time);
        TimeTvone.setText(dynamicBean.time);
        mTitleNameTv.setText(dynamicBean.desc);
        mPercentLeftBottomTv.setText(xbzsInfoLeftBean.type);
        mPercentRightBottomTv.setText(xbzsInfoRightBean.type);

    }

    /**
     * The circles animate a float "percent" from 0 to the value divided by 100, and the labels
     * animate an int "progress" from 0 to the raw value; for example pctLeft 75 gives 0.75 on the
     * circle and 75 on the text. The cast to float comes before the division because integer
     * division would give 0 for anything under 100. ObjectAnimator finds setPercent and
     * setProgress on the targets by name.
     */
    private void initAnimator(int pctLeft, int pctRight) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorL = ObjectAnimator.ofFloat(mProgressCircleLeft, "percent", 0f, (float) pctLeft / 100);
        ObjectAnimator animatorR = ObjectAnimator.ofFloat(mProgressCircleRight, "percent", 0f, (float) pctRight / 100);
        ObjectAnimator textAnimatorL = ObjectAnimator.ofInt(mPercentLeftTv, "progress", 0, pctLeft);
        ObjectAnimator textAnimatorR = ObjectAnimator.ofInt(mPercentRightTv, "progress", 0, pctRight);

        animatorSet.playTogether(animatorL, animatorR, textAnimatorL, textAnimatorR);
        // All four animators share the 800 ms duration and the accelerating curve, so they start
        // slowly and end together.
        animatorSet.setDuration(800);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.start();
    }

    /**
     * The result is parsed as HTML: startString keeps the default text colour and endString is
     * wrapped in a font colour tag. Any markup characters in either part are interpreted rather
     * than shown.
     */
    private Spanned getColorText(String startString, String endString){
        return Html.fromHtml(startString + "<font color='#333333'>" + endString + "</font>");
    }
}
