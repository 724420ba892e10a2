/*
 * Part of the NetEase NIM SDK stand-in (no counterpart in the real SDK): the plain in-process IM
 * behind NIMClient.getService. It implements AuthService, MsgService, MsgServiceObserve,
 * UserService and TeamService over memory: messages are kept per session, the recent-contacts
 * list is derived from them, user profiles and teams are kept by id, and observers are told on
 * the main thread. Received messages also raise a status-bar notification as configured in
 * SDKOptions. What the server would send (messages, custom notifications, read receipts,
 * profiles, teams) comes in through the test-only NIMClient.deliver* methods.
 */
package com.netease.nimlib.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps all state in maps guarded by the instance lock. Calls that change the maps do so inside
 * synchronized, then, after leaving the lock, post the changed message or recent contact to the
 * registered observers on the main thread through tell. Asynchronous calls return a LocalFuture
 * that is already settled. store files a message once by uuid into its session list under the key
 * "type/id" and points that session's Recent at its latest message by time, so sendMessage and
 * deliver feed the same sessions and recent-contact list.
 */
public final class LocalIM implements AuthService, MsgService, MsgServiceObserve, UserService, TeamService {

    public static final int RES_SUCCESS = 200;
    /** The request needs a logged-in account. */
    public static final int RES_NOT_LOGGED_IN = 401;
    /** The file of an attachment is not on this device. */
    public static final int RES_NOT_FOUND = 404;
    /** Reported by RequestCallbackWrapper when the request ended in an exception. */
    public static final int RES_EXCEPTION = 1000;

    private static final String CHANNEL_ID = "im_messages";

    private final Context context;
    private final SDKOptions options;
    private String account;
    private boolean notificationEnabled = true;

    private final Map<String, List<LocalMessage>> sessions = new HashMap<String, List<LocalMessage>>();
    private final Map<String, LocalMessage> messagesByUuid = new HashMap<String, LocalMessage>();
    private final Map<String, Recent> recents = new HashMap<String, Recent>();
    private final Map<String, User> users = new HashMap<String, User>();
    private final Map<String, LocalTeam> teams = new HashMap<String, LocalTeam>();

    private final List<Observer<CustomNotification>> customObservers =
            new CopyOnWriteArrayList<Observer<CustomNotification>>();
    private final List<Observer<List<IMMessage>>> receiveObservers =
            new CopyOnWriteArrayList<Observer<List<IMMessage>>>();
    private final List<Observer<List<RecentContact>>> recentObservers =
            new CopyOnWriteArrayList<Observer<List<RecentContact>>>();
    private final List<Observer<IMMessage>> statusObservers = new CopyOnWriteArrayList<Observer<IMMessage>>();

