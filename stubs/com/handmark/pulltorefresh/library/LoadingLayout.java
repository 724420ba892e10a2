/*
 * Part of the stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library): the header or
 * footer row of a PullToRefreshBase. It is hidden while idle; while pulled it shows the pull label or,
 * past the release point, the release label; while refreshing it shows the refreshing label and runs
 * the refreshing animation, if one is set.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class LoadingLayout extends LinearLayout implements ILoadingLayout {

    private final ImageView image;
    private final TextView label;
    private CharSequence pullLabel;
    private CharSequence releaseLabel;
    private CharSequence refreshingLabel;
    private AnimationDrawable refreshingDrawable;
    private boolean showingRefreshing;

    LoadingLayout(Context context, CharSequence pullLabel, CharSequence releaseLabel,
            CharSequence refreshingLabel) {
        super(context);
        this.pullLabel = pullLabel;
        this.releaseLabel = releaseLabel;
        this.refreshingLabel = refreshingLabel;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);

        image = new ImageView(context);
        image.setVisibility(GONE);
        LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageParams.rightMargin = pad / 2;
        addView(image, imageParams);

        label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setTextColor(0xFF888888);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    /** Shown while pulled; {@code pastReleasePoint} switches to the release label. */
    void pulled(boolean pastReleasePoint) {
        hideImage();
        label.setText(pastReleasePoint ? releaseLabel : pullLabel);
        setVisibility(VISIBLE);
    }

    void refreshing() {
        showingRefreshing = true;
        label.setText(refreshingLabel);
        if (refreshingDrawable != null) {
            image.setImageDrawable(refreshingDrawable);
            image.setVisibility(VISIBLE);
            refreshingDrawable.start();
        }
        setVisibility(VISIBLE);
    }

    void reset() {
        hideImage();
        setVisibility(GONE);
    }

    private void hideImage() {
        showingRefreshing = false;
        if (refreshingDrawable != null) {
            refreshingDrawable.stop();
        }
        // Letting go of the drawable lets the header and the footer share one animation.
        image.setImageDrawable(null);
        image.setVisibility(GONE);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        this.pullLabel = pullLabel;
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
        if (showingRefreshing) {
            label.setText(refreshingLabel);
        }
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        this.releaseLabel = releaseLabel;
    }

    @Override
    public void setRefreshingDrawable(AnimationDrawable drawable) {
        boolean wasRefreshing = showingRefreshing;
        hideImage();
        this.refreshingDrawable = drawable;
        if (wasRefreshing) {
            refreshing();
        }
    }
}
