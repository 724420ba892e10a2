// Stand-in for PhotoViewAttacher from the Easemob demo app (never published as a library): gives an
// ImageView zoom (pinch, double tap between 1x and 2.5x, at most 4x) and drag, keeps the image
// fitted and centred at 1x, and reports the displayed image rectangle to an OnMatrixChangedListener
// whenever the user changes it. A single tap performs the view's click.
package com.easemob.chatuidemo.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnMatrixChangedListener {
        /** @param rect the displayed bounds of the image, relative to the view's content area */
        void onMatrixChanged(RectF rect);
    }

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnMatrixChangedListener listener;

    PhotoViewAttacher(ImageView view) {
        imageView = view;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return imageView.performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float target = getScale() > 1.01f ? 1f : DOUBLE_TAP_SCALE;
                float factor = target / getScale();
                userMatrix.postScale(factor, factor, e.getX(), e.getY());
                applyChange();
                return true;
            }

            // The listener has no onFling, so the image stops where the finger lifts, unlike
            // PhotoView's own attacher, which carries on moving the image with the fling's
            // velocity after a drag.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                userMatrix.postTranslate(-dx, -dy);
                applyChange();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float wanted = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = wanted / scale;
                userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyChange();
                return true;
            }
        });
    }

    void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (imageView.getDrawable() == null) {
            return false;
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        return handled;
    }

    /** Fits the current drawable into the view, centred, and drops any user zoom or drag. */
    void reset() {
        userMatrix.reset();
        baseMatrix.reset();
        Drawable d = imageView.getDrawable();
        int vw = viewWidth();
        int vh = viewHeight();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, vw, vh);
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        imageView.setImageMatrix(currentMatrix());
    }

    private float getScale() {
        float[] values = new float[9];
        userMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void applyChange() {
        keepInBounds();
        imageView.setImageMatrix(currentMatrix());
        RectF rect = displayRect();
        if (listener != null && rect != null) {
            listener.onMatrixChanged(rect);
        }
    }

    /** Moves the image so that it covers the view where it is larger, and is centred where smaller. */
    private void keepInBounds() {
        RectF rect = displayRect();
        if (rect == null) {
            return;
        }
        float dx = offset(rect.left, rect.right, viewWidth());
        float dy = offset(rect.top, rect.bottom, viewHeight());
        userMatrix.postTranslate(dx, dy);
    }

    private static float offset(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }

    private RectF displayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        currentMatrix().mapRect(rect);
        return rect;
    }

    private Matrix currentMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        return drawMatrix;
    }

    private int viewWidth() {
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    private int viewHeight() {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }
}
