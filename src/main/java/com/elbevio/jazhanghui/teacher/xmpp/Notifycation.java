/*
 * Posts one status-bar notification that opens MainActivity when tapped. The constructor fixes the
 * title, body and type. showNotifycation then builds the notification with auto-cancel and default
 * sound, vibration and lights, attaches a pending intent, and posts it under id 0. Because the id
 * is always 0, each new call replaces the previous notification rather than adding another.
 */
package com.elbevio.jazhanghui.teacher.xmpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.baoyz.swipemenulistview.R;
import com.elbevio.jazhanghui.teacher.activity.MainActivity;

public class Notifycation{
	private final String body;
	private final String title;
	private final Context context;
	private int count;
	private final int type;
	
	public Notifycation(Context context,String title,String body,int type) {
		this.context = context;
		this.title = title;
		this.body = body;
		this.type = type;
	}

	public void showNotifycation()
	{
		// 取得系统的NotificationManager服务
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// 新建状态栏通知
		Notification notification = new Notification(R.drawable.ic_launcher,title,System.currentTimeMillis());
		// 设置通知为自动取消
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		// 设置提示音，LED灯，设置为默认的。你也可以自己定义
		notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
		notification.ledARGB = Color.BLUE;

		String notifyTitle = title;
		String notifyBody = body;

		Intent notificationIntent = new Intent(context,MainActivity.class);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Type 1 adds a push extra to the launch intent; any other type opens MainActivity without
		// it.
		if(type == 1){
			notificationIntent.putExtra("push", "push");
		}
		
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
		// extras each time, so a type-2 call after a type-1 call drops the push extra again.
		PendingIntent contentItent = PendingIntent.getActivity(context, 0,notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		// 设置通知的标题和内容
		notification.setLatestEventInfo(context,notifyTitle,notifyBody,contentItent);
		// 用notificationManager的notify方法通知用户生成标题栏消息通知
		notificationManager.notify(0, notification);	
	}
}
