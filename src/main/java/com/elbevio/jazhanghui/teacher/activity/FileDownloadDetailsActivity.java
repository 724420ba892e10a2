/*
 * Downloads a file named in the Intent extras, shows its progress and then lets the user open it
 * in an outside viewer. onCreate checks the extras in getIntentData. If they pass, checkFile looks
 * up a cache key built from url, name and size in a key-value store. An existing stored file skips
 * the download; otherwise it picks a free name in a download folder and GetServiceData fetches the
 * file with FinalHttp. Download callbacks post Messages to the main-thread handler, which moves
 * the bar. Success stores the path under the key and enables the open button; failure hides the
 * views and shows a toast.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.afinal.AjaxCallBack;
import com.loopj.android.http.afinal.FinalHttp;
import com.elbevio.jazhanghui.teacher.bitmap.FileManager;
import com.elbevio.jazhanghui.teacher.dataCache.OrmDBHelper;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.UMengStatisHelper;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * 文件详情下载页面
 * 
 */
public class FileDownloadDetailsActivity extends BaseActionBarActivity implements View.OnClickListener {
    /**
     * Extra keys a caller sets before starting this screen; URL and FILE_TYPE must be present, and
     * FILE_NAME must contain a dot or the screen goes to the failed state.
     */
    public final static String URL = "url";
    public final static String FILE_NAME = "fileName";
    public final static String FILE_SIZE = "fileSize";
    public final static String FILE_TYPE="fileType";
    private ImageView btnBack;
    private ImageView fileIma;
    private Context context = this;
    private TextView title;
    private TextView pbNowSumer;
    private ProgressBar pb;
    private TextView fileNoData;
    private Button btnOpen;
    private String url;
    private File file;
    private String fileName;
    private String dowaloadFileType;
    /**
     * Folder name passed to FileManager.getDir; new downloads are saved there.
     */
    private final String FILE_DETAILS_PATH = "file_details_path";
    /**
     * Message code for progress updates; code 3 is posted when there is no network.
     */
    private final int UPDATE_INDEX = 0;
    private final String URLFAILE = "The target server failed to respond";
    /**
     * Sentinel compared in downloadFaile to pick the network-failure toast instead of the generic
     * one.
     */
    private final String HTTPERROR = "unknownHostException：can't resolve host";
    private int intentType;
    /**
     * Codes carried in the FILE_TYPE extra; only 1 to 3 pick an icon, while 0 or any other value
     * makes getIntentData fail.
     */
    public enum FileType{
        none(0),
        pdf(1),
        word(2),
        excel(3);

