/*
 * Callback that receives an int value when an adapter's data changes.
 */
package com.elbevio.jazhanghui.teacher.adapter;

public interface OnAdapterChangeListener {
    void onDataChanged(int ct);
}
