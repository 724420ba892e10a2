/*
 * Stores an int container id for chat fragments; it is a plain field, not saved anywhere else, so
 * it starts at 0.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im;

import android.support.v4.app.Fragment;

/**
 * 聊天界面的 Fragment 基类：记下自己放在 Activity 的哪个容器里（BaseMessageActivity.switchContent 用）。
 */
public abstract class BaseMessageFragment extends Fragment {

    private int containerId;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }
}
