/*
 * Shows a single web page in a WebView under the base activity's title bar. onCreate reads the
 * title and URL extras, sets up the WebView and loads the URL, or shows the empty hint when no URL
 * is given. A WebChromeClient drives the progress bar from the load progress. Back actions from
 * the title bar and from the device first step back through the page history, and the lifecycle
 * callbacks pass pause, resume and teardown on to the WebView.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.utils.StringUtil;

/**
 * Shows one web page (learning report, headline, micro report pages) under a title bar. Extras:
 * "titleName" for the title and "webUrl" for the page.
 */
public class WebActivity extends BaseActivity {

    public static final String KEY_TITLE_NAME = "titleName";
    public static final String KEY_WEB_URL = "webUrl";

    private WebView webView;
    private ProgressBar progressBar;
    private TextView emptyTv;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        enableBackButton();
        String titleName = getIntent().getStringExtra(KEY_TITLE_NAME);
        // A missing title extra shows an empty title rather than null.
        setTitle(titleName == null ? "" : titleName);

        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.webProgressPb);
        emptyTv = (TextView) findViewById(R.id.webEmptyTv);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode lays the page out at its own viewport width and zooms
        // it out to fit the screen; user zoom stays off.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        // Links open inside this view rather than in an outside browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100, so the bar stays visible while loading (for
                // example at 45) and is hidden once it reaches 100.
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });

        String webUrl = getIntent().getStringExtra(KEY_WEB_URL);
        if (StringUtil.isNullOrEmpty(webUrl)) {
            // Nothing to load: the page area shows a hint instead of a blank view.
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            emptyTv.setVisibility(View.VISIBLE);
        } else {
            webView.loadUrl(webUrl);
        }
    }

    @Override
    public void onTitleClicked(View v, int tag) {
        // The title bar's back button steps back in the page history first; the base class handles
        // it only when there is no earlier page.
        if (tag == TAG_BACK && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onTitleClicked(v, tag);
    }

    @Override
    public void onBackPressed() {
        // Device back follows the same rule and leaves the activity only when the WebView has no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the WebView with the activity pauses what the page can pause, such as
        // animations, while the screen is hidden.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // Detached before destroy so the view tree no longer holds the destroyed WebView.
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.destroy();
        super.onDestroy();
    }
}
