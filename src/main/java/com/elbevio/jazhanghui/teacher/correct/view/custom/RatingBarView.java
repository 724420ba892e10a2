/*
 * Builds five square 28dp ImageViews in a horizontal row. Each is tagged with its 1-based position
 * and all share one click listener. setStar keeps mStar within range and redraws every heart.
 * onClick turns the tapped heart's tag into the new rating and passes the row's own tag along with
 * the score to the listener.
 */
package com.elbevio.jazhanghui.teacher.correct.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;

/**
 * A row of five hearts for rating a video task. Tapping the n-th heart lights hearts 1..n and
 * reports n; tapping the only lit heart again clears the rating (0). setClickable(false) makes the
 * row read-only.
 */
public class RatingBarView extends LinearLayout implements View.OnClickListener {

    public static final int STAR_COUNT = 5;

    public interface OnRatingListener {
        void onRating(Object id, int score);
    }

    private OnRatingListener mOnRatingListener;
    private int mStar;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        int size = DensityUtil.dip2px(context, 28);
        int margin = DensityUtil.dip2px(context, 6);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            // The tag holds the score this heart stands for, read back in onClick.
            star.setTag(i + 1);
            star.setOnClickListener(this);
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = margin;
            addView(star, lp);
        }
        setStar(0);
    }

    public void setOnRatingListener(OnRatingListener listener) {
        mOnRatingListener = listener;
    }

    /**
     * Lights the first count hearts; values outside 0..5 are clamped.
     */
    public void setStar(int count) {
        mStar = Math.max(0, Math.min(STAR_COUNT, count));
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < mStar
                    ? R.mipmap.correct_icon_heart_selected : R.mipmap.correct_icon_heart_default);
        }
    }

    @Override
    public void onClick(View v) {
        // Each heart has its own click listener, so the row's clickable flag is checked here to
        // make the row read-only.
        if (!isClickable()) {
            return;
        }
        int count = (Integer) v.getTag();
        // With mStar 1, tapping heart 1 gives 0. Tapping heart 3 gives 3 whatever the current
        // value, and tapping heart 2 at rating 2 keeps it at 2.
        setStar(count == 1 && mStar == 1 ? 0 : count);
        if (mOnRatingListener != null) {
            mOnRatingListener.onRating(getTag(), mStar);
        }
    }
}
