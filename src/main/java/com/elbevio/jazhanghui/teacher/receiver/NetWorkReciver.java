/*
 * Broadcast receiver with an empty onReceive, so broadcasts delivered to it have no effect.
 */
package com.elbevio.jazhanghui.teacher.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class NetWorkReciver extends BroadcastReceiver {
	
	private SharedPreferences sp;

	@Override
	public void onReceive(Context context, Intent intent) {
	}



}
