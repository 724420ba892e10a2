/*
 * Draws a filled circle whose paint carries a BitmapShader of the image. onDraw builds the shader
 * lazily and caches it with the drawable and content size it was made for, and rebuilds it only
 * when either one changes. The bitmap comes straight from a BitmapDrawable, or another drawable is
 * rendered into a new one. buildShader scales by the larger of the two ratios so the image covers
 * the circle, and trims the excess evenly on both sides.
 */
package com.elbevio.jazhanghui.teacher.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image center-cropped into a circle (the largest circle that fits
 * inside the padding).
 */
public class CircleImageView extends ImageView {

    /**
     * Antialiasing smooths the circle's edge; buildShader replaces the paint's shader on each
     * rebuild.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    /** The drawable and view size the current shader was built for. */
    private Drawable shaderDrawable;
    private int shaderWidth, shaderHeight;
    /**
     * Null after a build that could not get a bitmap; nothing is drawn until the drawable or size
     * changes.
     */
    private Bitmap bitmap;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || w <= 0 || h <= 0) {
            return;
        }
        // The drawable is compared by identity, so only a different drawable object or a new
        // content size triggers a rebuild.
        if (drawable != shaderDrawable || w != shaderWidth || h != shaderHeight) {
            buildShader(drawable, w, h);
        }
        if (bitmap == null) {
            return;
        }
        // The radius fits the shorter side, e.g. 100x80 content gives a 40 px circle centred in
        // the padded area.
        float radius = Math.min(w, h) / 2f;
        canvas.drawCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, radius, paint);
    }

    private void buildShader(Drawable drawable, int w, int h) {
        shaderDrawable = drawable;
        shaderWidth = w;
        shaderHeight = h;
        bitmap = toBitmap(drawable, w, h);
        if (bitmap == null) {
            paint.setShader(null);
            return;
        }
        // Center-crop: scale so the bitmap covers the content area, then center it.
        float scale = Math.max((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        // E.g. a 200x100 bitmap in 100x100: scale = max(0.5, 1) = 1, dx = (100 - 200) / 2 = -50
        // plus the left padding, so the middle half shows.
        float dx = (w - bitmap.getWidth() * scale) / 2f + getPaddingLeft();
        float dy = (h - bitmap.getHeight() * scale) / 2f + getPaddingTop();
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate(dx, dy);
        // CLAMP would repeat edge pixels past the bitmap, but the cover scale keeps the circle
        // inside it.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(shaderMatrix);
        paint.setShader(shader);
    }

    private static Bitmap toBitmap(Drawable drawable, int w, int h) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable) drawable).getBitmap();
            if (b != null) {
                return b;
            }
        }
        // Drawables without a size of their own (e.g. colors) are drawn at the view's size.
        int bw = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : w;
        int bh = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : h;
        try {
            // A new ARGB_8888 bitmap at the drawable's own size; running out of memory yields null
            // and the view draws nothing.
            Bitmap b = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            drawable.setBounds(0, 0, bw, bh);
            drawable.draw(c);
            return b;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
