/*
 * Stand-in for the NetEase NIM SDK's NIMClient: entry point of the IM. Instead of the real SDK
 * (native libraries, a service process and NetEase's servers) it runs a plain in-process IM,
 * LocalIM, kept in memory. init starts a fresh one and logs in with the given LoginInfo (if any);
 * getService hands out its services.
 *
 * The deliver* methods exist only in the stand-in and are called only by tests: they bring in
 * what the server would send to this device (messages from other accounts, custom notifications,
 * read receipts, user profiles, team information).
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

public final class NIMClient {

    private static volatile LocalIM im = new LocalIM(null, null, null);

    private NIMClient() {
    }

    /** loginInfo null: start logged out. */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        // Each call replaces the whole IM, dropping its messages, users and teams. The real SDK
        // keeps message history on the device.
        im = new LocalIM(context != null ? context.getApplicationContext() : null, loginInfo, options);
    }

    /** AuthService, MsgService, MsgServiceObserve, UserService or TeamService. */
    public static <T> T getService(Class<T> service) {
        LocalIM current = im;
        // This stub throws for any service LocalIM does not implement, though the real SDK offers
        // more services.
        if (!service.isInstance(current)) {
            throw new IllegalArgumentException("not provided by the IM stand-in: " + service.getName());
        }
        return service.cast(current);
    }

    /** Whether received messages raise status-bar notifications. */
    public static void toggleNotification(boolean on) {
        im.setNotificationEnabled(on);
    }

    // ---- test-only: what the server would send

    /**
     * Test-only. Delivers a message from another account into the IM, as the server would: it is
     * stored in its session as received (unread), the recent contact gains an unread message,
     * observers are told and a status-bar notification is raised. The sender is the message's
     * fromAccount if set (LocalMessage.setFromAccount), otherwise, for a P2P message, the session
     * id. Build the message with MessageBuilder or new LocalMessage(...).
     */
    public static void deliver(IMMessage message) {
        String from = message.getFromAccount();
        if (from == null && message.getSessionType() == SessionTypeEnum.P2P) {
            from = message.getSessionId();
        }
        if (from == null) {
            throw new IllegalArgumentException("a team message needs a sender: use deliver(fromAccount, message)");
        }
        deliver(from, message);
    }

    /** Test-only. As deliver(message), sent by fromAccount. */
    public static void deliver(String fromAccount, IMMessage message) {
        im.deliver(fromAccount, (LocalMessage) message);
    }

    /** Test-only. A custom notification arrives; observeCustomNotification observers get it. */
    public static void deliverCustomNotification(CustomNotification notification) {
        im.deliverCustomNotification(notification);
    }

    /** Test-only. otherAccount has read all P2P messages sent to it (isRemoteRead becomes true). */
    public static void deliverReadReceipt(String otherAccount) {
        im.deliverReadReceipt(otherAccount);
    }

    /** Test-only. The profile of an account (extension may be null), as UserService will report it. */
    public static void deliverUserInfo(String account, String name, String avatar, Map<String, Object> extension) {
        im.putUser(account, name, avatar, extension);
    }

    /** Test-only. A team with its server extension (Team.getExtServer), as TeamService will report it. */
    public static void deliverTeam(String teamId, String name, String icon, int memberCount, String extServer) {
        im.putTeam(teamId, name, icon, memberCount, extServer);
    }
}
