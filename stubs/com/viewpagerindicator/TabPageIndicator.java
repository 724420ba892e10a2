/*
 * Stand-in for ViewPagerIndicator's TabPageIndicator (com.viewpagerindicator): a horizontally
 * scrolling strip of tabs for a ViewPager, inflated from XML. setViewPager builds one tab per page
 * from the adapter's getPageTitle, tapping a tab shows that page, and the tab of the current page is
 * selected (View.setSelected, coloured text and a bar under it) and scrolled into view as pages change.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabPageIndicator extends HorizontalScrollView {

    private static final int SELECTED_COLOR = 0xFF1CC420;
    private static final int NORMAL_COLOR = 0xFF666666;

    private final TabLayout tabLayout;
    private ViewPager viewPager;
    private int selectedIndex;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setCurrentTab(position);
        }
    };

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // With few tabs they share the full width; with many the strip scrolls.
        setFillViewport(true);
        tabLayout = new TabLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have an adapter.");
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        buildTabs(adapter);
        setCurrentTab(pager.getCurrentItem());
    }

    private void buildTabs(PagerAdapter adapter) {
        tabLayout.removeAllViews();
        int count = adapter.getCount();
        float density = getResources().getDisplayMetrics().density;
        int hPad = (int) (16 * density);
        int vPad = (int) (10 * density);
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(hPad, vPad, hPad, vPad);
            tab.setFocusable(true);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index);
                    }
                    // Also covers a tap on the tab that is already current (no page change then).
                    setCurrentTab(index);
                }
            });
            tabLayout.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        requestLayout();
    }

    private void setCurrentTab(int index) {
        selectedIndex = index;
        int count = tabLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) tabLayout.getChildAt(i);
            boolean selected = i == index;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        }
        tabLayout.invalidate();
        if (index >= 0 && index < count) {
            final View tab = tabLayout.getChildAt(index);
            post(new Runnable() {
                @Override
                public void run() {
                    // Centre the selected tab as far as the strip can scroll.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }

    /** The row of tabs; draws a bar under the selected one. */
    private final class TabLayout extends LinearLayout {
        private final Paint barPaint = new Paint();
        private final int barHeight;

        TabLayout(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            barPaint.setColor(SELECTED_COLOR);
            barPaint.setStyle(Paint.Style.FILL);
            barHeight = Math.max(1, (int) (3 * getResources().getDisplayMetrics().density));
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (selectedIndex < 0 || selectedIndex >= getChildCount()) {
                return;
            }
            View tab = getChildAt(selectedIndex);
            canvas.drawRect(tab.getLeft(), getHeight() - barHeight, tab.getRight(), getHeight(), barPaint);
        }
    }
}
