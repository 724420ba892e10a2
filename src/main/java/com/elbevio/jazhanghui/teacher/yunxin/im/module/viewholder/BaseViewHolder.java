/*
 * A RecyclerView row that holds only its root view and exposes its Context, so the item holders
 * the adapter binds can find and fill its child views.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.module.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 行的 ViewHolder：只持有行的根布局，内容由 RecyclerViewHolder 绑定。
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View getConvertView() {
        return itemView;
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
