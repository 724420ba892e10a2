package com.elbevio.jazhanghui.teacher.yunxin.im.module.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息附件的基类。
 * <p/>
 * Every custom attachment has a fixed type code from CustomAttachmentType; its own fields are
 * packed by the subclass into the "data" object of the JSON that travels with the message.
 */
public abstract class CustomAttachment implements MsgAttachment {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    protected int type;

    CustomAttachment(int type) {
        // The type is fixed by each subclass; the JSON carries it so that the subclass can be
        // chosen when the JSON is read back.
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Reads the subclass fields back from the "data" object.
     */
    protected abstract void parseData(JSONObject data);

    /**
     * Writes the subclass fields; null means the attachment has no data.
     */
    protected abstract JSONObject packData();

    /**
     * {"type": type, "data": {...}}; the data key is left out when packData gives null.
     */
    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            // The send flag is not used: the same JSON is sent and stored.
            json.put(KEY_TYPE, type);
            JSONObject data = packData();
            if (data != null) {
                json.put(KEY_DATA, data);
            }
        } catch (JSONException e) {
            // If a put fails, whatever was put before it is still returned.
            e.printStackTrace();
        }
        return json.toString();
    }
}
