package com.elbevio.jazhanghui.teacher.base;

import android.content.Context;

/**
 * Default settings: roster used, debug logging off, and no process restriction. Subclasses such as
 * DemoHXSDKModel override them and may use the context.
 */
public class DefaultHXSDKModel extends HXSDKModel {

    protected Context context;

    public DefaultHXSDKModel(Context ctx) {
        context = ctx;
    }

    @Override
    public boolean getUseHXRoster() {
        return true;
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public String getAppProcessName() {
        // null: no process name is given.
        return null;
    }
}
