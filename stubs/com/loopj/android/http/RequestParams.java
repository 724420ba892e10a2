/*
 * Stand-in for the android-async-http library's RequestParams (modified fork used by the app):
 * the text fields and file streams of one request. AsyncHttpClient sends them as a query string
 * (GET), a urlencoded form (POST without streams) or a multipart/form-data body (POST with
 * streams). A null key, value or stream is left out.
 */
package com.loopj.android.http;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicNameValuePair;

public class RequestParams {

    private static final String ENCODING = "UTF-8";

    private final Map<String, String> textParams = new LinkedHashMap<String, String>();
    private final List<Map.Entry<String, StreamPart>> streamParams = new ArrayList<Map.Entry<String, StreamPart>>();

    public RequestParams() {
    }

    /** Sets a text field; a later put of the same key replaces it. */
    public void put(String key, String value) {
        if (key != null && value != null) {
            textParams.put(key, value);
        }
    }

    /** Adds a file field read from the stream, sent as application/octet-stream. */
    public void put(String key, InputStream stream, String fileName) {
        put(key, stream, fileName, null);
    }

    /** Adds a file field read from the stream with the given file name and content type. */
    public void put(String key, InputStream stream, String fileName, String contentType) {
        if (key != null && stream != null) {
            streamParams.add(new AbstractMap.SimpleEntry<String, StreamPart>(key, new StreamPart(stream, fileName, contentType)));
        }
    }

    /** Adds one file field per file, all under the same key, each with its own file name. */
    public void put(String key, File[] files) throws FileNotFoundException {
        for (File file : files) {
            put(key, new FileInputStream(file), file.getName());
        }
    }

    /**
     * The body for a POST: multipart/form-data when any stream was put (the streams are read to
     * the end and closed here), otherwise a UTF-8 urlencoded form.
     */
    public HttpEntity getEntity() {
        try {
            if (streamParams.isEmpty()) {
                return new UrlEncodedFormEntity(pairs(), ENCODING);
            }
            return multipartEntity();
        } catch (IOException e) {
            throw new IllegalStateException("could not build request body", e);
        }
    }

    /** The text fields urlencoded, without a leading '?'. */
    String getParamString() {
        return URLEncodedUtils.format(pairs(), ENCODING);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : textParams.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        for (Map.Entry<String, StreamPart> e : streamParams) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append("=FILE");
        }
        return sb.toString();
    }

    private List<NameValuePair> pairs() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        for (Map.Entry<String, String> e : textParams.entrySet()) {
            list.add(new BasicNameValuePair(e.getKey(), e.getValue()));
        }
        return list;
    }

    private HttpEntity multipartEntity() throws IOException {
        String boundary = "----jzhFormBoundary" + Long.toHexString(new Random().nextLong());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, String> e : textParams.entrySet()) {
            writeAscii(out, "--" + boundary + "\r\n");
            writeUtf8(out, "Content-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n");
            writeAscii(out, "Content-Type: text/plain; charset=UTF-8\r\n\r\n");
            writeUtf8(out, e.getValue());
            writeAscii(out, "\r\n");
        }
        for (Map.Entry<String, StreamPart> e : streamParams) {
            StreamPart part = e.getValue();
            String fileName = part.fileName == null ? "nofilename" : part.fileName;
            String type = part.contentType == null ? "application/octet-stream" : part.contentType;
            writeAscii(out, "--" + boundary + "\r\n");
            writeUtf8(out, "Content-Disposition: form-data; name=\"" + e.getKey()
                    + "\"; filename=\"" + fileName + "\"\r\n");
            writeAscii(out, "Content-Type: " + type + "\r\n\r\n");
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = part.stream.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                part.stream.close();
            }
            writeAscii(out, "\r\n");
        }
        writeAscii(out, "--" + boundary + "--\r\n");
        ByteArrayEntity entity = new ByteArrayEntity(out.toByteArray());
        entity.setContentType("multipart/form-data; boundary=" + boundary);
        return entity;
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) throws UnsupportedEncodingException {
        byte[] b = s.getBytes("US-ASCII");
        out.write(b, 0, b.length);
    }

    private static void writeUtf8(ByteArrayOutputStream out, String s) throws UnsupportedEncodingException {
        byte[] b = s.getBytes(ENCODING);
        out.write(b, 0, b.length);
    }

    private static final class StreamPart {
        final InputStream stream;
        final String fileName;
        final String contentType;

        StreamPart(InputStream stream, String fileName, String contentType) {
            this.stream = stream;
            this.fileName = fileName;
            this.contentType = contentType;
        }
    }
}
