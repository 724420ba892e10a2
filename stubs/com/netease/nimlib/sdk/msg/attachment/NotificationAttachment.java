/*
 * Stand-in for the NetEase NIM SDK's NotificationAttachment: the payload of a team notification
 * message (MsgTypeEnum.notification): what happened, and to which accounts (members invited,
 * removed, ...; empty when the event has no targets).
 */
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationAttachment implements MsgAttachment {

    private final NotificationType type;
    private final List<String> targets;

    public NotificationAttachment(NotificationType type, List<String> targets) {
        this.type = type;
        this.targets = targets != null ? new ArrayList<String>(targets) : new ArrayList<String>();
    }

    public NotificationType getType() {
        return type;
    }

    public List<String> getTargets() {
        return Collections.unmodifiableList(targets);
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type.name());
            json.put("targets", new JSONArray(targets));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
