/*
 * A callback contract through which the host handles clicks and long presses on the avatar of an
 * IM message.
 */
package com.elbevio.jazhanghui.teacher.yunxin;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface SessionEventListener {

    // 处理头像点击事件
    void onAvatarClicked(Context context, IMMessage message);

    // 处理头像长按事件
    void onAvatarLongClicked(Context context, IMMessage message);

}
