/*
 * Stand-in for Android-PullToRefresh's ILoadingLayout (com.handmark.pulltorefresh.library): the
 * texts and the animation that a pull-to-refresh header/footer shows while it is pulled, past the
 * release point, and refreshing.
 */
package com.handmark.pulltorefresh.library;

import android.graphics.drawable.AnimationDrawable;

/**
 * The library's interface also declares setLastUpdatedLabel, setLoadingDrawable and
 * setTextTypeface.
 */
public interface ILoadingLayout {

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);

    /** Shown and started while refreshing. */
    void setRefreshingDrawable(AnimationDrawable drawable);
}
