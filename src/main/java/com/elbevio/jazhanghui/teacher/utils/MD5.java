/*
 * Hashes a string's UTF-8 bytes with MessageDigest and turns the digest into text with
 * HexDump.toHex. getMD5 and md5 only call getMD5Str, so all three return the same string for the
 * same input.
 */
package com.elbevio.jazhanghui.teacher.utils;

import com.elbevio.jazhanghui.teacher.yunxin.im.input.actions.HexDump;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要, 结果为32位小写十六进制字符串
 */
public class MD5 {

    /**
     * 字符串(UTF-8)的MD5, null 当作 ""
     */
    public static String getMD5Str(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return HexDump.toHex(digest.digest((str == null ? "" : str).getBytes("UTF-8")));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must support MD5 and UTF-8, so neither branch is expected; both are
            // rethrown unchecked so callers need no try block.
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 同getMD5Str, 用于由URL生成文件名
     */
    public static String getMD5(String str) {
        return getMD5Str(str);
    }

    /**
     * 同getMD5Str, 用于请求头签名
     */
    public static String md5(String str) {
        return getMD5Str(str);
    }
}
