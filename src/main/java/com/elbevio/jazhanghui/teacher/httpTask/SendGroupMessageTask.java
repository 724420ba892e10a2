/*
 * Sends a group message in two independent ways. The execute path builds form parameters with the
 * inherited put helper, URL-encodes the sender name, text and recipient list as UTF-8, adds every
 * existing attachment file under "file", and hands the result to the inherited post helper. The
 * static sendmess path does not use the task machinery. It opens its own HttpURLConnection and
 * writes a hand-built multipart body carrying one attachment. It picks a picture or audio endpoint
 * from that attachment's type and reports the outcome as a boolean rather than through a callback.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.MessageAttachment;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.UpLoadFile;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SendGroupMessageTask extends BaseTask<Object, Object>{
    private final String sendId;
    private final String sendName;
    private final String content;
    /**
     * Sent as one URL-encoded string; its internal format is left to the caller.
     */
    private final String receiveList;
    /**
     * May be null or empty; entries whose fileUrl does not name an existing file are skipped when
     * the request is built.
     */
    private final List<MessageAttachment> attaments;
    
    /**
     * Only stores the values; no encoding or file checks happen until execute runs.
     */
    public SendGroupMessageTask(Context context, String sendId, String sendName, String content,
            String receiveList, List<MessageAttachment> attaments, TaskCallback<Object, Object> responseCallback) {
        super(context, responseCallback);
        this.sendId = sendId;
        this.sendName = sendName;
        this.content = content;
        this.receiveList = receiveList;
        this.attaments = attaments;
    }

    @Override
    public void execute() {
        // Starts as null and is replaced by each put result, so every call must reassign params.
        RequestParams params = null;
        // The sender id is sent as given, while the three text values are URL-encoded: a space
        // becomes + and each non-ASCII character becomes %XX escapes of its UTF-8 bytes.
        params = put(params, "sendid", sendId);
        try {
            params = put(params, "sendname", URLEncoder.encode(sendName, "UTF-8"));
            params = put(params, "gmcontent", URLEncoder.encode(content, "UTF-8"));
            params = put(params, "receiveList", URLEncoder.encode(receiveList, "UTF-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            params = put(params, "gmcontent", content);
            params = put(params, "receiveList", receiveList);
        }
        // Attachment files that exist are collected here and added to params under "file".
        if (attaments != null && attaments.size() != 0 ) {
            List<File> files = new ArrayList<File>();
            for (int i = 0; i < attaments.size(); i++) {
                MessageAttachment atta = attaments.get(i);
                File file = new File(atta.fileUrl);
                if(file.exists()){
                    files.add(file);
                }
            }
            try {
                // All collected files go under the single key "file" as an array; if no attachment
                // existed on disk, the array is empty.
                params.put("file", files.toArray(new File[files.size()]));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }else{
            try {   
                // Without attachments, a one-byte stream with an empty file name is still sent
                // under "file", so the request always carries a file part.
                ByteArrayInputStream stream = new ByteArrayInputStream("a".getBytes("UTF-8"));
                params.put("file", stream, "", "application/octet-stream");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // The method returns nothing itself; any result is left to the inherited post helper.
        post(params, null);
    }

    @Override
    protected Type getDeserializeType() {
    	return new TypeToken<Response<UpLoadFile>>() {
        }.getType();
    }
    
    @Override
    public String getUrl() {
        // Relative path, whereas sendmess prefixes its own path with JzhConfig.basePath.
        return "message/sendGroupMess";
    }

    @Override
    protected String getAPIMd5() {
        // Passes an empty string, unlike sendmess, which derives its md5 header from sendId.
        return JzhConfig.getAPIMd5("", false);
    }
    
    /**
     * Blocks until the server answers and returns true only for status 200. Android rejects
     * network calls on the main thread, and that rejection would surface here as a false return.
     */
    public static boolean sendmess(String sendId, String sendName, String content,
            String receiveList, MessageAttachment attament) throws Exception{
        // These calls run before the try block, so a null argument or a null attament throws to
        // the caller instead of returning false.
        String sendname = URLEncoder.encode(sendName, "UTF-8");
        String gmcontent = URLEncoder.encode(content, "UTF-8");
        String receivelist = URLEncoder.encode(receiveList, "UTF-8");
        String method;
        // TYPE_IMG selects the picture endpoint; every other type goes to the audio endpoint.
        if (attament.type == MessageAttachment.TYPE_IMG) {
            method = "message/sendPictureGroupMess";
        } else {
            method = "message/sendAudioGroupMess";
        }
        String urlstr = JzhConfig.basePath + method;
        try {
            // The current time in milliseconds written in base 16; for example, 255 ms would give
            // "ff".
            String boundary = Long.toString(System.currentTimeMillis(), 16); // 定义数据分隔线

            HttpURLConnection con = (HttpURLConnection) new URL(urlstr).openConnection();
            con.setRequestMethod("POST");
            con.setRequestProperty("Accept", "*/*");
            // The declared boundary is "--" plus the time string, so each delimiter in the body is
            // "--" followed by that declared boundary, giving four dashes before the time string.
            con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + "--" + boundary);
            con.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
            con.setRequestProperty("Cache-Control", "no-cache");
            con.setRequestProperty("Content-Disposition", "attachment;filename=www");
            con.setRequestProperty("area", JzhApplication.areaCode);
            con.setRequestProperty("plat", "android");
            con.setRequestProperty("sys", "jzh");
            con.setRequestProperty("pkg", "com.elbevio.jzh");
            con.setRequestProperty("md5", JzhConfig.getAPIMd5(sendId, false));
            con.setDoOutput(true);
            con.setDoInput(true);

            OutputStream out = con.getOutputStream();
            DataOutputStream dout = new DataOutputStream(out);
            // These two lines come before the first delimiter built from the declared boundary, so
            // multipart parsing treats them as preamble, not as a part.
            dout.writeBytes("--" + boundary + "\r\n");
            dout.writeBytes("multipart/form-data; boundary=--" + boundary + "\r\n");

            // Each text field uses the same layout: delimiter, Content-Disposition header, blank
            // line, value, CRLF.
            dout.writeBytes("--" + "--" + boundary + "\r\n");
            dout.writeBytes("Content-Disposition: form-data; name=\"sendId\"\r\n");
            dout.writeBytes("\r\n");
            // writeBytes keeps only the low byte of each char, which is why the other values are
            // URL-encoded to ASCII first; sendId is written as given.
            dout.writeBytes(sendId + "\r\n");
            dout.writeBytes("--" + "--" + boundary + "\r\n");
            dout.writeBytes("Content-Disposition: form-data; name=\"sendName\"\r\n");
            dout.writeBytes("\r\n");
            dout.writeBytes(sendname + "\r\n");
            dout.writeBytes("--" + "--" + boundary + "\r\n");
            dout.writeBytes("Content-Disposition: form-data; name=\"message\"\r\n");
            dout.writeBytes("\r\n");
            dout.writeBytes(gmcontent + "\r\n");
            dout.writeBytes("--" + "--" + boundary + "\r\n");
            dout.writeBytes("Content-Disposition: form-data; name=\"receiveList\"\r\n");
            dout.writeBytes("\r\n");
            dout.writeBytes(receivelist + "\r\n");

            // If the attachment file is missing, no file part is written, but the text fields are
            // still sent.
            File file = new File(attament.fileUrl);
            if (file.exists()) {
                FileInputStream fin = new FileInputStream(file);
                // The whole file is held in one byte array sized from file.length() before
                // anything is written.
                byte[] xmlContent = new byte[(int) file.length()];
                fin.read(xmlContent);
                dout.writeBytes("--" + "--" + boundary + "\r\n");
                dout.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\""
                        + URLEncoder.encode(attament.fileName, "UTF-8") + "\"\r\n");
                dout.writeBytes("Content-Type: application/octet-stream\r\n");
                dout.writeBytes("\r\n");
                System.out.println("xmlContent.length===" + xmlContent.length);
                dout.write(xmlContent, 0, xmlContent.length);
                dout.writeBytes("\r\n");
                fin.close();
            }

            // The closing delimiter adds a trailing "--" and ends the body.
            dout.writeBytes("--" + "--" + boundary + "--" + "\r\n");

            dout.flush();
            dout.close();
            out.close();
            // HttpURLConnection caches the status, so the second getResponseCode call does not
            // send the request again.
            if (con.getResponseCode() != 200) {
                System.out.println("连接失败！");
            }
            if (con.getResponseCode() == 200) {
                InputStream is = null;
                InputStreamReader isr = null;
                BufferedReader br = null;
                try {
                    is = con.getInputStream();
                    isr = new InputStreamReader(is, "UTF-8");
                    br = new BufferedReader(isr);
                    String s;
                    while ((s = br.readLine()) != null) {
                        System.out.println(s);
                    }
                    
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Each close has its own try, so a failure on one still lets the others run.
                    if (br != null) try {
                        br.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (isr != null) try {
                        isr.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (is != null) try {
                        is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returns true even if reading the body failed, since that exception was already
                // caught.
                return true;
            } else {
                InputStream is = null;
                InputStreamReader isr = null;
                BufferedReader br = null;
                try {
                    is = con.getErrorStream();
                    isr = new InputStreamReader(is, "UTF-8");
                    br = new BufferedReader(isr);
                    String s;
                    while ((s = br.readLine()) != null) {
                        System.out.println(s);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (br != null) try {
                        br.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (isr != null) try {
                        isr.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (is != null) try {
                        is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
