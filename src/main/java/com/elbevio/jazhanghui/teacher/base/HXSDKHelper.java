package com.elbevio.jazhanghui.teacher.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChatManager;
import com.easemob.util.EMLog;
import com.easemob.util.PathUtil;
import com.elbevio.jazhanghui.teacher.activity.ChatActivity;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.dto.XESContact;
import com.elbevio.jazhanghui.teacher.yunxin.SystemUtil;

/**
 * Controller of the chat SDK: one instance per process, set up by onInit with the model, the
 * notifier and the connection listener. Subclasses (DemoHXSDKHelper) fill in the hooks. The app
 * never creates the helper itself, so getInstance creates a DemoHXSDKHelper on first use and
 * initialises it with the application context.
 */
public abstract class HXSDKHelper {

    private static final String TAG = "HXSDKHelper";

    /** Disconnect error code for "the account was logged in on another device". */
    protected static final int CONNECTION_CONFLICT = -1014;

    private static HXSDKHelper me;

    protected Context appContext;
    protected HXSDKModel hxModel;
    private HXNotifier notifier;
    private boolean sdkInited;

    protected HXSDKHelper() {
        // The constructor registers the instance itself, so obtain can create a DemoHXSDKHelper
        // without assigning the result.
        me = this;
    }

    public static synchronized HXSDKHelper getInstance() {
        return obtain(JzhApplication.context);
    }

    private static synchronized HXSDKHelper obtain(Context context) {
        if (me == null) {
            // me is set by the HXSDKHelper constructor that this call runs.
            new DemoHXSDKHelper();
        }
        // While no context is known, the helper is returned without setup and a later call tries
        // again. sdkInited also stays false after onInit returns false outside the chat process,
        // so every obtain there repeats the process check.
        if (!me.sdkInited && context != null) {
            me.onInit(context);
        }
        return me;
    }

    /**
     * Sets up the chat once: model, options, notifier and listeners. Returns false when called in
     * a process other than the model's process, where the chat is not started.
     */
    public synchronized boolean onInit(Context context) {
        if (sdkInited) {
            return true;
        }
        // The helper lives for the whole process, so it keeps the application context and not an
        // Activity. If getApplicationContext returns null, the given context is kept instead.
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        hxModel = createModel();
        String processName = hxModel.getAppProcessName();
        String currentProcess = SystemUtil.getProcessName(appContext);
        // a process whose name cannot be found out is treated as the main one
        if (processName != null && currentProcess != null && !processName.equals(currentProcess)) {
            EMLog.d(TAG, "not initialising chat outside process " + processName);
            return false;
        }
        // This is set before the setup steps, so a later call never runs them again and never adds
        // a second connection listener.
        sdkInited = true;
        PathUtil.getInstance().initDirs(appContext);
        initHXOptions();
        // This is called for its side effect: the notifier is created and bound to appContext now
        // rather than on first use.
        getNotifier();
        initListener();
        return true;
    }

    /** Chat options taken from the model. */
    protected void initHXOptions() {
        EMLog.setDebugMode(hxModel.isDebugMode());
        EMLog.d(TAG, "chat options: useRoster=" + hxModel.getUseHXRoster());
    }

    /** Listens to the chat connection and turns a login conflict into onConnectionConflict. */
    protected void initListener() {
        EMChatManager.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
                EMLog.d(TAG, "chat connected");
            }

            @Override
            public void onDisconnected(int error) {
                // Only the conflict code acts; any other error code is ignored here.
                if (error == CONNECTION_CONFLICT) {
                    onConnectionConflict();
                }
            }
        });
    }

    /** The account was logged in elsewhere: by default this device logs out. */
    protected void onConnectionConflict() {
        logout(null);
    }

    /**
     * This is called after appContext is set, so an override may use it.
     */
    protected HXSDKModel createModel() {
        return new DefaultHXSDKModel(appContext);
    }

    public HXNotifier createNotifier() {
        return new HXNotifier();
    }

    /** Texts and launch intent for notifications; null uses the notifier's defaults. */
    protected HXNotifier.HXNotificationInfoProvider getNotificationListener() {
        return null;
    }

    public HXSDKModel getModel() {
        return hxModel;
    }

    /**
     * Synchronized so that two threads never create two notifiers. Before onInit, appContext is
     * null.
     */
    public synchronized HXNotifier getNotifier() {
        if (notifier == null) {
            notifier = createNotifier();
            notifier.init(appContext);
            notifier.setNotificationInfoProvider(getNotificationListener());
        }
        return notifier;
    }

    /** True while a user is logged in to the chat. */
    public boolean isLogined() {
        return EMChatManager.getInstance().isConnected();
    }

    /** Logs out of the chat and clears the message notification; the callback is told on success. */
    public void logout(EMCallBack callback) {
        EMChatManager.getInstance().logout();
        // The notifier is null when onInit never completed in this process.
        if (notifier != null) {
            notifier.reset();
        }
        // onSuccess runs right after logout returns; onError is never called from here.
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Like logOut, this sets up the helper with the given context if that has not happened yet.
     */
    public static boolean isLogin(Context context) {
        return obtain(context).isLogined();
    }

    public static void logOut(Context context) {
        obtain(context).logout(null);
    }

    /** Opens the one-to-one chat with the given chat user id. */
    public static void startChatActivity(Context context, String userName, String userId, String avatarUrl) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatType", 1);
        intent.putExtra("toUserId", userId);
        intent.putExtra("toUserName", userName);
        intent.putExtra("toUserImg", avatarUrl);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startChatActivity(Context context, XESContact contact) {
        // contact must not be null.
        startChatActivity(context, contact.name, contact.id, contact.avatar);
    }
}
