/*
 * Wraps Android SharedPreferences in static typed helpers for put, get, remove, contains, clear
 * and getAll. Each overload without a file name passes getUserPreFileName() to the full overload,
 * so values go to a file named "user_" plus the current XESUserInfo userId. Every call opens that
 * file in MODE_PRIVATE and writes with apply(). apply() updates the in-memory copy at once and
 * saves to disk in the background, so a read right after a put sees the new value.
 */
package com.elbevio.jazhanghui.teacher.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import java.util.Map;
import java.util.Set;

/**
 * Config 配置类 SharedPreferences工具类
 */
public class SPHelper {

    /**
     * These strings are the on-disk key names. Renaming one leaves data stored under the old name
     * unreachable through the new constant.
     */
    public static final String SP_KEY_TOKEN = "token";
    public static final String SP_KEY_ACCID = "accid";
    public static final String SP_KEY_DIVICEID = "diviceId";
    public static final String SP_KEY_OPENFIRE_PASSWORD = "androidPushUserPasswd";
    public static final String SP_KEY_TEACHERTYPE = "teacherType";
    public static final String SP_KEY_TEACHERTYPEVALUE = "teacherTypeValue";
    public static final String SP_KEY_AVATARURL = "avatarUrl";
    public static final String SP_KEY_BINDPHONEFLAG = "bindPhoneFlag";
    public static final String SP_KEY_ACCOUNTSECUREFLAG = "accountSecureFlag";
    public static final String SP_KEY_CONFIRMMSGOPEN = "confirmMsgOpen";

    public static final String SP_KEY_NETEASETOKEN = "netEaseToken";
    public static final String SP_KEY_NAME = "name";
    public static final String SP_KEY_ACCOUNT = "account";
    public static final String SP_KEY_PASSWORD = "password";
    public static final String SP_KEY_USERID = "userId";
    public static final String SP_KEY_TEACHERCODE = "teacherCode";
    public static final String SP_KEY_CITYCODE = "cityCode";
    public static final String SP_KEY_CITYNAME = "cityName";
    public static final String SP_KEY_FLAG = "flag";
    public static final String SP_KEY_EMAIL = "email";
    public static final String SP_KEY_TEL = "tel";

    public static final String SP_KEY_ISFIRSTCHECK = "isFirstCheck";
    public static final String SP_KEY_ISSHOWVERSIONUP = "isShowVersionUp";
    public static final String SP_KEY_ISLOGIN = "islogin";


    public static final String SP_KEY_CALL_SERIAL_NUMBER = "call_serial_number";
    public static final String SP_KEY_IS_CONFLICT_DIALOG_SHOW = "isConflictDialogShow";
    public static final String SP_KEY_IS_MSG_NOTIFICATION = "isMsgNotification";
    public static final String SP_KEY_IS_MICRE_REPORT = "isMicreReport";


    public static final String PREFERENCE_CONFIG = "config";


    /**
     * Prefix of the per-user file name. For a userId of 42, getUserPreFileName gives "user_42".
     */
    public static final String PREFERENCE_FILE_NAME = "user";


    /**
     * The user file name is worked out at call time. A value written before login or before a user
     * switch therefore lands in a different file from one written afterwards.
     */
    public static void put(Context context, String key, @Nullable String value) {
        put(context, key, getUserPreFileName(), value);
    }

