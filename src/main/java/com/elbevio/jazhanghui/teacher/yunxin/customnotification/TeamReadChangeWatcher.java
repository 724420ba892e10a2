/*
 * Callback told the id of a message once it has been read.
 */
package com.elbevio.jazhanghui.teacher.yunxin.customnotification;

public interface TeamReadChangeWatcher {

    /**
     *消息已读
     * @param messageId
     */
    void updateReaded(String messageId);

}
