/*
 * Shows a web page whose address and title come from the launching intent, inside a WebView.
 * initListener looks up the views and sets up the title bar. initOthers configures the WebView and
 * starts the load, using mWebView, so it must run after initListener has assigned it. The title
 * bar's back arrow and the system back key share one path through onBackPressed.
 */
package com.elbevio.jazhanghui.teacher.correct.view.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.correct.view.ViewState;
import com.elbevio.jazhanghui.teacher.correct.view.custom.StatusView;
import com.elbevio.jazhanghui.teacher.correct.view.custom.TitleBar;

/**
 * In-app page of the correcting module (题目详情): loads extra "url_key" under the title in extra
 * "title". Links stay inside the page; back goes back in the page history first.
 */
public class BrowserActivity extends BaseActivity {

    /**
     * Intent extra keys: callers put the page address under URL_KEY and the title text under
     * TITLE.
     */
    public static final String URL_KEY = "url_key";
    public static final String TITLE = "title";

    private WebView mWebView;
    private StatusView mStatusView;

    @Override
    public int setLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    public void initListener() {
        mWebView = (WebView) findViewById(R.id.wv_browser_content);
        mStatusView = (StatusView) findViewById(R.id.status_view);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        // The back arrow calls onBackPressed, so it follows the same page-history rule as the
        // system back key. No function button is shown, so function() is left empty.
        titleBar.init(true, getIntent().getStringExtra(TITLE), TitleBar.FUNCTION_TYPE.FUNCTION_GONE, null,
                new TitleBar.Onclick() {
                    @Override
                    public void back() {
                        onBackPressed();
                    }

                    @Override
                    public void function() {
                    }
                });
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initOthers() {
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are on so script-driven pages can run; wide viewport plus
        // overview mode zoom the page out to fit the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load the link itself instead of handing it to
                // another app.
                return false;
            }
        });

        String url = getIntent().getStringExtra(URL_KEY);
        // A missing or empty extra shows the empty state with its message and loads nothing.
        // Otherwise the status overlay is hidden and the page loads.
        if (TextUtils.isEmpty(url)) {
            changePageStatus(ViewState.NOTHING);
        } else {
            changePageStatus(ViewState.GONE);
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void changePageStatus(ViewState viewState) {
        // Only the empty state gets a custom message; every other state uses the StatusView
        // default.
        if (viewState == ViewState.NOTHING) {
            mStatusView.dispaly(viewState, "暂无题目详情");
        } else {
            mStatusView.dispaly(viewState);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before destroy() so the destroyed view is no
        // longer in the hierarchy. The null check covers a view that was already detached.
        ViewGroup parent = (ViewGroup) mWebView.getParent();
        if (parent != null) {
            parent.removeView(mWebView);
        }
        mWebView.destroy();
        super.onDestroy();
    }
}
