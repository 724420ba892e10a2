/*
 * Integer type codes that the attachment classes pass to their base constructor: 1 confirm, 2
 * mute, 3 file.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.module.extension;

/**
 * 自定义消息类型。
 */

public interface CustomAttachmentType {
    /**
     * 返回消息
     */
    int CONFIRM = 1;

    /**
     * 禁言
     */
    int NOTALKING = 2;

    int CUSTOMFILE = 3;
}
