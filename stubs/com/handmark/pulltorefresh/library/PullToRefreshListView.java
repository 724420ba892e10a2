/*
 * Stand-in for Android-PullToRefresh's PullToRefreshListView (com.handmark.pulltorefresh.library): a
 * PullToRefreshBase around a real ListView, inflated from XML. The ListView's divider, dividerHeight,
 * listSelector and cacheColorHint may be given on the XML element. Like the library, the list carries
 * one header row of its own (the refresh header's slot, not selectable), so adapter rows start at item
 * position 1 in OnItemClickListener callbacks.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    /** android.R.attr values in ascending order, as obtainStyledAttributes requires. */
    private static final int[] LIST_ATTRS = {
            android.R.attr.listSelector,    // 0x010100fb
            android.R.attr.cacheColorHint,  // 0x01010101
            android.R.attr.divider,         // 0x01010129
            android.R.attr.dividerHeight,   // 0x0101012a
    };

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, LIST_ATTRS);
            try {
                if (a.hasValue(0)) {
                    listView.setSelector(a.getDrawable(0));
                }
                if (a.hasValue(1)) {
                    listView.setCacheColorHint(a.getColor(1, 0));
                }
                if (a.hasValueOrEmpty(2)) {
                    listView.setDivider(a.getDrawable(2));
                }
                // After setDivider, which resets the height to the drawable's own.
                if (a.hasValue(3)) {
                    listView.setDividerHeight(a.getDimensionPixelSize(3, 0));
                }
            } finally {
                a.recycle();
            }
        }
        // The header slot stays empty in this stub; the library puts its pull-to-refresh header
        // view into this slot.
        FrameLayout headerSlot = new FrameLayout(context);
        headerSlot.setLayoutParams(new ListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.addHeaderView(headerSlot, null, false);
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    /**
     * Shows {@code newEmptyView} in the list's place while the adapter is empty. The view is moved
     * here from any parent it has; a previous empty view is removed. Pulling works over it too.
     */
    public final void setEmptyView(View newEmptyView) {
        ListView listView = getRefreshableView();
        ViewGroup wrapper = (ViewGroup) listView.getParent();
        View previous = listView.getEmptyView();
        if (previous != null && previous != newEmptyView && previous.getParent() == wrapper) {
            wrapper.removeView(previous);
        }
        if (newEmptyView != null && newEmptyView.getParent() != wrapper) {
            if (newEmptyView.getParent() != null) {
                ((ViewGroup) newEmptyView.getParent()).removeView(newEmptyView);
            }
            wrapper.addView(newEmptyView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        listView.setEmptyView(newEmptyView);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView listView = getRefreshableView();
        if (listView.getVisibility() != VISIBLE || listView.getChildCount() == 0) {
            return true;
        }
        return listView.getFirstVisiblePosition() == 0
                && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView listView = getRefreshableView();
        if (listView.getVisibility() != VISIBLE || listView.getChildCount() == 0) {
            return true;
        }
        View last = listView.getChildAt(listView.getChildCount() - 1);
        return listView.getLastVisiblePosition() >= listView.getCount() - 1
                && last.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
    }
}
