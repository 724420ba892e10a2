package com.elbevio.jazhanghui.teacher.yunxin.im.input.actions;

/**
 * 字节数组转十六进制字符串（MD5 结果用）
 */
public class HexDump {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Two lower-case hex digits per byte, e.g. {0x0f, (byte) 0xa0} gives "0fa0".
     */
    public static String toHex(byte[] data) {
        // Empty input gives an empty string.
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The mask is needed because >> on a negative byte keeps the sign: (byte) 0xa0 >> 4 is
            // -6, and -6 & 0x0f is 10, giving 'a'.
            out[i * 2] = HEX_DIGITS[(data[i] >> 4) & 0x0f];
            out[i * 2 + 1] = HEX_DIGITS[data[i] & 0x0f];
        }
        return new String(out);
    }
}
