/*
 * Static file helpers: byte copying between files and streams, reading image paths from the
 * MediaStore, building folders under external storage, and recursive deletion. getDir and
 * getFilepath build on getRootFolder, which joins the external storage directory with the root
 * name from JzhApplication, and getDir creates the folder when it is absent. The copy and query
 * helpers swallow errors and report failure as false or null instead of throwing.
 */
package com.elbevio.jazhanghui.teacher.bitmap;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.utils.MD5;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 这个类现在包含所有复制相关的工具方法 以及公用的方法建议
 */
public class FileManager {

    private static final String TAG = "FileUtil";

    /**
     * 存放SD卡大尺寸图片文件夹名称
     */
    public static final String LARGE_IMAGE_DOWNLOAD_DIR = "images";

    /**
     * 存放SD卡临时图片文件夹
     */
    public static final String TMP_IMAGES_DIR = "tmp";
    /**
     * 存放获取到的文件
     */
    public static final String SHARED_FILE = "sharefile";
    /**
     * 存放头像文件夹
     */
    public static final String PROFILE_DIR = "profile";

    /**
     * 日志存放文件夹
     */
    public static final String LOG_DIR = "log";
    /**
     * 私聊缓存
     */
    public static final String CHAT = "chat";

    public static final String UPLOAD = "upload";

    /**
     * 存放APK包
     */
    public final static String APK_DIR = "apks";
    /**
     * 旧版根目录名称
     */
    private static final String OLD_ROOT_DIR = "jiazhanghui";

    /**
     * Opens both files and delegates to copyStream. A missing source or a destination that cannot
     * be opened returns false. Both streams are closed in finally however the copy ends, and close
     * failures are ignored.
     */
    public static boolean copyFile(File src, File dst) {
        InputStream is = null;
        OutputStream ot = null;
        try {
            is = new FileInputStream(src);
            ot = new FileOutputStream(dst);
            return copyStream(is, ot);

        } catch (FileNotFoundException e) {
            return false;
        } finally {
            try {
                if (is != null)
                    is.close();
                if (ot != null)
                    ot.close();
            } catch (IOException e) {

            }
        }
    }

    /**
     * safely copy a input stream to out put stream
     */
    public static boolean copyStream(InputStream fls, OutputStream fos) {
        // Any IOException during read, write or flush returns false, possibly after part of the
        // data was written. The streams stay open; closing them is left to the caller, as copyFile
        // does.
        try {
            // Reads in chunks until the end of the stream is reached.
            byte[] sb = new byte[8192];
            int len;
            while ((len = fls.read(sb)) != -1) {
                // Writes only the bytes filled by the last read.
                fos.write(sb, 0, len);
            }
            // Flushing before reporting success pushes buffered bytes through to the sink.
            fos.flush();
            return true;

        } catch (FileNotFoundException e) {

        } catch (IOException e) {

        }
        return false;
    }

    /**
     * Reads the _data column of the given content Uri.
     *
     * @param context    The activity used for the query.
     * @param contentUri The Uri to query.
     * @return The file path, or null if it could not be read.
     */
    public static String getRealPathFromURI(Activity context, Uri contentUri) {
        // Any failure, such as a null cursor or a query with no rows, is caught and leaves result
        // null.
        String result = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            // managedQuery leaves the cursor's lifecycle to the Activity, so it is not closed
            // here.
            Cursor cursor = context.managedQuery(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            result = cursor.getString(column_index);
        } catch (Throwable e) {
        }

        return result;
    }

