/*
 * Failure exception passed to TaskCallback.onFailure; it keeps an error code next to the standard
 * message and cause.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

/**
 * 请求失败时交给TaskCallback.onFailure的异常, 带服务器(或本地)的错误码和错误消息
 */
public class XesHttpException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * 错误码, 见JzhConstants.CODE_*或服务器返回的code
     */
    private final String code;

    /**
     * The code is stored as given and may be null. Callers such as WagesPasswordFragment compare
     * it with constant.equals(code), so a null code does not throw.
     */
    public XesHttpException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * 可直接提示给用户的文字, 即服务器返回的message; 没有时为""
     */
    public String getToastStr() {
        // Never returns null, so callers can put it straight into a toast.
        return getMessage() == null ? "" : getMessage();
    }
}
