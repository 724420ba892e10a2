/*
 * Produces rounded-corner bitmaps for downloaded images and resource placeholders.
 * workStreamToFile decodes an input stream, centre-crops it to a square, rounds its corners and
 * saves the result as PNG, while processBitmap decodes a downloaded file at full size and then
 * deletes it. getBitmapFromRes rounds placeholder resources and keeps them in the memory cache
 * under a prefixed key, so each resource is rounded once. Construction shows a toast when no
 * network is active or connecting. The static helpers getRoundedCornerBitmap and drawableToBitmap
 * need no instance.
 */
package com.elbevio.jazhanghui.teacher.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

@NBSInstrumented
public class ImageRoundFetcher extends ImageWorker {
    private static final String TAG = "ImageFetcher";
    /**
     * Keeps placeholder entries apart from URL keys in the shared memory cache; resource id 123 is
     * stored as ROUNDRES:123.
     */
    private static final String ROUND_RES_PREFIX = "ROUNDRES:";
    private static final float PHOTO_BORDER_WIDTH = 0;
    /**
     * With a stroke width of 0, Android draws the border as a hairline one pixel wide at any
     * scale.
     */
    private static final Paint sStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Extra padding around the photo; with a border width of 0 it is 0, so the output is exactly
     * the size of the square crop.
     */
    private static final int interval = (int) (2 * PHOTO_BORDER_WIDTH);

    /**
     * Corner radius in pixels, used for both placeholders and downloaded images.
     */
    private static final float CORNER = 4.0f;
    static {
        sStrokePaint.setStrokeWidth(PHOTO_BORDER_WIDTH);
        sStrokePaint.setStyle(Paint.Style.STROKE);
        sStrokePaint.setColor(Color.argb(255, 208, 208, 208));
    }

    public ImageRoundFetcher(Context context) {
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
        File f = downloadBitmap(mContext, dataString);
        if (f == null) {
            return null;
        }
        try {
            // Decodes without sampling, so large images can run out of memory; that case is caught
            // below and null is returned.
            bitmap = NBSBitmapFactoryInstrumentation.decodeFile(f.getAbsolutePath());
            f.delete();
        } catch (OutOfMemoryError e) {
            bitmap = null;
        }
        return bitmap;
    }

    @Override
    public Bitmap getBitmapFromRes(int placeHolderId) {
        Bitmap bm = null;
        // The invalidResId value means no placeholder, and the method returns null.
        if (placeHolderId != R.id.invalidResId) {
            String resUrl = ROUND_RES_PREFIX + placeHolderId;
            // The cache is checked first, so a given resource id is decoded and rounded only once
            // while it stays cached.
            bm = mImageCache.getBitmapFromMemCache(resUrl);
            if (bm == null) {
                // Any exception in this block is swallowed, so a failed decode leaves null as the
                // result.
                try {
                    Bitmap bmRes = NBSBitmapFactoryInstrumentation.decodeResource(mContext.getResources(), placeHolderId);
                    bm = getRoundedCornerBitmap(bmRes, CORNER);
                    mImageCache.addBitmapToCache(resUrl, bm);
                    // Rounding draws into a new bitmap, so the decoded source is no longer needed;
                    // the cached rounded copy stays in use.
                    bmRes.recycle();
                } catch (Exception e) {
                    // nothing todo
                }
            }
        }
        return bm;
    }

    @Override
    protected void workStreamToFile(InputStream fin, File outputFileName) throws Exception {
        // A stream that does not decode as an image becomes an exception, so it is never written
        // out as a file.
        Bitmap bm = NBSBitmapFactoryInstrumentation.decodeStream(fin);
        if (bm == null) {
            throw new Exception();
        }
        Bitmap output = getRoundedCornerBitmap(bm, CORNER);
        recycle(bm);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outputFileName);
            // PNG keeps the transparent corners; it is lossless, so the quality argument of 100
            // has no effect.
            output.compress(Bitmap.CompressFormat.PNG, 100, out);
            recycle(output);
        } catch (FileNotFoundException e) {
        } finally {
            try {
                out.close();
            } catch (Exception e) {
            }
        }
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float round) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // The square side is the shorter edge: for a 200x120 image, both sizes become 120.
        bitmapHeight = bitmapWidth <= bitmapHeight ? bitmapWidth : bitmapHeight;
        bitmapWidth = bitmapHeight;

        // Adds the border on both sides plus interval; with both at 0, a 120 side gives a 120x120
        // output.
        int strokedWidth = (int) (bitmapWidth + 2.0f * PHOTO_BORDER_WIDTH + interval);
        int strokedHeight = (int) (bitmapHeight + 2.0f * PHOTO_BORDER_WIDTH + interval);
        int left = 0;
        int top = 0;

        // 创建输出图片
        Bitmap output = Bitmap.createBitmap(strokedWidth, strokedHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmapWidth, bitmapHeight);
        int imgGapW = 0;
        int imgGapH = 0;
        // Centres the crop on the longer axis: for 200x120, imgGapW = (200 - 120) / 2 = 40, so the
        // source rect is (40, 0, 160, 120), drawn into (0, 0, 120, 120).
        if (bitmapHeight < bitmap.getWidth()) {
            imgGapW = (bitmap.getWidth() - bitmapHeight) / 2;
        }
        if (bitmapHeight < bitmap.getHeight()) {
            imgGapH = (bitmap.getHeight() - bitmapHeight) / 2;
        }
        Rect rectSrc = new Rect(imgGapW, imgGapH, bitmap.getWidth() - imgGapW, bitmap.getHeight() - imgGapH);
        final RectF rectF = new RectF(rect);
        final float roundPx = round;

        paint.setAntiAlias(true);
        // Starts from fully transparent pixels, so the area outside the rounded shape stays clear.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // SRC_IN keeps bitmap pixels only where the grey rounded rect was drawn, which cuts the
        // corners off the photo.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rectSrc, rect, paint);

        // The border outline is offset by the border width, so it lines up with the photo area
        // inside the padding.
        RectF rfBorder = new RectF(left + PHOTO_BORDER_WIDTH, top + PHOTO_BORDER_WIDTH, bitmapWidth + PHOTO_BORDER_WIDTH, bitmapHeight
                + PHOTO_BORDER_WIDTH);
        canvas.drawRoundRect(rfBorder, roundPx, roundPx, sStrokePaint);
        return output;
    }

    /**
     * 将drawable转换为bitmap
     * 
     * @param drawable
     * @return
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // 取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        // 取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before drawing, or the drawable does not fill the bitmap at its
        // intrinsic size.
        drawable.setBounds(0, 0, w, h);
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }
}
