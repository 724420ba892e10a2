/*
 * Shows a web page whose address arrives in the starting intent, inside an in-app WebView with its
 * own title bar, progress bar and back button. onCreate binds the views first. getIntentData then
 * reads and normalizes the address, sets the title and records a click statistic. showWebView runs
 * only when that step succeeds; otherwise a no-data text replaces the WebView. The isFromOutside
 * flag decides whether the title comes from the intent or from the page itself. Links open in the
 * same view, except those starting with "native", and Back walks the page history before closing
 * the screen.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.UMengStatisHelper;

/**
 * @Title IMWebViewActivity.java
 * @Package com.elbevio.jazhanghui.teacher.activity
 * @Description:聊天界面跳转外部链接
 */

public class IMWebViewActivity extends BaseActionBarActivity implements
        View.OnClickListener {

    /**
     * Intent extra keys the caller uses to pass the page address and the title shown above it.
     */
    public static final String WEB_URL = "webUrl";
    public static final String WEB_NAME = "webName";
    private WebView imWeb;
    private String webUrl;
    private String webName;
    private ImageView titleBack;
    private TextView titleName, webNoData;
    private boolean isFromOutside;
    private ProgressBar pb;
    /**
     * Links beginning with this prefix are not loaded; tapping one only shows a toast.
     */
    public static final String STU_INTENT_HEADER = "native";
    /**
     * Intent extra flag: when true, the title bar follows the page's own title instead of the
     * webName extra.
     */
    public static final String IS_FROM_OUTSIDE = "is_from_outside";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_webview);
        hidenActionBar();
        initView();

        // initView must run first, because getIntentData writes into titleName and showNoData and
        // showWebView use the views it binds.
        if (getIntentData()) {
            showWebView();
        } else {
            showNoData();
        }

    }

    // 初始化控件
    private void initView() {
        titleBack = (ImageView) findViewById(R.id.im_web_btn_back);
        titleBack.setOnClickListener(this);
        titleName = (TextView) findViewById(R.id.im_web_title_name);
        imWeb = (WebView) findViewById(R.id.im_web_view);
        imWeb.setVisibility(View.VISIBLE);
        webNoData = (TextView) findViewById(R.id.im_web_no_data);
        webNoData.setVisibility(View.GONE);
        pb = (ProgressBar) findViewById(R.id.im_web_progressBar);
    }

    // 获取意图携带的数据
    private boolean getIntentData() {
        boolean bool = false;
        Intent i = getIntent();
        if (i != null) {
            webUrl = i.getStringExtra(WEB_URL);
            webName = i.getStringExtra(WEB_NAME);
            if (webUrl != null && !webUrl.startsWith("http")) {
                webUrl = "http://" + webUrl;
            }
            isFromOutside = i.getBooleanExtra(IS_FROM_OUTSIDE, false);
            // Both an empty address and one the validity check rejects make this return false, so
            // no statistic is recorded and onCreate shows the no-data view.
            if (!StringUtil.isNullOrEmpty(webUrl) && StringUtil.isValidUrl(webUrl)) {
                // For outside links the title is left blank here and filled later by
                // onReceivedTitle.
                if (!isFromOutside) {
                    if (StringUtil.isNullOrEmpty(webName)) {
                        titleName.setText("");
                    } else {
                        titleName.setText(webName);
                    }
                }
                // 统计链接点击次数
                dataStatistics();
                bool = true;
            }
        }
        return bool;
    }

    // 无数据显示
    private void showNoData() {
        imWeb.setVisibility(View.GONE);
        webNoData.setVisibility(View.VISIBLE);
        // Counts the case where there was no usable address under its own statistics key.
        UMengStatisHelper.statisticsByKey(IMWebViewActivity.this, "xes_s_click_web_url_none_count");
    }

    // 显示网页内容
    @SuppressLint("SetJavaScriptEnabled")
    private void showWebView() {
        // 加载网页设置
        WebSettings settings = imWeb.getSettings();
        settings.setUseWideViewPort(true);// 设置WebView使用宽视口
        settings.setLoadWithOverviewMode(true);// 设置WebView是否使用预览模式加载界面。
        settings.setAllowFileAccess(true); // 设置允许访问文件数据
        settings.setSupportZoom(true); // 支持缩放
        settings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置支持DOM SotrageAPI
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        imWeb.requestFocus();
        imWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100. At 100 the bar is hidden, and a later navigation
                // makes it visible again before its value is updated.
                if (newProgress == 100) {
                    // 网页加载完成
                    pb.setVisibility(View.GONE);
                } else {
                    // 加载中
                    if (pb.getVisibility() == View.GONE)
                        pb.setVisibility(View.VISIBLE);
                    pb.setProgress(newProgress);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                    JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Only outside links take the page title; internal links keep the name passed in
                // the intent.
                if (isFromOutside) {
                    titleName.setText(title);
                }

            }

        });

        // 设置在当前webView对象进行跳转
        imWeb.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode,
                    String description, String failingUrl) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith(STU_INTENT_HEADER)) {
                    view.loadUrl(url);
                } else {
                    Toast.makeText(IMWebViewActivity.this,
                            "学员才能进行此操作哦！", Toast.LENGTH_LONG).show();
                }
                return true;
            }

        });

        // webUrl is non-null here because showWebView runs only after getIntentData accepted it.
        imWeb.loadUrl(webUrl);
    }

    // 数据统计
    private void dataStatistics() {
        // Records whether the link came from outside or from inside the app, under separate
        // statistics keys.
        if (isFromOutside) {
            UMengStatisHelper.statisticsByKey(IMWebViewActivity.this, "xes_s_click_web_url_outside_count");
        } else {
            UMengStatisHelper.statisticsByKey(IMWebViewActivity.this, "xes_s_click_web_url_internal_count");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.im_web_btn_back:
            finish();
            break;

        default:
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history and consumes the key; only when there is
        // no page to return to does it reach the activity and close it.
        if (keyCode == KeyEvent.KEYCODE_BACK && imWeb.canGoBack()) {
            imWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removes the WebView from its parent before destroying it, then lets the activity finish
        // its own teardown.
        ViewGroup parent = (ViewGroup) imWeb.getParent();
        parent.removeView(imWeb);
        imWeb.destroy();
        super.onDestroy();
    }

}
