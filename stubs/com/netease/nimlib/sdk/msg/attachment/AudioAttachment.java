/*
 * Stand-in for the NetEase NIM SDK's AudioAttachment: a voice clip file and its length in
 * milliseconds.
 */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioAttachment extends FileAttachment {

    private final long duration;

    public AudioAttachment(String path, String url, String displayName, long duration) {
        super(path, url, displayName);
        this.duration = duration;
    }

    /** Length of the clip in milliseconds. */
    public long getDuration() {
        return duration;
    }

    @Override
    protected void putJson(JSONObject json) throws JSONException {
        json.put("dur", duration);
    }
}
