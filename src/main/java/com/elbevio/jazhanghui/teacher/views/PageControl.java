/*
 * Converts the dot size and gap from dp to pixels once, measures just enough room for the dots
 * plus padding, and paints them in order on each draw. setPageCount keeps the current page in
 * range and remeasures, as the width depends on the count, while setCurrentPage only redraws.
 */
package com.elbevio.jazhanghui.teacher.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots, one per page, with the current page's dot drawn darker. The row is centred in
 * the view.
 */
public class PageControl extends View {

    private static final int DOT_RADIUS_DP = 3;
    private static final int DOT_GAP_DP = 8;
    /**
     * Opaque ARGB colours: light grey for other pages, darker grey for the current one.
     */
    private static final int COLOR_NORMAL = 0xffcccccc;
    private static final int COLOR_CURRENT = 0xff888888;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels from dp, e.g. at density 2 the radius is 6 px and the gap 16 px.
     */
    private final float radius;
    private final float gap;
    private int pageCount;
    private int currentPage;

    public PageControl(Context context) {
        this(context, null);
    }

    public PageControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        radius = DOT_RADIUS_DP * density;
        gap = DOT_GAP_DP * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setPageCount(int count) {
        pageCount = Math.max(0, count);
        // A shrinking count moves the selection to the new last page, e.g. page 4 of 5 becomes
        // page 2 when the count drops to 3; a count of 0 gives 0.
        if (currentPage >= pageCount) {
            currentPage = Math.max(0, pageCount - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setCurrentPage(int page) {
        // Out-of-range pages are ignored, which is every page while the count is 0.
        if (page < 0 || page >= pageCount) {
            return;
        }
        currentPage = page;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) Math.ceil(rowWidth()) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    private float rowWidth() {
        // E.g. 3 pages at density 2: 3 * 12 + 2 * 16 = 68 px.
        return pageCount <= 0 ? 0 : pageCount * radius * 2 + (pageCount - 1) * gap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount <= 0) {
            return;
        }
        int contentW = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentH = getHeight() - getPaddingTop() - getPaddingBottom();
        // Starts at the first dot's centre, e.g. 100 px of content and a 68 px row give 16 + 6 =
        // 22 px from the left padding.
        float x = getPaddingLeft() + (contentW - rowWidth()) / 2f + radius;
        float y = getPaddingTop() + contentH / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == currentPage ? COLOR_CURRENT : COLOR_NORMAL);
            canvas.drawCircle(x, y, radius, paint);
            // Steps one diameter plus one gap to the next dot's centre.
            x += radius * 2 + gap;
        }
    }
}
