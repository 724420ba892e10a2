/*
 * Chat SDK helper for the app. When listeners are initialized it registers an incoming-call
 * receiver and an event listener. For each new message, that listener builds a contact from the
 * sender and message attributes and stores it through DaoMessage. It then runs
 * UpdateMessageListTask on the list DaoMessage returns, and triggers the notifier only when no
 * activity is tracked and the user's message setting is on. Activities add and remove themselves
 * through pushActivity and popActivity. The notifier skips silent messages, and notification taps
 * open ChatActivity for single chats when logged in.
 */
package com.elbevio.jazhanghui.teacher.base;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;
import com.easemob.util.EasyUtils;
import com.elbevio.jazhanghui.teacher.activity.ChatActivity;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.elbevio.jazhanghui.teacher.dataCache.DaoMessage;
import com.elbevio.jazhanghui.teacher.dto.XESContact;
import com.elbevio.jazhanghui.teacher.httpTask.UpdateMessageListTask;
import com.elbevio.jazhanghui.teacher.receiver.CallReceiver;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.EasemobIdsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DemoHXSDKHelper extends HXSDKHelper{
    
    private static final String TAG = "DemoHXSDKHelper";
    private CallReceiver callReceiver;
    private Map<String,XESContact> contactList;
    /**
     * An empty list is what allows system notifications for new messages in the event listener.
     */
    private List<Activity> activityList = new ArrayList<Activity>();
    
    public void pushActivity(Activity activity){
        if(!activityList.contains(activity)){
            // Added at the front, and an activity already present, by equals, is not added twice.
            activityList.add(0, activity);
        }
    }
    
    public void popActivity(Activity activity){
        activityList.remove(activity);
    }
    
    
    @Override
    protected void initHXOptions() {
        super.initHXOptions();
        
    }
    
    @Override
    protected void initListener() {
        super.initListener();
        // super.initListener runs first; the receiver is created once and reused if this runs
        // again.
        IntentFilter callFilter = new IntentFilter(EMChatManager.getInstance().getIncomingCallBroadcastAction());
        if (callReceiver == null) {
            callReceiver = new CallReceiver();
        }
        appContext.registerReceiver(callReceiver, callFilter);
        initEventListener();
    }

    protected EMEventListener eventListener = null;
    
    protected void initEventListener() {
        eventListener = new EMEventListener() {
            
            @Override
            public void onEvent(EMNotifierEvent event) {
                switch (event.getEvent()) {
                case EventNewMessage:
                    {
                        EMMessage message = (EMMessage) event.getData();
                        
                        EMLog.d(TAG, "receive the event : " + event.getEvent() + ",id : " + message.getMsgId());
                        XESContact contact = new XESContact();
                        // Each attribute read has its own try, so a failed id conversion or
                        // missing avatar still lets the remaining fields be filled.
                        try {
                            contact.id = EasemobIdsUtil.convertBusinessId(message.getFrom());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            contact.avatar = message.getStringAttribute("avatarUrl");
                        } catch (EaseMobException e) {
                            e.printStackTrace();
                        }
                        try {
                            contact.name = message.getStringAttribute("userName");
                        } catch (EaseMobException e) {
                            e.printStackTrace();
                        }
                        
                        // The returned list is passed on as-is to UpdateMessageListTask.
                        List<XESContact> errorList = DaoMessage.reSortAndInsertContacts(contact);
                        UpdateMessageListTask updateTask = new UpdateMessageListTask(appContext,errorList,null);
                        updateTask.execute();
                        
                        StringBuffer key = new StringBuffer();
                        // The key joins "msgIsOpen" with the decimal hash code of the user id: a
                        // hash code of 12345 gives msgIsOpen12345, and -7 gives msgIsOpen-7.
                        String userId = String.valueOf(XESUserInfo.getInstance().userId.hashCode());
                        key.append("msgIsOpen").append(userId);
                        boolean isOpen = (Boolean) CommonUtils.getMySP(appContext, "user", key.toString() , java.lang.Boolean.class, true);
                        // Messages arriving while any tracked activity is open produce no system
                        // notification.
                        if (activityList.size() <=0) {
        	                if (isOpen) {
        	                    HXSDKHelper.getInstance().getNotifier().onNewMsg(message);  
        	                }
                        }
                    }
                    break;
                default:
                    break;
                }
            }
        };
        
        // Registered once per initEventListener call, after the listener is built.
        EMChatManager.getInstance().registerEventListener(eventListener);
    }
    
    
    @Override
    protected HXNotifier.HXNotificationInfoProvider getNotificationListener() {
        return new HXNotifier.HXNotificationInfoProvider() {
            
             @Override
             public String getTitle(EMMessage message) {
                 return null;
             }
             
             @Override
             public int getSmallIcon(EMMessage message) {
                 return 0;
             }
             
             @Override
             public String getDisplayedText(EMMessage message) {
                 String text = "你有一条新消息";
                 return text;
             }
             
             @Override
             public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                 return null;
             }
             
            @Override
             public Intent getLaunchIntent(EMMessage message) {
        	 	Intent intent;
				// Not logged in yields an empty Intent with no target.
				if(HXSDKHelper.isLogin(appContext)){
	    	 		XESContact contact = new XESContact();
	             	// Here the id is the raw sender name, without the conversion used in the event
	             	// listener.
	             	contact.id = message.getFrom();
	                 try {
	 					contact.avatar = message.getStringAttribute("avatarUrl");
	 				} catch (EaseMobException e) {
	 					e.printStackTrace();
	 				}
	 				try {
	 					contact.name = message.getStringAttribute("userName");
	 				} catch (EaseMobException e) {
	 					e.printStackTrace();
	 				}
	             	EMMessage.ChatType chatType = message.getChatType();
	             	intent = new Intent(appContext, ChatActivity.class);
	             	// Extras are added only for one-to-one chats; other chat types get a bare
	             	// ChatActivity intent.
	             	if (chatType == EMMessage.ChatType.Chat) {
	 					intent.putExtra("chatType", 1);
	 					intent.putExtra("toUserId", contact.id);
	 					intent.putExtra("toUserName", contact.name);
	 					intent.putExtra("toUserImg", contact.avatar);
	 				}
				}else{
					intent = new Intent();
				}
             	return intent;
             }
            };
    }

    @Override
    protected void onConnectionConflict() {
        // Both the app-side helper and the chat manager are logged out.
        HXSDKHelper.logOut(JzhApplication.context);
        EMChatManager.getInstance().logout();
    }
    
    @Override
    protected HXSDKModel createModel() {
        return new DemoHXSDKModel(appContext);
    }

    @Override
    public HXNotifier createNotifier() {
        return new HXNotifier(){
            
                @Override
                public synchronized void onNewMsg(final EMMessage message) {
                    
                    // Silent messages return before any notification, vibration or tone.
                    if(EMChatManager.getInstance().isSlientMessage(message)){
                        return;
                    }
                    
                    String chatUsename = null;
                    List<String> notNotifyIds = null;
                    
                     if (notNotifyIds == null || !notNotifyIds.contains(chatUsename)) {
                         // The second argument tells sendNotification whether the app is in the
                         // foreground.
                         if (!EasyUtils.isAppRunningForeground(appContext)) {
                             EMLog.d(TAG, "app is running in backgroud");
                             sendNotification(message, false);
                         } else {
                             sendNotification(message, true);
                         }
                         viberateAndPlayTone(message);
                     }
                }
        };
    }
    
    @Override
    public DemoHXSDKModel getModel(){
        // The cast holds because createModel returns a DemoHXSDKModel.
        return (DemoHXSDKModel) hxModel;
    }

    
    void endCall() {
        // Any exception from ending the call is printed and swallowed.
        try {
            EMChatManager.getInstance().endCall();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
