/*
 * Static helper that encrypts a UTF-8 string with AES and returns Base64 text with no line breaks.
 */
package com.elbevio.jazhanghui.teacher.utils;

import android.util.Base64;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密 (AES/ECB/PKCS5Padding, 结果Base64编码)
 */
public class AES {

    /**
     * 加密
     *
     * @param plain 明文, null 当作 ""
     * @param key   密钥; 其UTF-8字节补0或截断为16字节(AES-128)
     * @return Base64(无换行)密文, 加密失败时返回 ""
     */
    public static String encryptAES(String plain, String key) {
        try {
            // Arrays.copyOf pads with zero bytes or cuts to 16 bytes. Example: a 20-byte key keeps
            // only its first 16 bytes, and a 5-byte key gets 11 zero bytes added. The result is
            // always a valid AES-128 key length.
            byte[] keyBytes = Arrays.copyOf((key == null ? "" : key).getBytes("UTF-8"), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            // PKCS5 padding always adds 1 to 16 bytes. Example: 16 bytes of plain text become 32
            // bytes of cipher text, or 44 Base64 characters.
            byte[] encrypted = cipher.doFinal((plain == null ? "" : plain).getBytes("UTF-8"));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as an unsupported cipher or encoding, gives "" rather than an
            // exception. Callers cannot tell it apart from a real result except by checking for
            // "".
            return "";
        }
    }
}
