/*
 * Stand-in for the NetEase NIM SDK's FileAttachment: a message payload backed by a file. In the
 * in-process IM every attachment is a local file: path is where it lies on this device (empty
 * until it is available), url is where it was sent from (a file: URI or a plain file path).
 */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class FileAttachment implements MsgAttachment {

    private String path;
    private String url;
    private final String displayName;
    private long size;

    public FileAttachment(String path, String url, String displayName) {
        this.path = path;
        this.url = url;
        this.displayName = displayName;
        this.size = path != null ? new File(path).length() : 0;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        if (path != null) {
            size = new File(path).length();
        }
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getSize() {
        return size;
    }

    /** Subclasses add their own keys. */
    protected void putJson(JSONObject json) throws JSONException {
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            // the local path means nothing on the other side
            if (!send) {
                json.put("path", path);
            }
            json.put("url", url);
            json.put("name", displayName);
            json.put("size", size);
            putJson(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
