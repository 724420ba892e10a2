/*
 * Reads a picture location, a unique id and an edit/preview status from the launching intent. It
 * loads the picture over the network through ImageManager, or decodes it from a local file, and
 * hands it to GraffitiView. In edit mode the title bar gets a 完成 button and the undo/clear tools
 * are shown, and save() writes the result and reports back through setResult. UploadManager is the
 * state shared between opens: it holds the strokes of the current task and the directory pictures
 * are written into.
 */
package com.elbevio.jazhanghui.teacher.correct.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.correct.presenter.controller.GraffitiController;
import com.elbevio.jazhanghui.teacher.correct.presenter.manager.ImageManager;
import com.elbevio.jazhanghui.teacher.correct.presenter.manager.UploadManager;
import com.elbevio.jazhanghui.teacher.correct.view.AndroidDisplay;
import com.elbevio.jazhanghui.teacher.correct.view.ViewState;
import com.elbevio.jazhanghui.teacher.correct.view.custom.GraffitiView;
import com.elbevio.jazhanghui.teacher.correct.view.custom.StatusView;
import com.elbevio.jazhanghui.teacher.correct.view.custom.TitleBar;
import com.elbevio.jazhanghui.teacher.utils.BitmapUtil;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 涂鸦: shows the picture of a task (extra image_path, a URL or a local file) and, in the edit
 * status, lets the teacher draw on it. "完成" saves the drawn picture as unique_id + ".jpg" in the
 * correcting directory, keeps the strokes in UploadManager and returns RESULT_OK with
 * file_save_path; with every stroke removed it returns GRAFFITI_CLEAR instead. Back returns
 * nothing.
 */
