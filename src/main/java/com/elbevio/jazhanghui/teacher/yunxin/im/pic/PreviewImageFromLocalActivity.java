/*
 * Shows a picked local image before it is sent and returns the image to send. startForResult
 * passes the path in EXTRA_IMAGE_PATH. onCreate decodes a screen-sized preview and wires the
 * toggle and send views to their listeners. sendSelectedImage puts the path to send back under the
 * same extra with RESULT_OK: either the picked file or, by default, a JPEG copy no longer than
 * MAX_SIDE on its longest side.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.pic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.BaseActionBarActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.bitmap.ImageResizer;
import com.elbevio.jazhanghui.teacher.yunxin.im.input.actions.PickImageAction;
import com.elbevio.jazhanghui.teacher.yunxin.im.pic.file.PickerUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 发送前预览本地图片：可选"原图"，点"发送"后把要发送的图片路径（原图或压缩后的副本）作为结果返回。
 */
public class PreviewImageFromLocalActivity extends BaseActionBarActivity {

    private static final String TAG = "PreviewImageFromLocal";

    /**
     * In: the picked image. Out: the image to send.
     */
    public static final String EXTRA_IMAGE_PATH = "imageFilePath";

    /**
     * Longest side of an image that is not sent as original.
     */
    private static final int MAX_SIDE = 1280;
    /**
     * Quality of the JPEG copy written by compress, on the 0 to 100 scale of Bitmap.compress.
     */
    private static final int JPEG_QUALITY = 80;

    /**
     * Whether the original file is sent; toggled by SendOriginalToggleListener.
     */
    boolean isSendOriginalImage;

    private String imagePath;
    private TextView originalImageTv;

    public static void startForResult(Activity activity, String imagePath, int requestCode) {
        Intent intent = new Intent(activity, PreviewImageFromLocalActivity.class);
        intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_preview_image_from_local);
        setTitle("预览");
        setBackText("");
        imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);

        ImageView imagePreview = (ImageView) findViewById(R.id.imagePreview);
        originalImageTv = (TextView) findViewById(R.id.originalImageTv);
        TextView buttonSend = (TextView) findViewById(R.id.buttonSend);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Decoded against the longer screen side, so a 1080x1920 screen requests 1920 in either
        // orientation; a failed decode leaves the view empty.
        Bitmap bitmap = imagePath != null ? ImageResizer.decodeSampledBitmapFromFile(imagePath, Math.max(dm.widthPixels, dm.heightPixels)) : null;
        if (bitmap != null) {
            imagePreview.setImageBitmap(bitmap);
        }
        originalImageTv.setOnClickListener(new SendOriginalToggleListener(this));
        buttonSend.setOnClickListener(new SendSelectedClickListener(this));
        // isSendOriginalImage starts false, so the label opens as plain "原图" and the compressed
        // copy is the default.
        updateOriImageSizeTip(isSendOriginalImage);
    }

    /**
     * Shows whether the original is sent, and then its size.
     */
    void updateOriImageSizeTip(boolean isOriginal) {
        originalImageTv.setSelected(isOriginal);
        if (isOriginal && imagePath != null) {
            // Appends the picked file's size, as formatted by PickerUtil.
            originalImageTv.setText("原图(" + PickerUtil.getFileSizeString(new File(imagePath).length()) + ")");
        } else {
            originalImageTv.setText("原图");
        }
    }

    /**
     * Returns the image to send and closes: the picked file itself, or a smaller copy of it.
     */
    void sendSelectedImage(boolean isOriginal) {
        // Finishing without setResult returns RESULT_CANCELED, which PickImageAction ignores.
        if (imagePath == null) {
            finish();
            return;
        }
        String path = isOriginal ? imagePath : compress(imagePath);
        Intent data = new Intent();
        // If the copy cannot be made, the picked file is sent as it is, so a result with a known
        // image always carries a path.
        data.putExtra(EXTRA_IMAGE_PATH, path != null ? path : imagePath);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * A JPEG copy whose longest side is at most MAX_SIDE; null if the image cannot be read.
     */
    private String compress(String path) {
        Bitmap bitmap = ImageResizer.decodeSampledBitmapFromFile(path, MAX_SIDE);
        if (bitmap == null) {
            return null;
        }
        // The copy goes into getImageDir, where PickImageAction also places picked images, and the
        // picked file is not removed; the _s suffix tells the two files apart.
        File out = new File(PickImageAction.getImageDir(this), "IMG_" + System.currentTimeMillis() + "_s.jpg");
        OutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream);
            return out.getAbsolutePath();
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + out, e);
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
