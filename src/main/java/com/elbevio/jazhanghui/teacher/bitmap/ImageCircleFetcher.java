/*
 * Loads remote images and turns them into circles. workStreamToFile lets the base class write the
 * downloaded stream, then decodes it reduced against an 80dp target, redraws it as a circle and
 * overwrites the file as PNG. processBitmap downloads, decodes the resulting file and deletes it.
 * Resource placeholders get the same circle treatment and are kept in the memory cache under a
 * prefixed key. Construction only shows a toast when no network is active and does not stop
 * loading.
 */
package com.elbevio.jazhanghui.teacher.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Image worker that downloads remote images and stores them as circular bitmaps.
 */
@NBSInstrumented
public class ImageCircleFetcher extends ImageWorker {
    private static final String TAG = "ImageFetcher";
    /**
     * Prefix for memory-cache keys of circled resource images; resource id 42 would be stored as
     * CIRCLERES:42.
     */
    private static final String CIRCLE_RES_PREFIX = "CIRCLERES:";
    /**
     * Padding on each side of the circle; with 0 the canvas is exactly the smaller side.
     */
    private static final int interval = 0;

    public ImageCircleFetcher(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        checkConnection(context);
    }

    /**
     * Only warns with a toast; the fetcher is built and used whether or not a network is active.
     */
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
     * @return The downloaded bitmap
     */
    @Override
    protected Bitmap processBitmap(Object data) {
        // String.valueOf turns any data object into the URL string. The temporary file is deleted
        // once decodeFile returns. If decoding runs out of memory, the file is kept and null is
        // returned.
        if (data == null) {
            return null;
        }
        Bitmap bitmap = null;
        final File f = this.downloadBitmap(mContext, String.valueOf(data));
        if (f != null) {
            try {
                bitmap = NBSBitmapFactoryInstrumentation.decodeFile(f.getAbsolutePath());
                f.delete();
            } catch (OutOfMemoryError e) {
            }
        }
        return bitmap;
    }

    @Override
    protected void workStreamToFile(InputStream input, File file) throws Exception {
        // The base class writes the stream to the file first; the steps below then rework that
        // same file in place.
        super.workStreamToFile(input, file);
        // Decodes the written file sized against 80dp converted to pixels, which keeps memory
        // small before circling.
        Bitmap bitmap = ImageResizer.decodeMinSampledBitmapFromFile(file.getAbsolutePath(), DensityUtil.dip2px(80));
        if (bitmap == null) {
            // A file that cannot be decoded makes the whole write fail with an exception.
            throw new Exception();
        }
        Bitmap roundedBitmap = getCircleBitmap(bitmap);
        // The source bitmap is not needed once the circle is drawn, so it is released before the
        // file is written.
        recycle(bitmap);

        // 用圆形图覆盖已下载的文件
        FileOutputStream fos = null;
        try {
            // Overwriting the file means later reads get the circular image. PNG keeps the
            // transparent corners, and the quality value has no effect because PNG is lossless.
            fos = new FileOutputStream(file);
            roundedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            recycle(roundedBitmap);
        } catch (FileNotFoundException e) {
        } finally {
            try {
                fos.close();
            } catch (Exception e1) {
            }
        }
    }

    /**
     * 从资源文件中获取图像
     *
     * @param placeHolderId 资源文件ID
     * @return 图像
     */
    @Override
    public Bitmap getBitmapFromRes(int placeHolderId) {
        // Returns null for R.id.invalidResId or when decoding fails. Otherwise it decodes, circles
        // and caches the resource, so later calls with the same id can be served from the memory
        // cache.
        Bitmap bm = null;
        if (placeHolderId != R.id.invalidResId) {
            String resUrl = CIRCLE_RES_PREFIX + placeHolderId;
            bm = mImageCache.getBitmapFromMemCache(resUrl);
            if (bm == null) {
                try {
                    Bitmap bmRes = NBSBitmapFactoryInstrumentation.decodeResource(mContext.getResources(), placeHolderId);
                    bm = getCircleBitmap(bmRes);
                    mImageCache.addBitmapToCache(resUrl, bm);
                    // Only the circled copy is cached; the decoded original is recycled once the
                    // circle has been drawn from it.
                    bmRes.recycle();
                } catch (Exception e) {
                }
            }
        }
        return bm;
    }

    /**
     * 获取圆环样式图
     *
     * @param bitmap 原图片
     * @return 圆环图
     */
    public static Bitmap getCircleBitmap(Bitmap bitmap) {
        // Output is square with the smaller side; a 200x100 bitmap yields a 100x100 canvas and a
        // radius-50 circle over the centre of the image.
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        int length = bitmapWidth < bitmapHeight ? bitmapWidth : bitmapHeight;
        // interval pads both sides: with interval 10, a 100px side would give a 120px canvas while
        // the circle keeps radius 50.
        int strokedLength = length + interval + interval;

        Bitmap output = Bitmap.createBitmap(strokedLength, strokedLength, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // Clears the canvas to fully transparent so only the circle ends up opaque.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);

        // The first pass paints an opaque white disc that serves as the mask for the SRC_IN pass.
        canvas.drawCircle(strokedLength / 2, strokedLength / 2, length / 2, paint);

        // 圆透明贴上图
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Centres the source under the circle. For 200x100, length is 100 and the shift is (-50,
        // 0), so the middle 100 columns fall inside.
        matrix.setTranslate(interval + (length - bitmapWidth) / 2f, interval + (length - bitmapHeight) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // SRC_IN keeps image pixels only where the white disc already has alpha, leaving the
        // corners transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawCircle(strokedLength / 2, strokedLength / 2, length / 2, paint);

        return output;
    }
}
