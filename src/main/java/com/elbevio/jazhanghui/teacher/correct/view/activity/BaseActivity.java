/*
 * Base for screens that set their layout, register in a shared activity stack, get an
 * AndroidDisplay bound to themselves, bind views, then run subclass setup. The order matters:
 * views can be bound only after the content view is set, and initListener and initOthers may use
 * both bound views and mDisplay, which exist by the time they run.
 */
package com.elbevio.jazhanghui.teacher.correct.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.elbevio.jazhanghui.teacher.correct.view.AndroidDisplay;
import com.elbevio.jazhanghui.teacher.correct.view.viewcallback.BaseCallBack;
import com.elbevio.jazhanghui.teacher.utils.ActivityManager;

/**
 * Subclasses supply the layout id and the two setup hooks; all three are called once from
 * onCreate.
 */
public abstract class BaseActivity extends FragmentActivity implements BaseCallBack{
    protected AndroidDisplay mDisplay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        ActivityManager.getInstance().pushActivity(this);
        mDisplay = new AndroidDisplay(this);
        ButterKnife.bind(this);
        initListener();
        initOthers();
    }

    public abstract int setLayoutId();
    public abstract void initListener();
    public abstract void initOthers();
}
