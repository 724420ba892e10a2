/*
 * Defines the callbacks a chat module uses to reach its host: expanding or collapsing the input
 * panel, sending one message or a list, and checking whether long-click is enabled.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * ModuleProxy类，主要有两个作用：
 * <p/>
 * 1、为多个module提供事件分发的功能
 * <p/>
 * 2、定义Module与RecentContactsFragment之间的消息到达接口。
 */
public interface ModuleProxy {
    // 输入面板控制接口

    void onInputPanelExpand();

    void shouldCollapseInputPanel();

    // 发送消息（多个Module需要发送消息）
    boolean sendMessage(IMMessage msg);

    boolean isLongClickEnabled();

    boolean sendMessages(List<IMMessage> msgList);
}
