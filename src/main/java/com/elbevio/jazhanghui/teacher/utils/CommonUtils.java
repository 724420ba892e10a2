/*
 * Static app helpers. getAppinfo fills the JzhConstants version, channel and update-package path
 * at start-up. Other methods cover typed SharedPreferences access, a shared double-click guard,
 * network checks, starting activities with String extras, number and date text, and avatars.
 * setAvator loads an avatar through the circle image fetcher. Without a URL, or when loading
 * fails, it shows a coloured circle with the last two characters of the name. The toast helpers
 * pass straight through to DialogUtils.
 */
package com.elbevio.jazhanghui.teacher.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.ImageView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.bitmap.FileManager;
import com.elbevio.jazhanghui.teacher.bitmap.ImageLoadListener;
import com.elbevio.jazhanghui.teacher.bitmap.ImageWorkFactory;
import com.elbevio.jazhanghui.teacher.config.JzhConstants;
import com.elbevio.jazhanghui.teacher.views.AvatarTextView;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;

/**
 * 通用工具: 应用信息、SharedPreferences、网络状态、跳转、提示等
 */
public class CommonUtils {

    /**
     * 默认的连续点击间隔(毫秒)
     */
    private static final long DOUBLE_CLICK_INTERVAL = 500;

    /**
     * 升级包文件名
     */
    private static final String APK_NAME = "jzh_teacher.apk";

    /**
     * Shared by every caller of isFastDoubleClick, so a tap on one button counts against a tap on
     * any other.
     */
    private static long lastClickTime;

    /**
     * 读取版本名、渠道, 并确定升级包的保存路径; Application启动时调用
     */
    public static void getAppinfo(Context context) {
        // Runs first, so the version name is set even if the metadata lookup below fails.
        JzhConstants.APP_VERSION_NAME = getVersion(context);
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                // The channel is read with get() and String.valueOf, so a value that the manifest
                // parses as a number still works. Without the entry, CHANNEL_VALUE keeps its old
                // value.
                Object channel = appInfo.metaData.get("UMENG_CHANNEL");
                if (channel != null) {
                    JzhConstants.CHANNEL_VALUE = String.valueOf(channel);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        File apkDir;
        // Any problem with the external APK directory, such as an exception or a path that is not
        // a directory, falls back to the app's internal files directory. So PACKAGE_PATH is always
        // set.
        try {
            apkDir = FileManager.getDir(FileManager.APK_DIR);
            if (!apkDir.isDirectory()) {
                apkDir = context.getFilesDir();
            }
        } catch (Exception e) {
            apkDir = context.getFilesDir();
        }
        JzhConstants.PACKAGE_PATH = new File(apkDir, APK_NAME).getAbsolutePath();
    }

    /**
     * 版本名, 取不到时为""
     */
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 设备标识(ANDROID_ID), 取不到时为""
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * 日期字符串 "yyyy-MM-dd", month从1开始
     */
    public static String getDateStr(int year, int month, int day) {
        // Zero-padded with a US locale so the digits are always ASCII. Example: (9, 3, 7) gives
        // "0009-03-07". Values are not range-checked.
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    /**
     * 数值文字, 最多两位小数并去掉末尾的0, 如 12.3456 -> "12.35", 50.0 -> "50"
     */
    public static String getEffectiveValueStr(float value) {
        // A US locale keeps "." as the decimal separator whatever the device language. HALF_UP
        // rounds 12.345 up instead of to even; the float's binary value can still shift such
        // borderline cases.
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * 名字的最后两个字, 用于没有头像时代替头像; null 返回""
     */
    public static String getLast2Str(String name) {
        if (name == null) {
            return "";
        }
        // The name is trimmed first, so outer spaces never count as characters. Example: " abc "
        // becomes "bc".
        name = name.trim();
        return name.length() > 2 ? name.substring(name.length() - 2) : name;
    }

    /**
     * 字符串的MD5, 用作由URL生成的文件名
     */
    public static String getMD5Str(String str) {
        return MD5.getMD5Str(str);
    }

    /**
     * 保存一个值到SharedPreferences; 支持Boolean/String/Long/Integer/Float, null 删除该值
     */
    public static void setMySP(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        // A null value removes the key, so reading it later returns the caller's default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Strings and any other type are stored as String.valueOf(value). For example, a
            // Double is written as text and must be read back with the String branch.
            editor.putString(key, String.valueOf(value));
        }
        // apply() writes to disk in the background, but later reads in this process already see
        // the new value.
        editor.apply();
    }

    /**
     * 从SharedPreferences读取一个值
     *
     * @param clazz    值的类型: Boolean/String/Long/Integer/Float
     * @param defValue 没有该值时的返回值
     */
    public static Object getMySP(Context context, String fileName, String key, Class<?> clazz, Object defValue) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // The default is returned only for a missing key. For a key that exists, the typed getter
        // is used, and SharedPreferences throws ClassCastException if the stored type differs from
        // clazz.
        if (!sp.contains(key)) {
            return defValue;
        }
        if (clazz == Boolean.class) {
            return sp.getBoolean(key, false);
        } else if (clazz == Long.class) {
            return sp.getLong(key, 0L);
        } else if (clazz == Integer.class) {
            return sp.getInt(key, 0);
        } else if (clazz == Float.class) {
            return sp.getFloat(key, 0f);
        }
        // Any clazz other than the four listed types reads a String.
        return sp.getString(key, defValue == null ? null : String.valueOf(defValue));
    }

    /**
     * 是否连续点击(距上次调用不到500毫秒)
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(DOUBLE_CLICK_INTERVAL);
    }

    /**
     * 是否连续点击(距上次调用不到interval毫秒); 同一毫秒内的重复检查(同一次点击)不算
     */
    public static synchronized boolean isFastDoubleClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        // The timestamp is updated on every call, even when the call returns true. So taps closer
        // together than the interval keep counting as fast.
        long diff = now - lastClickTime;
        lastClickTime = now;
        // Example: calls at 1000 and 1300 ms give a diff of 300, which is below 500, so the result
        // is true. A diff of 0, within the same millisecond, is false so one click checked twice
        // is not rejected.
        return diff > 0 && diff < interval;
    }

