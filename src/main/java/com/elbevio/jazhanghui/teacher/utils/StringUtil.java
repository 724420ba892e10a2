package com.elbevio.jazhanghui.teacher.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 完整的网络地址: 协议 + "://" + 至少一个非空白字符
     */
    private static final Pattern VALID_URL = Pattern.compile("^(https?|ftp)://\\S+$", Pattern.CASE_INSENSITIVE);

    /**
     * 文本中的链接: 以 http(s):// 或 www. 开头, 到空白或非URL字符为止
     */
    private static final Pattern URL_IN_TEXT = Pattern.compile(
            "(https?://|www\\.)[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'*+,;=%]+", Pattern.CASE_INSENSITIVE);

    /**
     * null 或 长度为0
     */
    public static boolean isNullOrEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 是否是完整的网络地址(http/https/ftp)
     */
    public static boolean isValidUrl(String url) {
        // Surrounding whitespace is trimmed first. Whitespace inside the address still fails the
        // \S+ part.
        return url != null && VALID_URL.matcher(url.trim()).matches();
    }

    /**
     * 规整图片地址: 去掉首尾空白, 空格转成%20; null 返回 ""
     */
    public static String validUrl(String url) {
        if (url == null) {
            return "";
        }
        // Only spaces are encoded, inner ones too. Other characters are passed through unchanged.
        return url.trim().replace(" ", "%20");
    }

    /**
     * 取出文本中的所有链接, 按出现顺序; 链接末尾的标点不算在内; 没有时返回空列表
     */
    public static List<String> extractUrl(String text) {
        List<String> urls = new ArrayList<String>();
        if (isNullOrEmpty(text)) {
            return urls;
        }
        Matcher matcher = URL_IN_TEXT.matcher(text);
        while (matcher.find()) {
            // punctuation that ends a sentence is not part of the link
            String url = matcher.group().replaceAll("[.,;:!?')]+$", "");
            if (url.length() > 0) {
                urls.add(url);
            }
        }
        return urls;
    }

    /**
     * 链接消息的扩展内容(extraBody), 形如 {"type":1,"classId":"..","lesson":".."}
     *
     * @param classId 班级id
     * @param lesson  第几讲
     * @param type    链接类型, 1 作业提醒, 2 查看学员
     */
    public static String getLinkMsgExtraBody(String classId, String lesson, int type) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            // Null values are written as "" so all three keys are always present.
            json.put("classId", classId == null ? "" : classId);
            json.put("lesson", lesson == null ? "" : lesson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSONException the keys put before the failure are still returned.
        return json.toString();
    }
}
