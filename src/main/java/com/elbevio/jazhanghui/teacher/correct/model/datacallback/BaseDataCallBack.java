/*
 * The shared failure hook. Every support in this package calls netError() with no arguments, so
 * type arrives as an empty array.
 */
package com.elbevio.jazhanghui.teacher.correct.model.datacallback;

public interface BaseDataCallBack {

    /**
     * 网络异常
     */
    void netError(int... type);
}
