/*
 * Holder for empty feed rows; it keeps nothing from the view.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.view.View;

/**
 * 空
 */
class EmptyItemViewHolder {
    public EmptyItemViewHolder(View convertView) {
    }

}
