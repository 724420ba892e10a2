/*
 * Page states a status view can show: loading, load failed, no data, or hidden.
 */
package com.elbevio.jazhanghui.teacher.correct.view;

public enum ViewState {
    LOADING,ERROR,NOTHING,GONE
    // 正在加载，加载失败,没数据,取消loading
}
