package com.elbevio.jazhanghui.teacher.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elbevio.jazhanghui.teacher.utils.BitmapUtil;

import java.io.File;

/**
 * Image worker that decodes local image files sampled down to a target width and height, plus the
 * static sampled-decoding helpers the other workers use.
 */
public class ImageResizer extends ImageWorker {

    protected int mImageWidth;
    protected int mImageHeight;

    public ImageResizer(Context context, int imageWidth, int imageHeight) {
        super(context);
        mImageWidth = imageWidth;
        mImageHeight = imageHeight;
    }

    /**
     * One size for both width and height.
     */
    public ImageResizer(Context context, int imageSize) {
        this(context, imageSize, imageSize);
    }

    /**
     * Decodes the local file named by data, sampled toward mImageWidth x mImageHeight.
     */
    @Override
    protected Bitmap processBitmap(Object data) {
        // data is used as a file path through String.valueOf; anything that is not an existing
        // file gives null.
        if (data == null || !new File(String.valueOf(data)).isFile()) {
            return null;
        }
        return decodeSampledBitmapFromFile(String.valueOf(data), mImageWidth, mImageHeight);
    }

    /**
     * Decodes with the largest power-of-two sample size that keeps both sides at least
     * reqWidth x reqHeight; null if the file cannot be decoded.
     */
    public static Bitmap decodeSampledBitmapFromFile(String filename, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = readBounds(filename);
        if (options == null) {
            return null;
        }
        int sampleSize = 1;
        // With a non-positive width or height the image is decoded at full size.
        if (reqWidth > 0 && reqHeight > 0) {
            // The result is never smaller than requested. Example: 4000x3000 with 1000x700 gives a
            // sample size of 4 and a 1000x750 decode; 8 would give 500 wide, which is too small.
            while (options.outWidth / (sampleSize * 2) >= reqWidth
                    && options.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2;
            }
        }
        return decode(filename, sampleSize);
    }

    /**
     * Decodes so that the longer side is at most maxLength: sampled by a power of two first (to
     * save memory), then scaled down exactly if still too long. Null if the file cannot be
     * decoded.
     */
    public static Bitmap decodeSampledBitmapFromFile(String filename, int maxLength) {
        BitmapFactory.Options options = readBounds(filename);
        if (options == null) {
            return null;
        }
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        if (maxLength > 0) {
            // Example: a long side of 3000 with maxLength 1024 gives a sample size of 2, because
            // 750 would be under 1024. The 1500 decode is then scaled to 1024.
            while (longSide / (sampleSize * 2) >= maxLength) {
                sampleSize *= 2;
            }
        }
        Bitmap bitmap = decode(filename, sampleSize);
        Bitmap scaled = BitmapUtil.compressBitmapSize(bitmap, maxLength, maxLength);
        if (scaled != bitmap) {
            // The unscaled bitmap is recycled only when a new one replaced it, because the caller
            // keeps scaled.
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * Decodes with the largest power-of-two sample size that keeps the shorter side at least
     * minLength (for images that are cropped to a square or circle afterwards). Null if the file
     * cannot be decoded.
     */
    public static Bitmap decodeMinSampledBitmapFromFile(String filename, int minLength) {
        BitmapFactory.Options options = readBounds(filename);
        if (options == null) {
            return null;
        }
        int shortSide = Math.min(options.outWidth, options.outHeight);
        int sampleSize = 1;
        if (minLength > 0) {
            // Example: a short side of 1200 with minLength 300 gives a sample size of 4 and a
            // short side of 300.
            while (shortSide / (sampleSize * 2) >= minLength) {
                sampleSize *= 2;
            }
        }
        return decode(filename, sampleSize);
    }

    /**
     * Image size without decoding the pixels; null if the file is missing or not an image.
     */
    private static BitmapFactory.Options readBounds(String filename) {
        if (filename == null || !new File(filename).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds only outWidth and outHeight are filled; no pixels are allocated.
        BitmapFactory.decodeFile(filename, options);
        // A file that is not a decodable image leaves the sizes unset, so it is rejected here.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return options;
    }

    private static Bitmap decode(String filename, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        try {
            return BitmapFactory.decodeFile(filename, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
