package com.elbevio.jazhanghui.teacher.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.io.File;

/**
 * Sub-class of {@link ImageResizer} that downloads images and decodes them sampled down to the target size.
 */
public class ImageResizeFetcher extends ImageResizer {
    private static final String TAG = "ImageFetcher";

    /**
     * Initialize providing a target image width and height for the processing images.
     * 
     * @param context
     * @param imageWidth
     * @param imageHeight
     */
    public ImageResizeFetcher(Context context, int imageWidth, int imageHeight) {
        super(context, imageWidth, imageHeight);

        init(context);
    }

    /**
     * Initialize providing a single target image size (used for both width and height);
     * 
     * @param context
     * @param imageSize
     */
    public ImageResizeFetcher(Context context, int imageSize) {
        super(context, imageSize);

        init(context);
    }

    private void init(Context context) {
        checkConnection(context);
    }

    private void checkConnection(Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // A null NetworkInfo means no active network; this only shows a warning toast and does not
        // stop the fetcher from being built.
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            Toast.makeText(context, "网络连接出错，请检查你的网络连接", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected Bitmap processBitmap(Object data) {
        Bitmap decodedBitmap = null;
        if (data != null) {
            // The data object is turned into a string with String.valueOf, so any non-null key
            // works, not only a String URL.
            File downloadedFile = downloadBitmap(mContext, String.valueOf(data));
            if (downloadedFile != null) {
                decodedBitmap = decodeSampledBitmapFromFile(downloadedFile.toString(), mImageWidth, mImageHeight);
                // The downloaded file is temporary and is deleted once decoded; only the sampled
                // bitmap is kept, in the cache.
                downloadedFile.delete();
            }
        }
        return decodedBitmap;
    }
}
