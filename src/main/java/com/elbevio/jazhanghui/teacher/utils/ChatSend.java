/*
 * Contract for sending a chat message described by a key-value parameter map.
 */
package com.elbevio.jazhanghui.teacher.utils;

import java.util.Map;

public interface ChatSend {
    void send(Map<String,Object> params);
}
