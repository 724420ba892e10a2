/*
 * Finds the app's voice and image directories, copies streams and prepares bitmaps for display.
 * getAppDir prefers a writable directory from FileManager when external storage is mounted and
 * otherwise falls back to a folder under the app's internal files directory. For pictures,
 * readPictureDegree gets the EXIF rotation that rotaingImageView can apply, and getRoundCornerImg
 * clips a bitmap to rounded corners in a new ARGB_8888 bitmap.
 */
package com.elbevio.jazhanghui.teacher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.os.Environment;

import com.elbevio.jazhanghui.teacher.bitmap.FileManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件目录及图片文件处理工具
 */
public class FileUtil {

    /**
     * 语音文件夹名称
     */
    private static final String VOICE_DIR = "voice";

    /**
     * 圆角半径(dp)
     */
    private static final int CORNER_RADIUS_DP = 6;

    /**
     * Size in bytes of the block that CopyStream reads and writes per pass.
     */
    private static final int BUFFER_SIZE = 1024;

    /**
     * 语音文件目录: SD卡应用根目录下的voice, 无SD卡时为应用内部目录下的voice
     */
    public static String getVoiceDir(Context context) {
        return getAppDir(context, VOICE_DIR).getAbsolutePath();
    }

    /**
     * 图片文件目录: SD卡应用根目录下的images, 无SD卡时为应用内部目录下的images
     */
    public static File getImageDir(Context context) {
        return getAppDir(context, FileManager.LARGE_IMAGE_DOWNLOAD_DIR);
    }

    private static File getAppDir(Context context, String dirName) {
        // FileManager is asked only while external storage is mounted; an exception, or a result
        // that is not a writable directory, leads to the internal fallback.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            try {
                File dir = FileManager.getDir(dirName);
                if (dir.isDirectory() && dir.canWrite()) {
                    return dir;
                }
            } catch (Exception e) {
                // falls back to internal storage below
            }
        }
        // The fallback is under getFilesDir rather than getCacheDir, so the system does not delete
        // these files when storage runs low.
        File dir = new File(context.getFilesDir(), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 把输入流全部写入输出流, 不关闭两个流; 出错时停止复制
     */
    public static void CopyStream(InputStream is, OutputStream os) {
        try {
            byte[] bytes = new byte[BUFFER_SIZE];
            int count;
            // read returns -1 at the end of the stream; each pass writes only the count actually
            // read, since the last block is usually shorter than the buffer.
            while ((count = is.read(bytes, 0, BUFFER_SIZE)) != -1) {
                os.write(bytes, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取图片Exif中的旋转角度(0/90/180/270), 读不到时为0
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing orientation tag defaults to ORIENTATION_NORMAL, and like the mirrored
            // orientations it reaches the default branch and keeps 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            // If the file cannot be opened for EXIF, degree keeps its 0.
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 按角度旋转图片; 角度为0或图片为null时原样返回
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        // angle % 360 == 0 also catches 360 and -360, which would give the same image, e.g. 360
        // returns the input bitmap itself.
        if (bitmap == null || angle % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Filtering smooths the rotated pixels; 90 or 270 degrees swap the dimensions, e.g.
        // 400x300 becomes 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 圆角图片(半径6dp); 图片为null时返回null
     */
    public static Bitmap getRoundCornerImg(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Converts the dp radius to pixels, e.g. 6 dp at density 2 gives 12 px.
        float radius = CORNER_RADIUS_DP * context.getResources().getDisplayMetrics().density;
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Clears the new bitmap to transparent, so everything outside the rounded rectangle stays
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        // SRC_IN keeps the image's pixels only where the rounded rectangle was painted, so the
        // image takes its shape and the paint colour is replaced.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * 自己的头像: 圆形图片, 见BitmapUtil.getRoundCornerImgMe
     */
    public static Bitmap getRoundCornerImgMe(Context context, Bitmap bitmap) {
        return BitmapUtil.getRoundCornerImgMe(context, bitmap);
    }
}
