/*
 * Wraps one inflated row for CommonAdapter. The holder is stored as the row's tag so that get can
 * reuse it for a recycled row, and views found by id are cached in a SparseArray. The setters look
 * up the view through that cache and return the holder, so calls can be chained in convert.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of CommonAdapter: keeps the row's views by id, so convert can fill them without
 * looking them up again.
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * The holder of a recycled row, or a new row inflated from layoutId.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // A recycled view whose tag is not a ViewHolder is not reused, so a foreign tag gives a
        // new row instead of a failed cast.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            return new ViewHolder(context, parent, layoutId);
        }
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        // A null result is stored too but still counts as a miss, so an id missing from the row is
        // searched again on each call. The cast is unchecked, so asking for the wrong view type
        // fails at the caller's assignment.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    /**
     * Puts drawable at the left of the text, at its own size; null removes it.
     */
    public ViewHolder setTextDrawable(int viewId, Drawable drawable) {
        TextView tv = getView(viewId);
        if (drawable != null) {
            // setCompoundDrawables draws using the bounds, so they are set to the drawable's
            // minimum size, for example 0,0,24,24 for a 24x24 icon.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        tv.setCompoundDrawables(drawable, null, null, null);
        return this;
    }

    public ViewHolder showImg(int viewId) {
        getView(viewId).setVisibility(View.VISIBLE);
        return this;
    }

    public ViewHolder deleImg(int viewId) {
        // GONE also frees the view's space in the layout, unlike INVISIBLE.
        getView(viewId).setVisibility(View.GONE);
        return this;
    }

    public ViewHolder showTv(int viewId) {
        getView(viewId).setVisibility(View.VISIBLE);
        return this;
    }

    public ViewHolder deleTv(int viewId) {
        getView(viewId).setVisibility(View.GONE);
        return this;
    }
}