    /**
     * Collects the DATA path of each image row, external table first and then internal. It skips
     * external images whose parent folder is the fireweed/thumpnail folder on external storage.
     * Returns null, not an empty list, when neither table yields a row. An exception stops
     * collection and returns what was gathered so far.
     */
    public ArrayList<String> getBrowsedFiles(Context context) {
        ArrayList<String> res = null;
        Cursor curSD = null;
        Cursor curSYS = null;
        try {
            String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN};
            Uri externalURI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Uri internalURI = MediaStore.Images.Media.INTERNAL_CONTENT_URI;

            ContentResolver contentResolver = context.getContentResolver();
            curSD = contentResolver.query(externalURI, projection, "", null, "");
            curSYS = contentResolver.query(internalURI, projection, "", null, "");
            if (curSD != null && curSD.moveToFirst()) {
                int dateColumn = curSD.getColumnIndex(MediaStore.Images.Media.DATA);
                do {
                    String date = curSD.getString(dateColumn);
                    if (res == null)
                        res = new ArrayList<String>();
                    ArrayList<String> pathFilter = new ArrayList<String>();
                    pathFilter.add(Environment.getExternalStorageDirectory() + File.separator + "fireweed" + File.separator + "thumpnail");
                    // The parent folder is the text before the last separator; for
                    // /sdcard/DCIM/a.jpg that is /sdcard/DCIM.
                    String dataHead = date.substring(0, date.lastIndexOf(File.separator));
                    if (!pathFilter.contains(dataHead)) {
                        res.add(date);
                    }

                } while (curSD.moveToNext());
            }

            if (curSYS != null && curSYS.moveToFirst()) {
                int dateColumn = curSYS.getColumnIndex(MediaStore.Images.Media.DATA);
                boolean moveToNext;
                do {
                    String date = curSYS.getString(dateColumn);
                    if (res == null)
                        res = new ArrayList<String>();
                    // Internal-table paths are added without the folder filter applied to external
                    // ones.
                    res.add(date);
                    moveToNext = curSYS.moveToNext();

                } while (moveToNext);
            }
        } catch (Exception e) {
        } finally {
            // Both cursors are closed here even when the loops above ended in an exception.
            if (curSD != null)
                curSD.close();
            if (curSYS != null)
                curSYS.close();
        }
        return res;

    }

    /**
     * Null or empty URLs give null; otherwise the value of MD5.getMD5 on the URL serves as the
     * file name.
     */
    public static String convertFileNameFromUrl(String fileUrl) {
        if (StringUtil.isNullOrEmpty(fileUrl)) {
            return null;
        }
        return MD5.getMD5(fileUrl);

    }

    /**
     * Only builds the path; the folder itself is created by getDir, whose mkdirs also makes any
     * missing parents.
     */
    public static String getRootFolder() {
        String root = Environment.getExternalStorageDirectory()
                + File.separator
                + JzhApplication.INSTANCE.getRootDir();
        return root;
    }

    /**
     * Same layout as getRootFolder, but with the fixed OLD_ROOT_DIR name in place of the
     * application's root name.
     */
    public static String getOldRootFolder() {
        String root = Environment.getExternalStorageDirectory()
                + File.separator
                + OLD_ROOT_DIR;
        return root;
    }

    public static String getDCIMFolder() {
        String dcim = Environment.getExternalStorageDirectory()
                + File.separator + "DCIM";
        return dcim;
    }

    /**
     * Deletes dir and everything under it depth first and returns how many entries it tried to
     * delete; the count rises even when a delete fails. Example: a folder holding two files
     * returns 3, while null or a missing path returns 0.
     */
    public static int clearDir(File dir) {
        int count = 0;
        if (dir != null && dir.exists()) {
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    int l = files.length;
                    for (int i = 0; i < l; i++) {
                        count += clearDir(files[i]);
                    }
                }
            }
            // Children are removed first because File.delete fails on a directory that is not
            // empty.
            dir.delete();
            count++;
        }
        return count;
    }

    /**
     * False both when nothing exists at the path and when deletion fails.
     */
    public static boolean deleteFile(String path) {
        File f = new File(path);
        if (f.exists()) {
            return f.delete();
        }
        return false;
    }

    /**
     * The result of mkdirs is ignored, so the returned File may still not exist if creation
     * failed.
     */
    public static File getDir(String dirName){
        String dirPath = FileManager.getRootFolder() + File.separator + dirName;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Example: getFilepath("log", "a.txt") gives <root>/log/a.txt, creating <root>/log first if
     * needed.
     */
    public static String getFilepath(String dirName, String filename){
        File dir = getDir(dirName);
        return dir.getAbsolutePath() + File.separator + filename;
    }
}
