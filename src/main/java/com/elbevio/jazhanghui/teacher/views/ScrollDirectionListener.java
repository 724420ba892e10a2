/*
 * Callback contract for scroll direction changes and for a list's scroll state changes.
 */
package com.elbevio.jazhanghui.teacher.views;

import android.widget.AbsListView;

public interface ScrollDirectionListener {
    void onScrollingUp();

    void onScrollingDown();

    void onScrollStateChanged(AbsListView view, int scrollState);
}
