package com.elbevio.jazhanghui.teacher.yunxin.im.module.viewholder;

import android.support.v7.widget.RecyclerView;

/**
 * Binds one kind of item (T) into a row (V) of a RecyclerView adapter (A). The adapter keeps one
 * instance per row, so an instance may keep state for the row it is bound to.
 */
public abstract class RecyclerViewHolder<A extends RecyclerView.Adapter, V extends RecyclerView.ViewHolder, T> {

    /**
     * @param adapter the adapter of the rows; subclasses keep it themselves
     */
    public RecyclerViewHolder(A adapter) {
    }

    /**
     * @param isScrolling whether the list is being scrolled (rows may skip heavy work then)
     */
    public abstract void convert(V holder, T data, int position, boolean isScrolling);
}
