/*
 * Receives every incoming XMPP packet and turns chat messages into status-bar notifications.
 * processPacket logs the packet, then does nothing more unless a user id is stored. For a Message
 * it records the receipt time in shared preferences and parses the body as JSON into NewsInfo. For
 * certain type values it calls notifyShow, which checks a per-user preference before building a
 * Notifycation and showing it. Presence and IQ packets are only cast.
 */
package com.elbevio.jazhanghui.teacher.xmpp;

import android.content.Context;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.reflect.TypeToken;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.elbevio.jazhanghui.teacher.dto.NewsInfo;
import com.elbevio.jazhanghui.teacher.json.GsonHelper;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.Logs;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;

public class XmppPacketListener implements PacketListener {
	private final String TAG = "XmppPacketListener";
	private final Context context;
	
	public XmppPacketListener(Context context)
	{
		this.context = context;
	}
	
	@Override
	public void processPacket(Packet packet) {
		Logs.logE(TAG, "收到推送消息："+ packet.toXML(), context);
		// An empty or null user id means nobody is logged in, so every packet, messages included,
		// is dropped after being logged.
		if(!StringUtil.isNullOrEmpty(XESUserInfo.getInstance().userId)){//已经登录
			
			if(packet instanceof Message){
				Message msg = (Message)packet;
				CommonUtils.setMySP(context, "user", "serverTime", System.currentTimeMillis());//每次收到消息，都更新
				String value=msg.getBody();
				Logs.logI("推送",value,context);
				if(!StringUtil.isNullOrEmpty(value)){
					// The body is read as a JSON object whose fields map onto NewsInfo; an empty
					// body skips parsing entirely.
					NewsInfo newsInfo = GsonHelper.getGson().fromJson(value, new TypeToken<NewsInfo>(){}.getType());
					if(newsInfo != null){
						
						// Each sender field uses its real-prefixed value when that is non-empty
						// and otherwise falls back to the plain one. For example, realFromUserId
						// "" with fromUserId "42" gives "42".
						final String realFromUserId = StringUtil.isNullOrEmpty(newsInfo.realFromUserId) ? newsInfo.fromUserId : newsInfo.realFromUserId;
						
						final String fromName = StringUtil.isNullOrEmpty(newsInfo.realFromUserName) ? newsInfo.fromUserName : newsInfo.realFromUserName;
						
						String realFromUserImg=StringUtil.isNullOrEmpty(newsInfo.realFromUserImg) ? newsInfo.fromUserImg : newsInfo.realFromUserImg; 
						
						getRealUserId(realFromUserId);
						
						String content = newsInfo.content;
						final long timestamp = newsInfo.time;
						
						// Types 1, 2 and 3 each raise a notification under the same fixed sender
						// name. Type 1 passes 1, so the tap intent carries the push extra, while
						// types 2 and 3 both pass 2. Type 80001, and any type outside 1 to 3,
						// raises none.
						if(newsInfo.type != 80001){
							if(newsInfo.type == 1){
								notifyShow("学而思老师",content,1);
							}else if(newsInfo.type == 2){
								notifyShow("学而思老师",content,2);
							}else if(newsInfo.type == 3){
								notifyShow("学而思老师",content,2);
							}
						}
					}
				}//End-if-!isNullOrEmpty(value)
			}//End-if-(packet instanceof Message)
			else if(packet instanceof Presence){
				Presence p = (Presence) packet;
				
			}else if(packet instanceof IQ){
				IQ iq= (IQ) packet;
			}
		}
	}
	
	//-1 表示系统用户
	private String getRealUserId(String userId) {
		// The sender id "-1" becomes "sysuserid"; any other id is returned unchanged.
		return userId.equals("-1") ? "sysuserid" : userId;
	}
	private void notifyShow(String fromUserName, String content,int type) {//是否弹出通知
		StringBuffer key = new StringBuffer();
		// The preference key is "msgIsOpen" followed by the decimal hash of the user id. For
		// example, user id "a" (hash 97) gives "msgIsOpen97", so each logged-in user has a
		// separate switch.
		String userIdHashCode = String.valueOf(XESUserInfo.getInstance().userId.hashCode());
		key.append("msgIsOpen").append(userIdHashCode);
		// A missing key reads as true, so notifications are on until the user's switch is stored
		// as false.
		boolean msgIsOpen = (Boolean) CommonUtils.getMySP(context, "user", key.toString(), Boolean.class, true);
		if(msgIsOpen){
			String title = fromUserName + "发来1条消息";
			Notifycation nc=new Notifycation(context,title,content,type);
			nc.showNotifycation();
		}
	}
	/**
	 * Builds an outgoing text message to the given recipient, from the application's user name,
	 * with a body and message time taken from the current clock.
	 */
	private EMMessage createSentTextMsg(String to) {
		EMMessage msg = EMMessage.createSendMessage(EMMessage.Type.TXT);
	  	TextMessageBody body = new TextMessageBody("send text msg " + System.currentTimeMillis());
	  	msg.addBody(body);
	  	msg.setTo(to);
	  	msg.setFrom(JzhApplication.INSTANCE.getUserName());
	  	msg.setMsgTime(System.currentTimeMillis());
	  	return msg;
	}
	/**
	 * Builds the incoming counterpart: a text message from the given sender, addressed to the
	 * application's user name and stamped with the current time.
	 */
	private EMMessage createReceivedTextMsg(String from) {
		EMMessage msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		TextMessageBody body = new TextMessageBody("receive text msg " + System.currentTimeMillis());
		msg.addBody(body);
		msg.setFrom(from);
		msg.setTo(JzhApplication.INSTANCE.getUserName());
		msg.setMsgTime(System.currentTimeMillis());
		return msg;
	}
}
