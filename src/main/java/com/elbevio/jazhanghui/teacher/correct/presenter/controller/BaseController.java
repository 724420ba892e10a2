/*
 * Abstract base for the correction controllers, typed by the view callback it serves; subclasses
 * bind and release the view in attachView and detachView and may store the display passed to
 * attachDisplay.
 */
package com.elbevio.jazhanghui.teacher.correct.presenter.controller;

import com.elbevio.jazhanghui.teacher.correct.view.AndroidDisplay;
import com.elbevio.jazhanghui.teacher.correct.view.viewcallback.BaseCallBack;

/**
 * 功能描述: Controller 基类
 */

public abstract class BaseController<T extends BaseCallBack> {

    public AndroidDisplay display;

    /**
     * 绑定视图回调，并初始化数据源
     *
     * @param callBack
     */
    public abstract void attachView(T callBack);
    /**
     * 解绑视图回调，释放数据源
     *
     * @param callBack
     */
    public abstract void detachView(T callBack);

    public abstract void attachDisplay(AndroidDisplay display);

}
