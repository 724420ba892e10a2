/*
 * Lets the user choose an image to send, either from a content picker or from the camera, and
 * shows a preview before handing the image over. onClick starts the picker or the camera, and its
 * result arrives in onActivityResult. There the image is copied into getImageDir and
 * PreviewImageFromLocalActivity is opened. The preview's result also comes back to
 * onActivityResult, and the path it returns goes to onPicked. The mode given at construction picks
 * the source for every click, and the preview screen writes its compressed copies into the same
 * getImageDir.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.input.actions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.elbevio.jazhanghui.teacher.yunxin.im.pic.PreviewImageFromLocalActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选图片发送：mode 1 从相册选，mode 2 拍照。选好的图片先在 PreviewImageFromLocalActivity 预览（可选
 * 发原图），确认后交给 onPicked。
 * <p/>
 * The camera is asked for its preview bitmap only: handing it a file to write to would need a
 * FileProvider.
 */
public abstract class PickImageAction extends BaseAction {

    private static final String TAG = "PickImageAction";

    /**
     * Only this value means camera; any other mode opens a content picker filtered to images.
     */
    private static final int MODE_CAMERA = 2;

    private final int mode;

    protected PickImageAction(int iconResId, int titleId, int mode) {
        super(iconResId, titleId);
        this.mode = mode;
    }

    /**
     * The image to send, a file of this app.
     */
    protected abstract void onPicked(File file);

    @Override
    public void onClick() {
        Intent intent;
        if (mode == MODE_CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        }
        try {
            getActivity().startActivityForResult(intent, makeRequestCode(RequestCode.PICK_IMAGE));
        } catch (ActivityNotFoundException e) {
            // Both launches are caught, so a device with no matching app gets a toast instead of a
            // crash.
            Toast.makeText(getActivity(), mode == MODE_CAMERA ? "没有可用的相机" : "没有可用的相册", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled screen or a result without data ends the flow at either step, picking or
        // preview, and onPicked is not called.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == RequestCode.PICK_IMAGE) {
            // Either branch leaves a file in getImageDir, so the preview and the send work on this
            // app's own file rather than on the source uri.
            File file = mode == MODE_CAMERA ? saveCameraImage(data) : copyPickedImage(data.getData());
            if (file == null) {
                Toast.makeText(getActivity(), "图片读取失败", Toast.LENGTH_SHORT).show();
                return;
            }
            PreviewImageFromLocalActivity.startForResult(getActivity(), file.getAbsolutePath(),
                    makeRequestCode(RequestCode.PICKER_IMAGE_PREVIEW));
        } else if (requestCode == RequestCode.PICKER_IMAGE_PREVIEW) {
            String path = data.getStringExtra(PreviewImageFromLocalActivity.EXTRA_IMAGE_PATH);
            // An empty or missing path from the preview is dropped without a message.
            if (!TextUtils.isEmpty(path)) {
                onPicked(new File(path));
            }
        }
    }

    /**
     * Directory of the images this app sends; they must stay, as sent messages point at them.
     */
    public static File getImageDir(Context context) {
        File dir = new File(context.getFilesDir(), "im_image");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Writes the camera's preview bitmap, found under the "data" extra, as a JPEG at quality 90; a
     * missing or non-Bitmap extra gives null.
     */
    private File saveCameraImage(Intent data) {
        Object bitmap = data.getExtras() != null ? data.getExtras().get("data") : null;
        if (!(bitmap instanceof Bitmap)) {
            return null;
        }
        File file = new File(getImageDir(getActivity()), "IMG_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            ((Bitmap) bitmap).compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            Log.w(TAG, "cannot save the photo", e);
            return null;
        } finally {
            close(out);
        }
    }

    private File copyPickedImage(Uri uri) {
        if (uri == null) {
            return null;
        }
        // The extension comes from the content type: image/png gives png and a file named
        // IMG_<millis>.png. When neither the type nor the uri yields an extension, jpg is used.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getActivity().getContentResolver().getType(uri));
        if (TextUtils.isEmpty(extension)) {
            // e.g. a file: uri, which has no type
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        File file = new File(getImageDir(getActivity()),
                "IMG_" + System.currentTimeMillis() + "." + (TextUtils.isEmpty(extension) ? "jpg" : extension));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getActivity().getContentResolver().openInputStream(uri);
            // Returning here, before the output stream is opened, leaves no file behind.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            Log.w(TAG, "cannot read " + uri, e);
            // A partly copied file is removed so it does not stay in the image directory.
            file.delete();
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * Null-safe and silent, so the finally blocks may pass streams that were never opened.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
