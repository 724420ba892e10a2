/*
 * Displays one image full screen in a zoomable PhotoView whose title bar slides out of view and
 * back. The path comes from the FILE_PATH extra, and an empty path shows a toast and closes the
 * screen before any view setup. A zoom or pan changes the view matrix and calls hideTitleAnim,
 * while a tap on the image or the background calls showTitleAnim. Both methods move the title by
 * animating the top margin held in the shared paramsTitle. The right title button, tagged
 * RIGHT_TAG, goes through onTitleClicked to saveImage, which adds the file to the media store.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chatuidemo.widget.photoview.PhotoView;
import com.easemob.chatuidemo.widget.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.config.JzhConstants;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.io.File;

public class ViewImageActivity extends BaseActivity {

    public static final String FILE_PATH = "file_path";
    /**
     * Tag given to the save button in onCreate and matched in onTitleClicked. Any other tag is
     * passed to the superclass.
     */
    private final int RIGHT_TAG = 101;

    private PhotoView dragImageView;

    /**
     * Taken from the display metrics and used as the bound when the image is decoded.
     */
    private int window_width, window_height;// 屏幕宽高
    private int state_height;// 状态栏的高度

    private RelativeLayout rlRoot;

    private ValueAnimator animShow, animHide;
    private String filePath;
    private View viewTitle;
    /**
     * Distance the title travels. Hidden means a top margin of minus this value.
     */
    private float titleHeight;
    /**
     * Looked up once, on first use, and cast to RelativeLayout.LayoutParams, so the title must sit
     * inside a RelativeLayout.
     */
    private RelativeLayout.LayoutParams paramsTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_image);
        enableBackButton();
        setTitle("查看大图");
        TextView tv = new TextView(this);
        tv.setTextColor(0xFFFFFFFF);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.LargeTextSize));
        tv.setText("保存");
        addRightTitleButton(tv, RIGHT_TAG);
        viewTitle = titleBar.getRootView();
        titleHeight = getResources().getDimension(R.dimen.title_height);
        filePath=getIntent().getStringExtra(FILE_PATH);
        // finish does not end onCreate, so the else branch is what skips the view setup for a
        // missing path.
        if(StringUtil.isNullOrEmpty(filePath)){
            Toast.makeText(this, "找不到图片资源", Toast.LENGTH_LONG).show();
            finish();
        }else {
            final DisplayMetrics dm = getResources().getDisplayMetrics();
            window_width = dm.widthPixels;// 得到宽度
            window_height = dm.heightPixels;// 得到高度

            rlRoot = (RelativeLayout) findViewById(R.id.rl_root);
            rlRoot.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showTitleAnim();
                }
            });

            dragImageView = (PhotoView) findViewById(R.id.div_main);

            dragImageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showTitleAnim();
                }
            });

            dragImageView.setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {

                @Override
                public void onMatrixChanged(RectF rect) {
                    hideTitleAnim();
                }
            });
            // The decode is limited to the screen size to keep large images within memory. A
            // failed load closes the viewer; a null bitmap on completion leaves the view as it is.
            // A plain local path (as the message editor passes) is loaded as a file:// URI.
            ImageLoader.getInstance().displayImage(filePath.contains("://") ? filePath : "file://" + filePath, new ImageViewAware(dragImageView), null, new ImageSize(window_width, window_height), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String arg0, View arg1) {
                }

                @Override
                public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
                    Toast.makeText(ViewImageActivity.this, "找不到图片资源", Toast.LENGTH_LONG).show();
                    finish();
                }

                @Override
                public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
                    if (arg2 != null) {
                        dragImageView.setImageBitmap(arg2);
                    }
                }

                @Override
                public void onLoadingCancelled(String arg0, View arg1) {
                }
            }, null);
            // Starts the slide-out right after the load is requested. It runs only while the
            // title's top margin is 0 or more.
            hideTitleAnim();
        }
    }

    @Override
    public void onTitleClicked(View view, int tagId) {
        switch (tagId) {
            case RIGHT_TAG:
                saveImage();
                break;
            default:
                super.onTitleClicked(view, tagId);
                break;
        }
    }

    /**
     * Decodes a raw resource as RGB_565, which uses 2 bytes per pixel instead of 4 for ARGB_8888,
     * so a 1000x1000 image needs about 2 MB instead of 4 MB. The purgeable flags let the system
     * reclaim the pixel memory.
     */
    public static Bitmap ReadBitmapById(Context context, int resId) {
        java.io.InputStream is = null;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // 获取资源图片
        is = context.getResources().openRawResource(resId);
        return BitmapFactory.decodeStream(is, null, opt);
    }

    /**
     * Animates the top margin from minus titleHeight to 0 over 200 ms. With a 48 px title, the
     * margin steps from -48 to 0, and each frame reapplies the layout params.
     */
    private void showTitleAnim(){
        if(paramsTitle==null){
            paramsTitle=(RelativeLayout.LayoutParams)viewTitle.getLayoutParams();
        }
        if(animShow==null){
            PropertyValuesHolder holderTop = PropertyValuesHolder.ofFloat(
                    "margin_top", -titleHeight, 0f);
            animShow = ValueAnimator.ofPropertyValuesHolder(holderTop)
                    .setDuration(200);
            animShow.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // "margin_top" is only the key for the animated value, read back here. No
                    // property on the view is set by that name.
                    float marginTop = (Float) valueAnimator.getAnimatedValue("margin_top");
                    paramsTitle.topMargin = (int) marginTop;
                    viewTitle.setLayoutParams(paramsTitle);
                }
            });
        }
        // Starts only when the title is hidden, that is with a negative margin, and this animation
        // is not already running. Repeated taps therefore do not restart it.
        if((!animShow.isRunning())&&paramsTitle.topMargin<0) {
            animShow.start();
        }
    }
    /**
     * The reverse of showTitleAnim: the margin moves from 0 to minus titleHeight over 200 ms.
     */
    private void hideTitleAnim(){
        if(paramsTitle==null){
            paramsTitle=(RelativeLayout.LayoutParams)viewTitle.getLayoutParams();
        }

        if(animHide==null){
            PropertyValuesHolder holderTop = PropertyValuesHolder.ofFloat(
                    "margin_top", 0f, -titleHeight);
            animHide = ValueAnimator.ofPropertyValuesHolder(holderTop)
                    .setDuration(200);
            animHide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float marginTop = (Float) valueAnimator.getAnimatedValue("margin_top");
                    paramsTitle.topMargin = (int) marginTop;
                    viewTitle.setLayoutParams(paramsTitle);
                }
            });
        }
        // Starts only when the title is fully or partly showing, that is with a margin of 0 or
        // more, so frequent matrix changes during a pinch do not restart it.
        if((!animHide.isRunning())&&paramsTitle.topMargin>=0) {
            animHide.start();
        }
    }

    /**
     * Runs only while external storage is mounted. It inserts a media store row that points DATA
     * at the viewed file, with the file's name, size and modified time. The MIME type is always
     * written as image/png.
     */
    private void saveImage() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 检查sdcard是否存在
            File path = new File(filePath);
            ContentValues values = new ContentValues(5);
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, path.getName());
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.ImageColumns.SIZE, path.length());
            values.put(MediaStore.Images.ImageColumns.DATA, filePath);
            values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, path.lastModified());
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // Scans the app's image directory, not the single file, so that the media scanner
            // picks up the entry.
            MediaScannerConnection.scanFile(this, new String[]{JzhConstants.imgDir.getAbsolutePath()}, null, null);
            Toast.makeText(this, "已保存至图库", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "请插入SD卡", Toast.LENGTH_LONG).show();
        }
    }
}
