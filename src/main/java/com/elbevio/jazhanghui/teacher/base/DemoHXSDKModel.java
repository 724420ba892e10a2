/*
 * Chat SDK model that turns off the SDK roster, always reports debug mode and uses the app package
 * name as the process name.
 */
package com.elbevio.jazhanghui.teacher.base;

import android.content.Context;

public class DemoHXSDKModel extends DefaultHXSDKModel {

    public DemoHXSDKModel(Context ctx) {
        super(ctx);
    }
    
    @Override
    public boolean getUseHXRoster() {
        return false;
    }
    
    @Override
    public boolean isDebugMode(){
        return true;
    }
    
    @Override
    public String getAppProcessName() {
        return context.getPackageName();
    }
}
