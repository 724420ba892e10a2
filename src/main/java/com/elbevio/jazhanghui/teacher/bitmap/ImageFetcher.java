package com.elbevio.jazhanghui.teacher.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.io.File;

/**
 * Image worker that downloads remote images and decodes them scaled down
 * to a third of the screen width.
 */
public class ImageFetcher extends ImageWorker {
    private static final String TAG = "freeimg";

    public ImageFetcher(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        checkConnection(context);
    }

    private void checkConnection(Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            Toast.makeText(context, "网络连接出错，请检查你的网络连接", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The main process method, which will be called by the ImageWorker in the
     * AsyncTask background thread.
     *
     * @param data The data to load the bitmap, in this case, a regular http URL
     * @return The downloaded and resized bitmap
     */
    @Override
    protected Bitmap processBitmap(Object data) {
        if (data == null) {
            return null;
        }
        Bitmap bitmap = null;
        final File f = this.downloadBitmap(mContext, String.valueOf(data));
        if (f != null) {
            try {
                // Decoded toward a third of screen width; on a 1080px screen the target is 360px.
                bitmap = ImageResizer.decodeSampledBitmapFromFile(f.getAbsolutePath(), DensityUtil.getWidth() / 3);
                // Not reached on OutOfMemoryError, so the file stays and null is returned.
                f.delete();
            } catch (OutOfMemoryError e) {
            }
        }
        return bitmap;
    }

    /**
     * Null or empty paths count as local; anything else must be a valid URL.
     */
    public static boolean isRemotePath(String path) {
        if (StringUtil.isNullOrEmpty(path)) {
            return false;
        } else {
            return StringUtil.isValidUrl(path);

        }

    }
}