    /**
     * Passing null as the value removes the key, which is how SharedPreferences.Editor.putString
     * treats null.
     */
    public static void put(Context context, String key, String fileName, @Nullable String value) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value).apply();
    }

    /**
     * A missing key returns null here.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getString(context, key, getUserPreFileName(), defaultValue);
    }

    public static String getString(Context context, String key, String fileName, String defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }


    public static void put(Context context, String key, int value) {
        put(context, key, getUserPreFileName(), value);
    }

    public static void put(Context context, String key, String fileName, int value) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value).apply();
    }


    /**
     * A missing key reads as -1, so a stored -1 looks the same as no entry. Use contains to tell
     * them apart.
     */
    public static int getInt(Context context, String key) {
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getInt(context, key, getUserPreFileName(), defaultValue);
    }

    public static int getInt(Context context, String key, String fileName, int defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Like every typed getter, this throws ClassCastException if the key holds a value of a
        // different type, such as a String written by put(context, key, value).
        return sp.getInt(key, defaultValue);
    }


    public static void put(Context context, String key, long value) {
        put(context, key, getUserPreFileName(), value);
    }

    public static void put(Context context, String key, String fileName, long value) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        // Uses the same -1 default as getInt, widened to long.
        return getLong(context, key, -1);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getLong(context, key, getUserPreFileName(), defaultValue);
    }

    public static long getLong(Context context, String key, String fileName, long defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.getLong(key, defaultValue);
    }


    public static void put(Context context, String key, float value) {
        put(context, key, getUserPreFileName(), value);
    }

    public static void put(Context context, String key, String fileName, float value) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat(key, value).apply();
    }

    public static float getFloat(Context context, String key) {
        // The int -1 is widened to -1.0f, which is the default for a missing key.
        return getFloat(context, key, -1);
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        return getFloat(context, key, getUserPreFileName(), defaultValue);
    }

    public static float getFloat(Context context, String key, String fileName, float defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.getFloat(key, defaultValue);
    }


    public static void put(Context context, String key, boolean value) {
        put(context, key, getUserPreFileName(), value);
    }

    public static void put(Context context, String key, String fileName, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false, the same as a stored false.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getBoolean(context, key, getUserPreFileName(), defaultValue);
    }

    public static boolean getBoolean(Context context, String key, String fileName, boolean defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }


    public static void put(Context context, String key, @Nullable Set<String> values) {
        // Unlike every other file-taking overload, here the file name comes after the value, so
        // the argument order differs.
        put(context, key, values, getUserPreFileName());
    }

    public static void put(Context context, String key, @Nullable Set<String> values, String fileName) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // A null set removes the key, which is how Editor.putStringSet treats null.
        editor.putStringSet(key, values).apply();
    }


    public static Set<String> getStringSet( Context context, String key) {
        return getStringSet( context, key, null);
    }

    public static Set<String> getStringSet( Context context, String key, @Nullable Set<String> defaultValue) {
        return getStringSet( context, key, getUserPreFileName(), defaultValue);
    }

    public static Set<String> getStringSet( Context context, String key, String fileName, @Nullable Set<String> defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // The set that comes back must not be changed in place; copy it before modifying, then
        // write the copy back with put.
        return sp.getStringSet(key, defaultValue);
    }


    /**
     * Returns every entry in the current user's file as a map from key to boxed value; an empty
     * file gives an empty map.
     */
    public static Map<String, ?> getAll(Context context) {
        return getAll(context, getUserPreFileName());
    }


    public static Map<String, ?> getAll(Context context,String fileName) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.getAll();
    }


    /**
     * Removing a key that does not exist does nothing.
     */
    public static void remove( Context context, String key) {
        remove( context, key, getUserPreFileName());
    }

    public static void remove( Context context, String key, String fileName) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key).apply();
    }

    public static boolean contains( Context context, String key) {
        return contains( context, key, getUserPreFileName());
    }

    public static boolean contains( Context context, String key, String fileName) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.contains(key);
    }


    /**
     * Clears only the current user's file; other users' files and any other named file are
     * untouched.
     */
    public static void clear(Context context) {
        clear(context, getUserPreFileName());
    }


    public static void clear(Context context,String fileName) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear().apply();
    }

    //  获取当前登录用户的 SharedPreferences，这样每个用户都有自己的 配置。
    public static String getUserPreFileName() {
        // Reads XESUserInfo.getInstance().userId on every call. If that field is a null reference,
        // the name becomes "user_null", and every signed-out state shares that one file.
        return PREFERENCE_FILE_NAME + "_" + XESUserInfo.getInstance().userId;
    }

}
