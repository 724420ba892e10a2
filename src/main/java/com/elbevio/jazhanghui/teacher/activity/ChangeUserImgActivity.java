package com.elbevio.jazhanghui.teacher.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.nostra13.universalimageloader.utils.IoUtils;
import com.elbevio.jazhanghui.teacher.bitmap.FileManager;
import com.elbevio.jazhanghui.teacher.utils.BitmapUtil;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 更换头像: takes a photo with the camera app or picks one from the gallery, keeps it as a local
 * file and returns RESULT_OK with the file's path in the extra "path" (read by MeFragment and
 * TeacherInfoActivity). The callers then store the chosen avatar with saveLocalUserImg and upload
 * the file at getLocalUserImgPath.
 * <p>
 * Files live in the app's own storage (no storage permission needed). The camera returns its
 * preview bitmap (no EXTRA_OUTPUT, which would need a FileProvider), enough for an avatar.
 */
@NBSInstrumented
public class ChangeUserImgActivity extends BaseActionBarActivity implements View.OnClickListener {

    public static final String EXTRA_PATH = "path";

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    /**
     * Used only with requestPermissions, kept apart from the two activity-result codes.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 3;

    /** longest side of a picked image once saved */
    private static final int MAX_PICKED_SIZE = 800;

    /**
     * Both files live in FileManager.PROFILE_DIR; PICKED_IMG is overwritten by each new photo or
     * pick.
     */
    private static final String LOCAL_USER_IMG = "userImg.png";
    private static final String PICKED_IMG = "pickedImg.jpg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_user_img);
        setTitle("更换头像");
        setBackText("");

        findViewById(R.id.takePhotoTv).setOnClickListener(this);
        findViewById(R.id.pickPhotoTv).setOnClickListener(this);
        findViewById(R.id.cancelTv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.takePhotoTv:
                takePhoto();
                break;
            case R.id.pickPhotoTv:
                pickPhoto();
                break;
            case R.id.cancelTv:
                setResult(RESULT_CANCELED);
                finish();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void takePhoto() {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            DialogUtils.showToast(this, "没有找到相机");
        } catch (SecurityException e) {
            // The camera intent needs the CAMERA permission when the app declares it.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
        }
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // setType alone would drop the data URI, so both are set together.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            startActivityForResult(intent, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            DialogUtils.showToast(this, "没有找到相册");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The capture is retried once the permission is granted; a denial only shows a
                // toast.
                takePhoto();
            } else {
                DialogUtils.showToast(this, "请允许使用相机");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result intent changes nothing, and this screen stays open.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String path = null;
        if (requestCode == REQUEST_CAMERA) {
            // Without EXTRA_OUTPUT the camera puts a small bitmap into the extra "data"; anything
            // else counts as failure.
            Object photo = data.getExtras() == null ? null : data.getExtras().get("data");
            if (photo instanceof Bitmap) {
                path = saveBitmap((Bitmap) photo, getProfileFile(PICKED_IMG), Bitmap.CompressFormat.JPEG);
            }
        } else if (requestCode == REQUEST_GALLERY) {
            path = copyPicked(data.getData());
        } else {
            // Any other request code is not a picture result and is ignored.
            return;
        }
        // On failure this screen stays open for another try.
        if (path == null) {
            DialogUtils.showToast(this, "获取图片失败");
            return;
        }
        Intent result = new Intent();
        result.putExtra(EXTRA_PATH, path);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Copies the picked image into the app's storage, shrunk to MAX_PICKED_SIZE and turned upright
     * by its EXIF orientation; null when it cannot be read.
     */
    private String copyPicked(Uri uri) {
        if (uri == null) {
            return null;
        }
        File file = getProfileFile(PICKED_IMG);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            FileUtil.CopyStream(in, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Both streams are closed here, before the copied file is read again below.
            IoUtils.closeSilently(in);
            IoUtils.closeSilently(out);
        }
        // Read before saveBitmap rewrites the same file, since the JPEG it writes carries no
        // orientation tag.
        int degree = FileUtil.readPictureDegree(file.getAbsolutePath());
        Bitmap bitmap = BitmapUtil.compressBitmapSize(file.getAbsolutePath(), MAX_PICKED_SIZE, MAX_PICKED_SIZE);
        if (bitmap == null) {
            return null;
        }
        // Overwrites the copied original in place, so PICKED_IMG then holds the upright, shrunk
        // JPEG.
        return saveBitmap(FileUtil.rotaingImageView(degree, bitmap), file, Bitmap.CompressFormat.JPEG);
    }

    /** writes the bitmap to the file; returns its path, or null when writing failed */
    private static String saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return null;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 90 applies to JPEG; PNG is lossless and ignores it. A false return yields
            // null.
            if (!bitmap.compress(format, 90, out)) {
                return null;
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            IoUtils.closeSilently(out);
        }
    }

    private static File getProfileFile(String name) {
        // Under getFilesDir, so no storage permission is needed; if the folder cannot be made,
        // FileOutputStream throws and saveBitmap returns null.
        File dir = new File(JzhApplication.context.getFilesDir(), FileManager.PROFILE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    /**
     * Keeps the chosen avatar as the local user image (PNG, so a rounded avatar keeps its
     * transparent corners); the file is at getLocalUserImgPath.
     */
    public static void saveLocalUserImg(Bitmap bitmap) {
        File file = getProfileFile(LOCAL_USER_IMG);
        // A null bitmap also counts as a failed write here.
        if (saveBitmap(bitmap, file, Bitmap.CompressFormat.PNG) == null) {
            // No stale image may stay behind to be uploaded as the new avatar.
            file.delete();
        }
    }

    /** path of the local user image written by saveLocalUserImg */
    public static String getLocalUserImgPath() {
        return getProfileFile(LOCAL_USER_IMG).getAbsolutePath();
    }
}
