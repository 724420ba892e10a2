/*
 * Static bitmap helpers. One decodes a file with power-of-two sampling through ImageResizer. The
 * two compressBitmapSize methods shrink a bitmap or a file to fit a bounding box while keeping the
 * aspect ratio; the file version samples on decode, then hands over to the bitmap version for the
 * exact size. getRoundCornerImgMe cuts the centre square into a circle.
 */
package com.elbevio.jazhanghui.teacher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.elbevio.jazhanghui.teacher.bitmap.ImageResizer;

import java.io.File;

/**
 * 图片解码、缩放、裁剪工具
 */
public class BitmapUtil {

    /**
     * 解码图片文件, 按2的幂缩小到宽高都不小于size(size<=0时不缩小); 文件不存在或不能解码时返回null
     */
    public static Bitmap decodeFile(File file, int size) {
        if (file == null || !file.exists()) {
            return null;
        }
        return ImageResizer.decodeSampledBitmapFromFile(file.getAbsolutePath(), size, size);
    }

    /**
     * 等比缩小到不超过maxWidth x maxHeight; 本来就不超过时原样返回
     */
    public static Bitmap compressBitmapSize(Bitmap bitmap, int maxWidth, int maxHeight) {
        // A null bitmap or a non-positive bound returns the input unchanged, so null in gives null
        // out.
        if (bitmap == null || maxWidth <= 0 || maxHeight <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= maxWidth && height <= maxHeight) {
            return bitmap;
        }
        // The smaller ratio makes both sides fit. Example: 1000x500 into 200x200 gives scale
        // min(0.2, 0.4) = 0.2, so the result is 200x100.
        float scale = Math.min(maxWidth / (float) width, maxHeight / (float) height);
        int dstWidth = Math.max(1, Math.round(width * scale));
        int dstHeight = Math.max(1, Math.round(height * scale));
        return Bitmap.createScaledBitmap(bitmap, dstWidth, dstHeight, true);
    }

    /**
     * 解码本地图片并等比缩小到不超过maxWidth x maxHeight; 解码时先按2的幂采样以省内存
     */
    public static Bitmap compressBitmapSize(String path, int maxWidth, int maxHeight) {
        if (StringUtil.isNullOrEmpty(path)) {
            return null;
        }
        // This first pass reads only the image size, without pixel memory. A file that cannot be
        // decoded leaves the size at 0 or below and returns null.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        if (maxWidth > 0 && maxHeight > 0) {
            // The sample size doubles while the next halving would still be at least the bound on
            // either side. Example: 4000x3000 into 800x800 stops at 4, since 4000/8 = 500 and
            // 3000/8 = 375 are both below 800. The decode is then about 1000x750, and the final
            // scale brings it to 800x600.
            while (options.outWidth / (sampleSize * 2) >= maxWidth
                    || options.outHeight / (sampleSize * 2) >= maxHeight) {
                sampleSize *= 2;
            }
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sampleSize;
        // If this decode returns null, the bitmap version hands the null back.
        return compressBitmapSize(BitmapFactory.decodeFile(path, decode), maxWidth, maxHeight);
    }

    /**
     * 自己的头像: 取图片中间的正方形, 裁成圆形; 图片为null时返回null
     */
    public static Bitmap getRoundCornerImgMe(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int length = Math.min(width, height);
        // Centre square of side min(width, height). Example: 300x200 gives length 200 and source
        // rect (50, 0, 250, 200), drawn onto a 200x200 target.
        Rect src = new Rect((width - length) / 2, (height - length) / 2,
                (width + length) / 2, (height + length) / 2);
        Rect dst = new Rect(0, 0, length, length);

        Bitmap output = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(length / 2f, length / 2f, length / 2f, paint);
        // The opaque circle is drawn first. SRC_IN then keeps the bitmap's pixels only where the
        // circle is, and the corners stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }
}