    /**
     * 当前是否有可用网络
     */
    public static boolean isNetWorkAvaiable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 调试日志
     */
    public static void log(String tag, String msg) {
        Logs.logD(tag, msg, null);
    }

    /**
     * 显示一个不可取消的加载框, 由调用方dismiss
     */
    public static Dialog myProgressDialogLoading(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void myToast(Context context, String msg) {
        DialogUtils.showToast(context, msg);
    }

    public static void showNetErrorToast(Context context) {
        DialogUtils.showNetErrorToast(context);
    }

    public static void showServerErrorToast(Context context) {
        DialogUtils.showCommonErrorToast(context);
    }

    /**
     * 打开一个界面
     */
    public static void standardIntent(Context context, Class<?> cls) {
        standardIntentSetValue(context, cls, null);
    }

    /**
     * 打开一个界面, map中的值作为String extra传入
     */
    public static void standardIntentSetValue(Context context, Class<?> cls, Map<String, String> values) {
        Intent intent = new Intent(context, cls);
        if (values != null) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; otherwise
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 显示头像: 有地址时加载圆形头像, 没有地址或加载失败时显示名字的最后两个字
     */
    public static void setAvator(final AvatarTextView avatarView, String avatarUrl, final String name) {
        if (avatarView == null) {
            return;
        }
        final ImageView iv = avatarView.getImageView();
        if (StringUtil.isNullOrEmpty(avatarUrl)) {
            showNameAvatar(avatarView, name);
            return;
        }
        // Clears any initials left from an earlier call so they do not show over the loaded image.
        avatarView.setText("");
        ImageWorkFactory.getCircleFetcher().loadImage(avatarUrl, iv, R.drawable.user_installed_avatar,
                new ImageLoadListener() {
                    @Override
                    public void onLoadFinished(String imgUrl, Bitmap bitmap, int status) {
                        // Only a non-null bitmap with STATUS_SUCCESS counts; any other result
                        // shows the name instead.
                        if (bitmap != null && status == ImageLoadListener.STATUS_SUCCESS) {
                            avatarView.setText("");
                            iv.setImageBitmap(bitmap);
                        } else {
                            showNameAvatar(avatarView, name);
                        }
                    }
                }, false);
    }

    private static void showNameAvatar(AvatarTextView avatarView, String name) {
        // The circle is 36 dp and uses colour color20. The name's last two characters are drawn as
        // text on top of it.
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        // A ShapeDrawable has no size of its own, and an ImageView draws none without one.
        circle.setIntrinsicWidth(DensityUtil.dip2px(36));
        circle.setIntrinsicHeight(DensityUtil.dip2px(36));
        circle.getPaint().setColor(avatarView.getResources().getColor(R.color.color20));
        avatarView.getImageView().setImageDrawable(circle);
        avatarView.setText(getLast2Str(name));
    }
}
