/*
 * Resource lookups by id (string, drawable, dimension, colour) that every display implementation
 * must supply.
 */
package com.elbevio.jazhanghui.teacher.correct.view;

import android.graphics.drawable.Drawable;

public abstract class BaseDisplay {
    public abstract String getString(int stringId);
    public abstract Drawable getDrawable(int drawableId);
    public abstract Float getDimen(int dimid);
    public abstract int getColor(int colorid);
}