    /**
     * A null loginInfo leaves the IM logged out. Accounts are kept in lower case, the form in which
     * the IM reports them (the app compares sender ids with its lower-cased account).
     */
    LocalIM(Context context, LoginInfo loginInfo, SDKOptions options) {
        this.context = context;
        this.options = options;
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getAccount())) {
            account = loginInfo.getAccount().toLowerCase(Locale.ROOT);
        }
    }

    // ---- AuthService

    /** Accepts any account with a token; without one the IM stays logged out. */
    @Override
    public synchronized InvocationFuture<LoginInfo> login(LoginInfo loginInfo) {
        if (loginInfo == null || TextUtils.isEmpty(loginInfo.getAccount()) || TextUtils.isEmpty(loginInfo.getToken())) {
            return LocalFuture.failed(RES_NOT_LOGGED_IN);
        }
        account = loginInfo.getAccount().toLowerCase(Locale.ROOT);
        return LocalFuture.succeeded(loginInfo);
    }

    @Override
    public synchronized void logout() {
        account = null;
    }

    synchronized void setNotificationEnabled(boolean on) {
        notificationEnabled = on;
    }

    // ---- MsgService

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        LocalMessage m = (LocalMessage) message;
        Recent recent;
        int code = RES_SUCCESS;
        synchronized (this) {
            m.setDirect(MsgDirectionEnum.Out);
            m.setFromAccount(account);
            if (!resend || m.getTime() == 0) {
                m.setTime(System.currentTimeMillis());
            }
            // Unlike the real SDK, nothing is sent or uploaded: the message is only stored in its
            // local session. A logged-out send, or a file attachment whose file is not on this
            // device, marks it failed and settles the future with that code, and a found file gets
            // a file: URI as its url.
            if (account == null) {
                code = RES_NOT_LOGGED_IN;
            } else if (m.getAttachment() instanceof FileAttachment) {
                FileAttachment file = (FileAttachment) m.getAttachment();
                File local = localFile(file);
                if (local != null) {
                    // the receivers fetch the file from where it lies
                    file.setUrl(local.toURI().toString());
                    m.setAttachStatus(AttachStatusEnum.transferred);
                } else {
                    m.setAttachStatus(AttachStatusEnum.fail);
                    code = RES_NOT_FOUND;
                }
            }
            m.setStatus(code == RES_SUCCESS ? MsgStatusEnum.success : MsgStatusEnum.fail);
            recent = store(m);
        }
        tell(statusObservers, (IMMessage) m);
        tell(recentObservers, Collections.<RecentContact>singletonList(recent));
        return code == RES_SUCCESS ? LocalFuture.<Void>succeeded(null) : LocalFuture.<Void>failed(code);
    }

    @Override
    public InvocationFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
        LocalMessage m = (LocalMessage) message;
        if (!(m.getAttachment() instanceof FileAttachment)) {
            return LocalFuture.failed(RES_NOT_FOUND);
        }
        boolean found;
        // Nothing is downloaded and thumb is ignored. The real SDK fetches the file or its
        // thumbnail from the server, but here the attachment is only pointed at a file already on
        // this device, else it is marked failed and the future fails with RES_NOT_FOUND.
        synchronized (this) {
            found = fetchAttachment(m);
        }
        tell(statusObservers, (IMMessage) m);
        return found ? LocalFuture.<Void>succeeded(null) : LocalFuture.<Void>failed(RES_NOT_FOUND);
    }

    /** Only older messages are ever asked for (QUERY_OLD). */
    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                int limit, boolean asc) {
        List<IMMessage> result = new ArrayList<IMMessage>();
        synchronized (this) {
            List<LocalMessage> session = sessions.get(key(anchor.getSessionType(), anchor.getSessionId()));
            if (session != null) {
                List<LocalMessage> ordered = new ArrayList<LocalMessage>(session);
                // stable: messages of the same millisecond keep their arrival order
                Collections.sort(ordered, new Comparator<LocalMessage>() {
                    @Override
                    public int compare(LocalMessage a, LocalMessage b) {
                        return Long.compare(a.getTime(), b.getTime());
                    }
                });
                // Unlike the real SDK, direction is ignored, so QUERY_NEW still returns older
                // messages. The window ends just before a stored anchor: with 10 messages, the
                // anchor at index 7 and limit 5, indexes 2 to 6 come back, reversed unless asc.
                int end = -1;
                for (int i = 0; i < ordered.size(); i++) {
                    if (ordered.get(i).getUuid().equals(anchor.getUuid())) {
                        end = i;
                        break;
                    }
                }
                if (end < 0) {
                    // not a stored message: everything up to its time
                    end = 0;
                    while (end < ordered.size()
                            && (anchor.getTime() == 0 || ordered.get(end).getTime() <= anchor.getTime())) {
                        end++;
                    }
                }
                result.addAll(ordered.subList(Math.max(0, end - limit), end));
            }
        }
        if (!asc) {
            Collections.reverse(result);
        }
        return LocalFuture.succeeded(result);
    }

    @Override
    public void updateIMMessageStatus(IMMessage message) {
        IMMessage stored;
        synchronized (this) {
            stored = messagesByUuid.get(message.getUuid());
            if (stored == null) {
                return;
            }
            stored.setStatus(message.getStatus());
        }
        tell(statusObservers, stored);
    }

    @Override
    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> result = new ArrayList<IMMessage>();
        for (String uuid : uuids) {
            LocalMessage m = messagesByUuid.get(uuid);
            if (m != null) {
                result.add(m);
            }
        }
        return result;
    }

    /**
     * The notification goes to its receiver; only a notification addressed to the logged-in
     * account itself comes back to this device.
     */
    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        String me;
        synchronized (this) {
            me = account;
        }
        if (me == null) {
            return LocalFuture.failed(RES_NOT_LOGGED_IN);
        }
        if (notification.getSessionType() == SessionTypeEnum.P2P && me.equalsIgnoreCase(notification.getSessionId())) {
            tell(customObservers, notification);
        }
        return LocalFuture.succeeded(null);
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> result;
        synchronized (this) {
            result = new ArrayList<RecentContact>(recents.values());
        }
        Collections.sort(result, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return LocalFuture.succeeded(result);
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        Recent recent;
        synchronized (this) {
            recent = recents.get(key(sessionType, account));
            if (recent == null || recent.unread == 0) {
                return;
            }
            recent.unread = 0;
        }
        tell(recentObservers, Collections.<RecentContact>singletonList(recent));
    }

    @Override
    public void updateRecent(RecentContact contact) {
        Recent recent;
        synchronized (this) {
            recent = recents.get(key(contact.getSessionType(), contact.getContactId()));
            if (recent == null) {
                return;
            }
            recent.setExtension(contact.getExtension());
        }
        tell(recentObservers, Collections.<RecentContact>singletonList(recent));
    }

    // ---- MsgServiceObserve

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        register(customObservers, observer, register);
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        register(receiveObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        register(recentObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        register(statusObservers, observer, register);
    }

    // ---- UserService

    @Override
    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        synchronized (this) {
            if (account == null) {
                return LocalFuture.failed(RES_NOT_LOGGED_IN);
            }
            User me = users.get(account);
            if (me == null) {
                me = new User(account, null, null, null);
                users.put(account, me);
            }
            // Only AVATAR is applied, stored as the value's toString. Every other field is
            // dropped, whereas the real SDK also updates the name, signature and other fields on
            // the server.
            for (Map.Entry<UserInfoFieldEnum, Object> field : fields.entrySet()) {
                if (field.getKey() == UserInfoFieldEnum.AVATAR) {
                    me.avatar = field.getValue() != null ? field.getValue().toString() : null;
                }
            }
        }
        return LocalFuture.succeeded(null);
    }

    @Override
    public synchronized NimUserInfo getUserInfo(String account) {
        return account != null ? users.get(account) : null;
    }

    // ---- TeamService

    @Override
    public synchronized Team queryTeamBlock(String teamId) {
        return teamId != null ? teams.get(teamId) : null;
    }

    // ---- what the server sends (reached through NIMClient.deliver*)

    void deliver(String fromAccount, LocalMessage m) {
        Recent recent;
        synchronized (this) {
            m.setFromAccount(fromAccount);
            m.setDirect(MsgDirectionEnum.In);
            m.setStatus(MsgStatusEnum.unread);
            if (m.getTime() == 0) {
                m.setTime(System.currentTimeMillis());
            }
            if (m.getAttachment() instanceof FileAttachment) {
                m.setAttachStatus(AttachStatusEnum.def);
                if (options != null && options.preloadAttach) {
                    fetchAttachment(m);
                }
            }
            boolean known = messagesByUuid.containsKey(m.getUuid());
            recent = store(m);
            if (!known) {
                recent.unread++;
            }
        }
        tell(receiveObservers, Collections.<IMMessage>singletonList(m));
        tell(recentObservers, Collections.<RecentContact>singletonList(recent));
        showNotification(m);
    }

    void deliverCustomNotification(CustomNotification notification) {
        tell(customObservers, notification);
    }

    /** The other side of a P2P session has read everything this account sent to it. */
    void deliverReadReceipt(String otherAccount) {
        List<LocalMessage> changed = new ArrayList<LocalMessage>();
        synchronized (this) {
            List<LocalMessage> session = sessions.get(key(SessionTypeEnum.P2P, otherAccount));
            if (session != null) {
                for (LocalMessage m : session) {
                    if (m.getDirect() == MsgDirectionEnum.Out && !m.isRemoteRead()) {
                        m.setRemoteRead(true);
                        changed.add(m);
                    }
                }
            }
        }
        for (LocalMessage m : changed) {
            tell(statusObservers, (IMMessage) m);
        }
    }

    synchronized void putUser(String account, String name, String avatar, Map<String, Object> extension) {
        users.put(account, new User(account, name, avatar, extension));
    }

    synchronized void putTeam(String teamId, String name, String icon, int memberCount, String extServer) {
        teams.put(teamId, new LocalTeam(teamId, name, icon, memberCount, extServer));
    }

    // ---- internals

    private static String key(SessionTypeEnum sessionType, String sessionId) {
        return sessionType + "/" + sessionId;
    }

    /** Adds the message to its session (once) and makes it the session's latest if it is. */
    private Recent store(LocalMessage m) {
        String key = key(m.getSessionType(), m.getSessionId());
        if (!messagesByUuid.containsKey(m.getUuid())) {
            messagesByUuid.put(m.getUuid(), m);
            List<LocalMessage> session = sessions.get(key);
            if (session == null) {
                session = new ArrayList<LocalMessage>();
                sessions.put(key, session);
            }
            session.add(m);
        }
        Recent recent = recents.get(key);
        if (recent == null) {
            recent = new Recent(m.getSessionId(), m.getSessionType());
            recents.put(key, recent);
        }
        if (recent.last == null || recent.last.getTime() <= m.getTime()) {
            recent.last = m;
        }
        return recent;
    }

    /** Points the attachment at its file on this device; false if the file is not here. */
    private static boolean fetchAttachment(LocalMessage m) {
        FileAttachment file = (FileAttachment) m.getAttachment();
        File local = localFile(file);
        if (local == null) {
            m.setAttachStatus(AttachStatusEnum.fail);
            return false;
        }
        file.setPath(local.getAbsolutePath());
        m.setAttachStatus(AttachStatusEnum.transferred);
        return true;
    }

    /** The attachment's file: at its path, else where its url (file: URI or plain path) points. */
    private static File localFile(FileAttachment attachment) {
        if (!TextUtils.isEmpty(attachment.getPath()) && new File(attachment.getPath()).isFile()) {
            return new File(attachment.getPath());
        }
        String url = attachment.getUrl();
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File file;
        try {
            file = url.startsWith("file:") ? new File(URI.create(url)) : new File(url);
        } catch (IllegalArgumentException e) {
            return null;
        }
        return file.isFile() ? file : null;
    }

    private synchronized String displayName(String account) {
        User user = account != null ? users.get(account) : null;
        return user != null && !TextUtils.isEmpty(user.name) ? user.name : account;
    }

    private void showNotification(IMMessage m) {
        StatusBarNotificationConfig config = options != null ? options.statusBarNotificationConfig : null;
        boolean enabled;
        synchronized (this) {
            enabled = notificationEnabled;
        }
        if (context == null || config == null || !enabled) {
            return;
        }
        String nick = displayName(m.getFromAccount());
        MessageNotifierCustomization custom = options.messageNotifierCustomization;
        String text = custom != null ? custom.makeNotifyContent(nick, m) : null;
        String ticker = custom != null ? custom.makeTicker(nick, m) : null;
        if (text == null) {
            text = nick + " 发来一条消息";
        }
        if (ticker == null) {
            ticker = text;
        }
        CharSequence title = config.titleOnlyShowAppName
                ? context.getApplicationInfo().loadLabel(context.getPackageManager()) : nick;

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(config.notificationSmallIconId != 0
                        ? config.notificationSmallIconId : context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(ticker)
                .setWhen(m.getTime())
                .setAutoCancel(true);
        if (config.notificationSound != null) {
            builder.setSound(Uri.parse(config.notificationSound));
        }
        if (config.ledOnMs > 0) {
            builder.setLights(config.ledARGB, config.ledOnMs, config.ledOffMs);
        }
        if (config.notificationEntrance != null) {
            Intent intent = new Intent(context, config.notificationEntrance)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            int flags = PendingIntent.FLAG_UPDATE_CURRENT
                    | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, flags));
        }
        // one notification per session, replaced by its newest message
        manager.notify(key(m.getSessionType(), m.getSessionId()).hashCode(), builder.build());
    }

    static void runOnMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private static <T> void register(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    /** Posts the event to every observer; one unregistered before the post runs is skipped. */
    private static <T> void tell(final List<Observer<T>> observers, final T event) {
        for (final Observer<T> observer : observers) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (observers.contains(observer)) {
                        observer.onEvent(event);
                    }
                }
            });
        }
    }

    private static final class Recent implements RecentContact {
        private final String contactId;
        private final SessionTypeEnum sessionType;
        private LocalMessage last;
        private int unread;
        private Map<String, Object> extension;

        Recent(String contactId, SessionTypeEnum sessionType) {
            this.contactId = contactId;
            this.sessionType = sessionType;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getRecentMessageId() {
            return last.getUuid();
        }

        @Override
        public String getFromAccount() {
            return last.getFromAccount();
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return last.getMsgType();
        }

        @Override
        public String getContent() {
            return last.getContent();
        }

        @Override
        public MsgAttachment getAttachment() {
            return last.getAttachment();
        }

        @Override
        public MsgStatusEnum getMsgStatus() {
            return last.getStatus();
        }

        @Override
        public long getTime() {
            return last.getTime();
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }

        @Override
        public Map<String, Object> getExtension() {
            return extension;
        }

        @Override
        public void setExtension(Map<String, Object> extension) {
            this.extension = extension != null ? new HashMap<String, Object>(extension) : null;
        }
    }

    private static final class User implements NimUserInfo {
        private final String account;
        private final String name;
        private String avatar;
        private final Map<String, Object> extension;

        User(String account, String name, String avatar, Map<String, Object> extension) {
            this.account = account;
            this.name = name;
            this.avatar = avatar;
            this.extension = extension != null ? new HashMap<String, Object>(extension) : null;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }

        @Override
        public Map<String, Object> getExtensionMap() {
            return extension;
        }
    }

    private static final class LocalTeam implements Team {
        private final String id;
        private final String name;
        private final String icon;
        private final int memberCount;
        private final String extServer;

        LocalTeam(String id, String name, String icon, int memberCount, String extServer) {
            this.id = id;
            this.name = name;
            this.icon = icon;
            this.memberCount = memberCount;
            this.extServer = extServer;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getIcon() {
            return icon;
        }

        @Override
        public int getMemberCount() {
            return memberCount;
        }

        @Override
        public String getExtServer() {
            return extServer;
        }
    }
}