        FileType(int fileType){
            this.fileType=fileType;
        }
        public int fileType;
    }
    private String cacheFileKey;
    /**
     * Created on the main thread, so download callbacks change the views only through Messages
     * handled here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case UPDATE_INDEX:
                Object[] obj = (Object[]) msg.obj;
                long count = (Long) obj[0];
                long max = (Long) obj[1];
                // Percentage from bytes so far and total, e.g. 512000 of 1024000 gives 50.
                int i = Integer.valueOf(100 * count / max + "");// 进度百分比
                pb.setProgress(i);
                // Sizes are shown as whole kilobytes, so 512000 bytes reads as 500k.
                pbNowSumer.setText("正在下载...  (" + count / 1024 + "k/" + max / 1024 + "k)");
                break;
            case 3:
                downloadFaile(HTTPERROR);
                break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_doload_details);
        hidenActionBar();
        initView();
        // The cache check and the download start only when every extra passed; otherwise the
        // failed view is shown at once.
        if (getIntentData()) {
            checkFile();
        } else {
            downloadFaile(URLFAILE);
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        title = (TextView) findViewById(R.id.file_title);
        pb = (ProgressBar) findViewById(R.id.file_progressBar);
        pbNowSumer = (TextView) findViewById(R.id.file_prompt);
        fileNoData = (TextView) findViewById(R.id.file_no_data);
        btnOpen = (Button) findViewById(R.id.file_open);
        // The open button stays inert until downloadSuccess attaches this activity as its
        // listener.
        btnOpen.setOnClickListener(null);
        btnBack = (ImageView) findViewById(R.id.file_btn_back);
        fileIma = (ImageView) findViewById(R.id.file_ima);
        btnBack.setOnClickListener(this);
    }

    /**
     * 获取intent传过来的数据
     * 
     * @return 是否获取数据成功
     */
    private boolean getIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return false;
        }else {
            url = intent.getStringExtra(URL);
            if (StringUtil.isNullOrEmpty(url)) {
                return false;
            }
        }
        intentType = intent.getIntExtra(FILE_TYPE, 0);
        fileName = intent.getStringExtra(FILE_NAME);
        // The extension keeps its dot, e.g. "plan.pdf" gives ".pdf"; a null name or a name with no
        // dot rejects the intent.
        int dotIndex = fileName == null ? -1 : fileName.lastIndexOf(".");
        dowaloadFileType = (dotIndex == -1) ? null : fileName.substring(dotIndex);
        if (StringUtil.isNullOrEmpty(dowaloadFileType)) {
            return false;
        }
        title.setText(StringUtil.isNullOrEmpty(fileName) ? "文件名称" : fileName);
        // The type code chooses the icon; 0 or a code above 3 returns false and so shows the
        // failed view.
        if(intentType== FileType.none.fileType){
            return false;
        }
        if(intentType==(FileType.pdf.fileType)){
            fileIma.setBackgroundResource(R.drawable.ic_pdf);
        }else if(intentType==(FileType.word.fileType)){
            fileIma.setBackgroundResource(R.drawable.ic_word);
        }else if(intentType==(FileType.excel.fileType)){
            fileIma.setBackgroundResource(R.drawable.ic_excel);
        }else {
            return false;
        }
        return true;
    }

    /**
     * 获取服务器数据，下载文件
     */
    private void GetServiceData() {
        // With no network it posts code 3, so the handler calls downloadFaile(HTTPERROR) and the
        // network toast appears.
        if (!CommonUtils.isNetWorkAvaiable(context)) {
            Message msg = Message.obtain();
            msg.what = 3;
            handler.sendMessage(msg);
            return;
        }
        FinalHttp fh = new FinalHttp();
        fh.configRequestExecutionRetryCount(2);
        // file was set by checkFile before this call, so the download writes to the name chosen
        // there.
        fh.download(url, file.getAbsolutePath(), new AjaxCallBack<File>() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onLoading(long count, long current) {
                // The callback gives the total first and the bytes so far second; they are swapped
                // into setProgress's (count, max) order.
                setProgress(current, count);
            }

            @Override
            public void onSuccess(File t) {
                // Storing the path under cacheFileKey lets a later visit with the same url, name
                // and size skip the download.
                OrmDBHelper.getHelper().getKvStoreDao().put(cacheFileKey, t.getAbsolutePath());
                // The UI switches to the success state after a 500 ms delay.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        downloadSuccess();
                    }
                }, 500);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // Any message other than HTTPERROR leads to the generic toast; a null message
                // leads to the network toast.
                downloadFaile(strMsg);
            }
        });

    }

    /**
     * 设置进度
     * 
     * @param count
     *            当前下载的字节长度
     * @param max
     *            文件总长度
     */
    private void setProgress(long count, long max) {
        // The values are packed as Longs in an array because the handler casts obj to Object[] and
        // each item to Long.
        Message msg = Message.obtain();
        Long[] obj = new Long[] { count, max };
        msg.obj = obj;
        msg.what = UPDATE_INDEX;
        handler.sendMessage(msg);
    }

    /**
     * 下载成功后的界面计划
     */
    private void downloadSuccess() {
        pb.setVisibility(View.GONE);
        pbNowSumer.setText("下载成功!");
        // Only from here on do clicks on file_open reach onClick.
        btnOpen.setBackgroundColor(getResources().getColor(R.color.bg_button_color));
        btnOpen.setOnClickListener(this);
    }

    /**
     * 下载失败
     */
    private void downloadFaile(String error) {
        // Every download view is hidden and only the no-data view stays; this screen offers no
        // retry.
        title.setVisibility(View.GONE);
        pb.setVisibility(View.GONE);
        pbNowSumer.setVisibility(View.GONE);
        btnOpen.setVisibility(View.GONE);
        fileIma.setVisibility(View.GONE);
        fileNoData.setVisibility(View.VISIBLE);
        if (error != null) {
            if (error.equals(HTTPERROR)) {
                Toast.makeText(context, "网络连接失败，请稍后再试", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "系统开小差，请稍后再试", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(context, "网络连接失败，请稍后再试", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * 点击事件的监听者
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // 返回按钮
        case R.id.file_btn_back:
            finish();
            break;
        // 打开文件
        case R.id.file_open:
            // context is this activity itself, so the cast holds.
            openFile(file, (Activity) context);
            break;
        }
    }

    public void finish() {
        super.finish();
    }

    /**
     * 检查文件是否已经下载过了
     */
    private void checkFile() {
        if (StringUtil.isNullOrEmpty(fileName)) {
            fileName = CommonUtils.getMD5Str(url);
        }
        String fileSize = getIntent().getStringExtra(FILE_SIZE);
        // The key joins url, name and size as strings, e.g. "u", "a.pdf", "120" give "ua.pdf120";
        // a missing size extra adds "null".
        cacheFileKey = url + fileName + fileSize;
        Object keyValue = OrmDBHelper.getHelper().getKvStoreDao().get(cacheFileKey);
        if (null == keyValue || !(keyValue instanceof String)) {
            File fileDir = FileManager.getDir(FILE_DETAILS_PATH);
            file = new File(fileDir, fileName);
            // Loops while a file with the same name already sits in the folder, so the new
            // download gets a fresh name.
            while (fileNameFromDir(file, fileDir, fileSize)) {
                // Each pass inserts "(1)" before the extension: "a.pdf" becomes "a(1).pdf", then
                // "a(1)(1).pdf".
                fileName = fileName.substring(0, fileName.lastIndexOf(".")) + "(1)" + fileName.substring(fileName.lastIndexOf("."));
                file = new File(fileDir, fileName);
            }
            GetServiceData();
        } else {
            // If the cached file is gone, it is downloaded again to that same path, because file
            // already points there.
            file = new File((String) keyValue);;
            if (file == null || !file.exists()) {
                GetServiceData();
            } else {
                downloadSuccess();
            }
        }
    }

    /**
     * 获取文件名称
     * 
     * @param file
     *            要判断的文件
     * @param fileDir
     *            存放的文件夹
     * @param fileSize
     *            该文件的大小
     * @return 文件名是否在这文件夹中有相同的
     */
    private boolean fileNameFromDir(File file, File fileDir, String fileSize) {
        // A missing folder or a null argument counts as "no clash", so the renaming loop in
        // checkFile stops at once.
        if (null == file || null == fileDir || !fileDir.exists() || !fileDir.isDirectory()) {
            return false;
        }
        try {
            // The parent path must equal the folder's canonical path; otherwise the name is
            // treated as free without listing the folder.
            if (!file.getParent().equals(fileDir.getCanonicalPath())) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        String oldFileName = file.getName();
        File[] files = fileDir.listFiles();
        for (File fileToBeCompared : files) {
            // A match needs only the same name, whatever its length.
            if (fileToBeCompared.getName().equals(oldFileName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the file with ACTION_VIEW and a MIME type taken from its extension; if no app accepts
     * the Intent, a toast is shown.
     */
    public void openFile(File file, Activity activity) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);

        String type = getMIMEType(file);
        intent.setDataAndType(Uri.fromFile(file), type);

        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "很抱歉，没有打开此类文件的第三方应用", Toast.LENGTH_SHORT).show();
        }
    }

    public String getMIMEType(File file) {

        String fName = file.getName();

        // 获取文件的后缀名
        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase(Locale.ENGLISH);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);

    }

    /**
     * Sends one analytics key for each type code from 0 to 3; other codes send nothing.
     */
    private void dataErrorStatistics() {
        if (intentType == FileType.none.fileType) {
            UMengStatisHelper.statisticsByKey(this, "xes_s_click_file_none_count");
        } else if (intentType == FileType.pdf.fileType) {
            UMengStatisHelper.statisticsByKey(this, "xes_s_click_file_pdf_error_count");
        } else if (intentType == FileType.word.fileType) {
            UMengStatisHelper.statisticsByKey(this, "xes_s_click_file_word_count");
        } else if (intentType == FileType.excel.fileType) {
            UMengStatisHelper.statisticsByKey(this, "xes_s_click_file_excel_count");
        }
    }
}