public class GraffitiActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar mTitleBar;
    private StatusView mStatusView;
    private GraffitiView mGraffitiView;
    private View mToolsLayout;

    /**
     * mUniqueId names the saved file. mEditable is true only when the intent status equals
     * STATUS_EDIT, and a missing status counts as preview.
     */
    private String mUniqueId;
    private boolean mEditable;

    @Override
    public int setLayoutId() {
        return R.layout.activity_graffiti;
    }

    @Override
    public void initListener() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mStatusView = (StatusView) findViewById(R.id.status_view);
        mGraffitiView = (GraffitiView) findViewById(R.id.gv_graffiti);
        mToolsLayout = findViewById(R.id.ll_graffiti_tools);
        TextView undoTv = (TextView) findViewById(R.id.tv_graffiti_undo);
        TextView clearTv = (TextView) findViewById(R.id.tv_graffiti_clear);
        undoTv.setOnClickListener(this);
        clearTv.setOnClickListener(this);
    }

    @Override
    public void initOthers() {
        Intent intent = getIntent();
        String imagePath = intent.getStringExtra(GraffitiController.IMAGE_PATH);
        mUniqueId = intent.getStringExtra(GraffitiController.UNIQUE_ID);
        mEditable = intent.getIntExtra(GraffitiController.IMAGE_STATUS, GraffitiController.STATUS_PREVIEW)
                == GraffitiController.STATUS_EDIT;

        // One callback serves both modes; function() can only be reached in edit mode, because
        // preview hides the function button.
        TitleBar.Onclick onclick = new TitleBar.Onclick() {
            @Override
            public void back() {
                finish();
            }

            @Override
            public void function() {
                save();
            }
        };
        if (mEditable) {
            mTitleBar.init(true, "批改", TitleBar.FUNCTION_TYPE.FUNCTION_TEXT, "完成", onclick);
            mToolsLayout.setVisibility(View.VISIBLE);
        } else {
            mTitleBar.init(true, "查看图片", TitleBar.FUNCTION_TYPE.FUNCTION_GONE, null, onclick);
            mToolsLayout.setVisibility(View.GONE);
        }

        // Without a path the error state is shown and nothing loads; the title bar is already set
        // up, so back still works.
        if (TextUtils.isEmpty(imagePath)) {
            changePageStatus(ViewState.ERROR);
            return;
        }
        changePageStatus(ViewState.LOADING);
        // A path that starts with http after trimming is fetched through ImageManager; anything
        // else is treated as a local file path.
        if (imagePath.trim().startsWith("http")) {
            ImageManager.getInstance().getBitmap(imagePath.trim(), new ImageManager.ImageCallBack() {
                @Override
                public void onResourceReady(Bitmap bitmap) {
                    showBitmap(bitmap);
                }

                @Override
                public void onLoadFailed(Exception e) {
                    // The load can finish after the activity began finishing, so the error is
                    // shown only while it is still alive.
                    if (!isFinishing()) {
                        changePageStatus(ViewState.ERROR);
                    }
                }
            });
        } else {
            Bitmap bitmap = null;
            try {
                // The local file is decoded with the screen width and height as its target size.
                // An OutOfMemoryError leaves bitmap null.
                bitmap = BitmapUtil.compressBitmapSize(imagePath, DensityUtil.getWidth(), DensityUtil.getHeight());
            } catch (OutOfMemoryError e) {
                // shown as a load error below
            }
            showBitmap(bitmap);
        }
    }

    private void showBitmap(Bitmap bitmap) {
        // Both load paths end here. A result that arrives after finish() started is dropped, and a
        // null bitmap becomes the error state.
        if (isFinishing()) {
            return;
        }
        if (bitmap == null) {
            changePageStatus(ViewState.ERROR);
            return;
        }
        mGraffitiView.setBitmap(bitmap);
        // Editability is set only once a picture is present; GraffitiView ignores touches without
        // a picture anyway.
        mGraffitiView.setEditable(mEditable);
        if (mEditable) {
            // Strokes drawn earlier on this task's picture can be edited again.
            mGraffitiView.setPaths(UploadManager.getInstance().getGraffitiPath());
        }
        changePageStatus(ViewState.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_graffiti_undo:
                mGraffitiView.undo();
                break;
            case R.id.tv_graffiti_clear:
                mGraffitiView.clear();
                break;
            default:
                break;
        }
    }

    private void save() {
        // No picture was loaded, so there is nothing to save and the activity closes without
        // setting a result.
        if (mGraffitiView.getBitmap() == null) {
            finish();
            return;
        }
        // With every stroke undone or cleared, the stored strokes are dropped and GRAFFITI_CLEAR
        // tells the caller the earlier drawing is gone; no file is returned.
        if (mGraffitiView.getPaths().isEmpty()) {
            UploadManager.getInstance().clearGraffitiPath();
            setResult(AndroidDisplay.ResultCode.GRAFFITI_CLEAR);
            finish();
            return;
        }
        String dir = UploadManager.getInstance().getCurrentCorrectSavePath();
        // An empty save directory shows a server-error toast and closes without a result.
        if (TextUtils.isEmpty(dir)) {
            DialogUtils.myToast("服务器异常");
            finish();
            return;
        }
        // The file name is the unique id plus .jpg, so saving the same task again overwrites the
        // earlier picture.
        File file = new File(dir, mUniqueId + ".jpg");
        OutputStream out = null;
        try {
            // createResultBitmap copies the full-size picture and can run out of memory.
            // Exceptions and OutOfMemoryError both show a toast and return without finishing, so
            // the activity stays open. The JPEG is written at quality 90.
            Bitmap result = mGraffitiView.createResultBitmap();
            out = new FileOutputStream(file);
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            DialogUtils.myToast("保存失败");
            return;
        } catch (OutOfMemoryError e) {
            DialogUtils.myToast("保存失败");
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    // nothing more to do
                }
            }
        }
        // The strokes are stored only after the file was written, so a failed save leaves
        // UploadManager's earlier strokes unchanged.
        UploadManager.getInstance().setGraffitiPath(mGraffitiView.getPaths());
        Intent data = new Intent();
        data.putExtra(GraffitiController.FILE_SAVE_PATH, file.getAbsolutePath());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void changePageStatus(ViewState viewState) {
        // Loading and error states get their own messages; GONE and every other state use the
        // defaults.
        if (viewState == ViewState.LOADING) {
            mStatusView.dispaly(viewState, "正在加载中");
        } else if (viewState == ViewState.ERROR) {
            mStatusView.dispaly(viewState, "图片加载失败了哦");
        } else {
            mStatusView.dispaly(viewState);
        }
    }
}
