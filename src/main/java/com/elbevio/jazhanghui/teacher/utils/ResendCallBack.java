/*
 * Single-method callback; implementers perform the resend action when it is invoked.
 */
package com.elbevio.jazhanghui.teacher.utils;

public interface ResendCallBack {
    void resend();
}
