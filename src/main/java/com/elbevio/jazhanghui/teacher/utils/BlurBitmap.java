/*
 * Blurs a bitmap by scaling it down to a quarter and running a box blur 3 times, each time
 * horizontally and then vertically. The passes swap between two int arrays, and the last pass
 * writes back into the pixels array. The small bitmap is kept as the result size, so the caller's
 * view must stretch it.
 */
package com.elbevio.jazhanghui.teacher.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 高斯模糊的近似: 先缩小图片, 再做三次水平+垂直的均值模糊
 */
public class BlurBitmap {

    /**
     * 缩小比例
     */
    private static final float SCALE = 0.25f;

    /**
     * 均值模糊半径(缩小后的像素)
     */
    private static final int RADIUS = 6;

    private static final int PASSES = 3;

    /**
     * 返回模糊后的新图片(为原图的1/4大小, 显示时由ImageView拉伸); 图片为null时返回null
     */
    public static Bitmap blur(Context context, Bitmap image) {
        if (image == null) {
            return null;
        }
        // Each side is at least 1 pixel. Example: 1080x1920 becomes 270x480.
        int width = Math.max(1, Math.round(image.getWidth() * SCALE));
        int height = Math.max(1, Math.round(image.getHeight() * SCALE));
        Bitmap small = Bitmap.createScaledBitmap(image, width, height, true);

        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // The horizontal pass reads pixels and writes buffer; the vertical pass reads buffer and
        // writes pixels. So after each round, and after the loop, the result is in pixels.
        for (int i = 0; i < PASSES; i++) {
            boxBlur(pixels, buffer, width, height, true);
            boxBlur(buffer, pixels, width, height, false);
        }

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        // For an unchanged size, createScaledBitmap can return the source itself, for example with
        // a 1x1 input. Recycling it then would destroy the caller's image.
        if (small != image) {
            small.recycle();
        }
        return output;
    }

    /**
     * 一个方向的均值模糊, 边缘像素重复使用
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, boolean horizontal) {
        // The same routine serves both directions: a line is a row when horizontal and a column
        // otherwise. length is the number of pixels along that line.
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = RADIUS * 2 + 1;
        for (int line = 0; line < lines; line++) {
            // The channel sums start over for each line. With a window of 13 and at most 255 per
            // channel, each sum stays at or below 3315.
            int a = 0, r = 0, g = 0, b = 0;
            for (int k = -RADIUS; k <= RADIUS; k++) {
                int p = in[index(line, clamp(k, length), width, horizontal)];
                // Alpha uses an unsigned shift so an opaque pixel does not sign-extend into a
                // negative value.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            // A sliding window: write the current average, then take out the pixel leaving on the
            // left and add the one entering on the right. Each line costs O(length) whatever the
            // radius. Integer division rounds each channel down.
            for (int i = 0; i < length; i++) {
                out[index(line, i, width, horizontal)] =
                        ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // Reads past either end are clamped, so the edge pixel is counted again for the
                // missing neighbours, as in the first sum.
                int pOut = in[index(line, clamp(i - RADIUS, length), width, horizontal)];
                int pIn = in[index(line, clamp(i + RADIUS + 1, length), width, horizontal)];
                a += (pIn >>> 24) - (pOut >>> 24);
                r += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        // Row-major layout: horizontal lines walk along one row; vertical lines keep the column
        // fixed and step by width.
        return horizontal ? line * width + i : i * width + line;
    }
}
