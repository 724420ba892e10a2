/*
 * Wraps a drawable that can be swapped at any time and passes drawing, alpha and colour filter on
 * to whichever one is current.
 */
package com.elbevio.jazhanghui.teacher.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Html.ImageGetter用的占位Drawable: 先画默认图, 网络图片下载后用setDrawable换成真实图片
 */
public class URLDrawable extends Drawable {

    /**
     * volatile makes a drawable set on one thread visible to the next draw on another.
     */
    private volatile Drawable drawable;

    public URLDrawable(Drawable defaultDrawable) {
        this.drawable = defaultDrawable;
    }

    /**
     * 换成要显示的图片, 由调用方设置其大小
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        // invalidateSelf asks the host view, through the drawable callback, to redraw so the new
        // image appears.
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Reading the field once into a local keeps a swap between the null check and the draw
        // from passing null.
        Drawable d = drawable;
        if (d != null) {
            d.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        Drawable d = drawable;
        if (d != null) {
            d.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        Drawable d = drawable;
        if (d != null) {
            d.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT whatever the wrapped drawable is, so nothing behind it is assumed covered.
        return PixelFormat.TRANSLUCENT;
    }
}
