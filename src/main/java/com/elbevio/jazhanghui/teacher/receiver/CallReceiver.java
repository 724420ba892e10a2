/*
 * Broadcast receiver that asks DemoHXSDKHelper whether a session is logged in, and only then reads
 * the "from" and "type" string extras of the received intent.
 */
package com.elbevio.jazhanghui.teacher.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elbevio.jazhanghui.teacher.base.DemoHXSDKHelper;

public class CallReceiver extends BroadcastReceiver { 
	
	/**
     * 创建通知BroadcastReceiver来监听Calling事件
     */

 	@Override
	public void onReceive(Context context, Intent intent) {
		if(DemoHXSDKHelper.getInstance().isLogined()) {
		    String from = intent.getStringExtra("from");
		    String type = intent.getStringExtra("type");
		}
	}
  
 

}
