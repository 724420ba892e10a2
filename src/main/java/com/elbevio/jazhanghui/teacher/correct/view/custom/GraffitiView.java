/*
 * Draws a bitmap scaled to fit and centered in the view through mMatrix, and in edit mode turns
 * touches into strokes. Touch points pass through the inverse matrix into bitmap pixels, so stored
 * paths do not depend on the view size. onDraw applies the matrix to draw both bitmap and paths at
 * screen scale, and createResultBitmap draws the same paths onto a full-size copy without it.
 * updateMatrix must run whenever the bitmap or the view size changes, which setBitmap and
 * onSizeChanged do.
 */
package com.elbevio.jazhanghui.teacher.correct.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a picture fitted to the view and lets the teacher draw red strokes on it (涂鸦). Strokes
 * are kept in the picture's own pixel coordinates, so they can be drawn onto the full-size picture
 * and sent to the server.
 */
public class GraffitiView extends View {

    /**
     * One stroke. pathData is its points as "[[x,y],[x,y],...]," in picture pixels; the trailing
     * comma separates strokes when the upload joins them (it drops the last character).
     */
    public static class GraffitiPath {
        public String pathData;
        /**
         * path is what gets drawn; points is the text form of the same points, from which pathData
         * is rebuilt after each new point.
         */
        final Path path = new Path();
        final StringBuilder points = new StringBuilder();
        float lastX, lastY;

        void moveTo(float x, float y) {
            path.moveTo(x, y);
            addPoint(x, y);
        }

        void lineTo(float x, float y) {
            // Each new point ends a quadratic curve at the midpoint between it and the previous
            // point, with the previous point as control, which smooths the line. For example, from
            // (0,0) to (10,4) the curve ends at (5,2). The last real point is reached only by the
            // straight segment added on ACTION_UP.
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            addPoint(x, y);
        }

        private void addPoint(float x, float y) {
            lastX = x;
            lastY = y;
            if (points.length() > 0) {
                points.append(',');
            }
            // Coordinates are rounded to whole pixels, so (12.6, 3.4) is stored as [13,3].
            points.append('[').append(Math.round(x)).append(',').append(Math.round(y)).append(']');
            // pathData is rebuilt in full on every point; after points (1,2) and (3,4) it is
            // [[1,2],[3,4]], with the trailing comma.
            pathData = "[" + points + "],";
        }
    }

    private Bitmap mBitmap;
    private final List<GraffitiPath> mPaths = new ArrayList<GraffitiPath>();
    /**
     * The stroke under the finger between ACTION_DOWN and ACTION_UP or ACTION_CANCEL; null at
     * other times.
     */
    private GraffitiPath mCurrent;
    private boolean mEditable;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix mMatrix = new Matrix();
    /**
     * mInverse maps view coordinates back to bitmap pixels; mPoint is a reused buffer for that
     * mapping.
     */
    private final Matrix mInverse = new Matrix();
    private final float[] mPoint = new float[2];

    public GraffitiView(Context context) {
        this(context, null);
    }

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        updateMatrix();
        invalidate();
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
    }

    /**
     * Shows strokes drawn earlier on the same picture.
     */
    public void setPaths(List<GraffitiPath> paths) {
        // A null list just empties the view; the GraffitiPath objects passed in are kept as they
        // are, not copied.
        mPaths.clear();
        if (paths != null) {
            mPaths.addAll(paths);
        }
        invalidate();
    }

    public List<GraffitiPath> getPaths() {
        // Returns a new list, so adding to or removing from it does not change the view's strokes;
        // the GraffitiPath objects inside are shared.
        return new ArrayList<GraffitiPath>(mPaths);
    }

    /**
     * Removes the last stroke.
     */
    public void undo() {
        if (!mPaths.isEmpty()) {
            mPaths.remove(mPaths.size() - 1);
            invalidate();
        }
    }

    public void clear() {
        mPaths.clear();
        invalidate();
    }

    /**
     * The picture at full size with the strokes drawn on it; null without a picture.
     */
    public Bitmap createResultBitmap() {
        if (mBitmap == null) {
            return null;
        }
        // Drawing goes onto a mutable ARGB_8888 copy, leaving the shown bitmap unchanged. The
        // paths need no matrix here because they are already in bitmap pixels.
        Bitmap result = mBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        mPaint.setStrokeWidth(strokeWidth());
        for (GraffitiPath p : mPaths) {
            canvas.drawPath(p.path, mPaint);
        }
        return result;
    }

    /** Stroke width in picture pixels: about 4dp at the size the picture is shown. */
    private float strokeWidth() {
        // mapRadius(1) gives the matrix scale, and dividing 4dp in screen pixels by it gives the
        // width in bitmap pixels. Example: density 2 gives 8px, and a bitmap shown at half size
        // (scale 0.5) gets a 16px stroke, which appears 8px on screen. A scale that is not
        // positive falls back to the screen value.
        float scale = mMatrix.mapRadius(1f);
        float dp = getResources().getDisplayMetrics().density * 4;
        return scale > 0 ? dp / scale : dp;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        mMatrix.reset();
        // Without a bitmap, or before layout gives the view a size, the matrix stays the identity.
        if (mBitmap != null && getWidth() > 0 && getHeight() > 0) {
            mMatrix.setRectToRect(new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        // The inverse is refreshed along with the matrix, so touch mapping matches what is drawn.
        mMatrix.invert(mInverse);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        canvas.save();
        canvas.concat(mMatrix);
        canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
        mPaint.setStrokeWidth(strokeWidth());
        for (GraffitiPath p : mPaths) {
            canvas.drawPath(p.path, mPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In preview mode or without a picture, touches go to the default View handling.
        if (!mEditable || mBitmap == null) {
            return super.onTouchEvent(event);
        }
        mPoint[0] = event.getX();
        mPoint[1] = event.getY();
        mInverse.mapPoints(mPoint);
        // Points are clamped to the bitmap bounds, so dragging past the picture's edge draws along
        // that edge. On an 800x600 bitmap, a mapped point (-5, 650) becomes (0, 600).
        float x = Math.max(0, Math.min(mBitmap.getWidth(), mPoint[0]));
        float y = Math.max(0, Math.min(mBitmap.getHeight(), mPoint[1]));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The stroke joins the list as soon as the finger goes down, so it is drawn while
                // still in progress, and a single tap leaves a stroke too.
                mCurrent = new GraffitiPath();
                mCurrent.moveTo(x, y);
                mPaths.add(mCurrent);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrent != null) {
                    mCurrent.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mCurrent != null) {
                    // A straight segment to the lift-off point finishes the stroke past the last
                    // curve's midpoint.
                    mCurrent.path.lineTo(x, y);
                    mCurrent.addPoint(x, y);
                    mCurrent = null;
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}
