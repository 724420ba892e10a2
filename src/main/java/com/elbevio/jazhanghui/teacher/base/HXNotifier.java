package com.elbevio.jazhanghui.teacher.base;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.util.EMLog;
import com.easemob.util.EasyUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Tells the user about new chat messages: one status-bar notification that counts the messages and
 * senders since the last reset, plus vibration and the notification tone. The texts, icon and the
 * screen opened from the notification come from the HXNotificationInfoProvider when it gives them.
 */
public class HXNotifier {

    private static final String TAG = "HXNotifier";
    /**
     * One fixed id, so every new message updates the same notification and reset removes it.
     */
    private static final int NOTIFY_ID = 0x4858;
    private static final String CHANNEL_ID = "chat_messages";
    /** Vibration and tone are not repeated for messages arriving closer together than this. */
    private static final long MIN_ALERT_INTERVAL_MS = 1000;
    /**
     * Starts at once, vibrates 180 ms, pauses 80 ms, then vibrates 120 ms.
     */
    private static final long[] VIBRATE_PATTERN = new long[] {0, 180, 80, 120};

    /**
     * Supplies the parts of the notification for a message. A null text, a 0 icon or a null intent
     * means the default is used.
     */
    public interface HXNotificationInfoProvider {
        /** Ticker text shown when the notification arrives. */
        String getDisplayedText(EMMessage message);

        /** Content text, given how many senders and messages the notification covers. */
        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        Intent getLaunchIntent(EMMessage message);
    }

    protected Context appContext;
    protected HXNotificationInfoProvider notificationInfoProvider;
    /**
     * A set, so each sender is counted once however many messages it sends.
     */
    private final Set<String> fromUsers = new HashSet<String>();
    private int notificationNum;
    private long lastAlertTime;
    private Ringtone ringtone;

    public HXNotifier init(Context context) {
        appContext = context;
        return this;
    }

    public void setNotificationInfoProvider(HXNotificationInfoProvider provider) {
        notificationInfoProvider = provider;
    }

    /**
     * Default handling of a new message: silent messages are skipped, the others get a status-bar
     * notification when the app is in the background, and vibration and tone in either case.
     */
    public synchronized void onNewMsg(EMMessage message) {
        // Silent messages get neither a notification nor an alert.
        if (EMChatManager.getInstance().isSlientMessage(message)) {
            return;
        }
        sendNotification(message, EasyUtils.isAppRunningForeground(appContext));
        viberateAndPlayTone(message);
    }

    /**
     * Clears the message and sender counts and removes the notification; called when the user
     * comes back to the app.
     */
    public synchronized void reset() {
        // The counts are cleared even before init.
        notificationNum = 0;
        fromUsers.clear();
        if (appContext != null) {
            NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(NOTIFY_ID);
            }
        }
    }

    /**
     * Posts (or updates) the status-bar notification for the message. While the app is in the
     * foreground nothing is posted: the user is already in the app, and the vibration and tone
     * are enough.
     */
    protected synchronized void sendNotification(EMMessage message, boolean isForeground) {
        if (appContext == null || isForeground) {
            return;
        }
        // Only background messages are counted, since foreground ones return above. Three messages
        // from two senders give "2个联系人发来3条消息".
        notificationNum++;
        // A null sender is counted under the text "null".
        fromUsers.add(String.valueOf(message.getFrom()));

        HXNotificationInfoProvider provider = notificationInfoProvider;
        ApplicationInfo appInfo = appContext.getApplicationInfo();
        String title = provider == null ? null : provider.getTitle(message);
        if (title == null) {
            title = String.valueOf(appContext.getPackageManager().getApplicationLabel(appInfo));
        }
        int smallIcon = provider == null ? 0 : provider.getSmallIcon(message);
        if (smallIcon == 0) {
            // Provider icon first, then the app icon, then the system chat icon.
            smallIcon = appInfo.icon != 0 ? appInfo.icon : android.R.drawable.stat_notify_chat;
        }
        String ticker = provider == null ? null : provider.getDisplayedText(message);
        if (ticker == null) {
            ticker = "你有一条新消息";
        }
        String content = provider == null ? null : provider.getLatestText(message, fromUsers.size(), notificationNum);
        if (content == null) {
            content = fromUsers.size() + "个联系人发来" + notificationNum + "条消息";
        }
        Intent launch = provider == null ? null : provider.getLaunchIntent(message);
        if (launch == null) {
            // Falls back to the app's launcher screen, and to an empty intent when there is none.
            launch = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        }
        if (launch == null) {
            launch = new Intent();
        }
        // The request code never changes, so FLAG_UPDATE_CURRENT lets the newest launch intent
        // replace the earlier one.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            // Mutability is stated explicitly, which newer platform levels require.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pending = PendingIntent.getActivity(appContext, NOTIFY_ID, launch, flags);

        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // Notifications need a channel on API 26 and later; creating an existing channel again
            // does not add a second one.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(ticker)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentIntent(pending);
        manager.notify(NOTIFY_ID, builder.build());
        EMLog.d(TAG, "notified " + notificationNum + " messages from " + fromUsers.size() + " users");
    }

    /**
     * Vibrates, and plays the default notification tone unless the phone is set to vibrate or
     * silent. Alerts closer together than one second are dropped.
     */
    public void viberateAndPlayTone(EMMessage message) {
        if (appContext == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // Only alerts that go through move lastAlertTime: with messages 0.6 s apart, every other
        // one alerts.
        if (now - lastAlertTime < MIN_ALERT_INTERVAL_MS) {
            return;
        }
        // Set before the ringer check, so a dropped silent-mode alert still starts the interval.
        lastAlertTime = now;
        AudioManager audio = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        // Without the audio service the phone is treated as in normal mode.
        int ringerMode = audio == null ? AudioManager.RINGER_MODE_NORMAL : audio.getRingerMode();
        if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
            return;
        }
        try {
            Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(VIBRATE_PATTERN, -1);
            }
        } catch (SecurityException e) {
            // no VIBRATE permission: the tone still plays
            EMLog.d(TAG, "cannot vibrate: " + e.getMessage());
        }
        // In vibrate mode the phone vibrates but no tone plays.
        if (ringerMode != AudioManager.RINGER_MODE_NORMAL) {
            return;
        }
        // The tone is made once and reused; a tone still playing is not restarted.
        if (ringtone == null) {
            ringtone = RingtoneManager.getRingtone(appContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }
        if (ringtone != null && !ringtone.isPlaying()) {
            ringtone.play();
        }
    }
}
