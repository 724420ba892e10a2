/*
 * Loads images at full size, with no resizing or reshaping, for web-view content. processBitmap
 * downloads the data as a URL string, decodes the file and deletes it. Construction shows a toast
 * when no network is active or connecting.
 */
package com.elbevio.jazhanghui.teacher.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;

@NBSInstrumented
public class ImageWebviewWorker extends ImageWorker {
    private static final String TAG = "ImageFetcher";

    public ImageWebviewWorker(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        checkConnection(context);
    }

    private void checkConnection(Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            Toast.makeText(context, "网络连接出错，请检查你的网络连接", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected Bitmap processBitmap(final Object data) {
        if (data == null) {
            return null;
        }
        final String dataString = String.valueOf(data);
        Bitmap bitmap = null;
        // A null file means the download failed, and the method returns no bitmap.
        File f = downloadBitmap(mContext, dataString);
        if (f == null) {
            return null;
        }
        try {
            // A full-size decode can run out of memory; that error is caught and null is returned
            // instead of a crash.
            bitmap = NBSBitmapFactoryInstrumentation.decodeFile(f.getAbsolutePath());
            f.delete();
        } catch (OutOfMemoryError e) {
            bitmap = null;
        }
        return bitmap;
    }
}
