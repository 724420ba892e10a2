/*
 * Hosts a WebView that loads the URL passed under URL_KEY, with JavaScript and zoom support on and
 * cookies accepted, and ties the view's life to the activity's. Back presses walk the page history
 * before closing. onPause and onResume pause and resume timers and call WebView methods by name;
 * onStop blanks the page when finishing, and onDestroy detaches and destroys the view.
 * MyWebViewClient keeps a trimmed copy of each starting URL in curUrl, shows a bundled error page
 * when the main page fails, and sets isLoadfinish, which gates the share title button.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WebViewActivity extends BaseActivity implements DownloadListener
{

    public static final String URL_KEY = "url";
    /**
     * Title-bar tag handled in onTitleClicked; clicks with it are dropped until a page has
     * finished loading.
     */
    protected final static int TAG_SHARE = 301;
    protected WebView webView;
    /**
     * URL of the page being loaded, set in onPageStarted, with the csk and platform query pairs
     * cut out for one specific host.
     */
    protected String curUrl;
    protected String imageUrl;

    protected int fromIndex = 0;
    protected long shareToUser = 0;
    protected Boolean isGroup = false;
    protected Dialog numberDialog;
    protected boolean isLoadfinish = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        updateNavigationBar();
        new ProgressBar(WebViewActivity.this, null, android.R.attr.progressBarStyleSmallInverse);
        webView = (WebView) findViewById(R.id.webview);
        WebSettings setting = webView.getSettings();
        setting.setSupportZoom(true);
        // 设置放大插件
        setting.setBuiltInZoomControls(false);
        setting.setUseWideViewPort(false);
        setting.setJavaScriptEnabled(true);
        setting.setTextSize(WebSettings.TextSize.NORMAL);
        webView.setDownloadListener(this);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        // Registers the interface object for page scripts under the JavaScript name Android.
        webView.addJavascriptInterface(new JavaScriptInterface(this), "Android");
        CookieManager.getInstance().setAcceptCookie(true);

        String url = getIntent().getStringExtra(URL_KEY);

        // Nothing is loaded when the extra is missing or empty.
        if (!StringUtil.isNullOrEmpty(url)) loadUrl(url);
    }

    protected void loadUrl(String url)
    {
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed()
    {
        // Back steps through the WebView's history first; the activity only finishes when no
        // earlier page remains.
        if (webView.canGoBack())
        {
            webView.goBack();
        }
        else
        {
            finish();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // pauseTimers applies to JavaScript timers of every WebView in the process, so onResume
        // has to resume them again.
        webView.pauseTimers();
        callHiddenWebViewMethod("onPause");
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        webView.resumeTimers();
        callHiddenWebViewMethod("onResume");
    }

    @Override
    public void onStop()
    {
        if (isFinishing())
        {
            // Only when the activity is really closing is the page replaced with about:blank,
            // before onDestroy tears the view down.
            webView.loadUrl("about:blank");
        }
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        // The WebView is removed from its parent before destroy, so the destroyed view is no
        // longer part of the layout.
        ViewGroup vg = (ViewGroup) webView.getParent();
        vg.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onTitleClicked(View v, int tag)
    {
        switch (tag)
        {
            case TAG_SHARE:
                // Before the first page finishes, a share click is swallowed; once loaded it falls
                // through to default and the base class handles the tag.
                if (!isLoadfinish)
                {
                    break;
                }

            default:
                super.onTitleClicked(v, tag);
                break;
        }
    }

    /**
     * Scrolls the WebView from fromY to toY over 750 ms on an accelerate-decelerate curve,
     * reposting itself on the handler until currentY reaches toY. The first run only records
     * startTime and leaves currentY at -1, so it reposts unless the target is -1.
     */
    final class SmoothScrollRunnable implements Runnable
    {
        static final int ANIMATION_DURATION_MS = 750;
        /**
         * Integer division gives 16, used as the repost delay in milliseconds.
         */
        static final int ANIMATION_FPS = 1000 / 60;

        private final Interpolator interpolator;
        private final int scrollToY;
        private final int scrollFromY;
        private final Handler handler;

        private boolean continueRunning = true;
        private long startTime = -1;
        private int currentY = -1;

        public SmoothScrollRunnable(Handler handler, int fromY, int toY)
        {
            this.handler = handler;
            this.scrollFromY = fromY;
            this.scrollToY = toY;
            this.interpolator = new AccelerateDecelerateInterpolator();
        }

        @Override
        public void run()
        {

            /**
             * Only set startTime if this is the first time we're starting,
             * else actually calculate the Y delta
             */
            if (startTime == -1)
            {
                startTime = System.currentTimeMillis();
            }
            else
            {

                /**
                 * Elapsed time is normalized to the range 0..1000 in long
                 */
                long normalizedTime = (1000 * (System.currentTimeMillis() - startTime)) / ANIMATION_DURATION_MS;
                // Example: from 0 to 500 with 375 ms elapsed gives 500, interpolation 0.5, deltaY
                // -250 and currentY 250. At 750 ms or later the value clamps to 1000,
                // interpolation is 1, currentY equals scrollToY and the loop ends.
                normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

                final int deltaY = Math.round((scrollFromY - scrollToY)
                        * interpolator.getInterpolation(normalizedTime / 1000f));
                currentY = scrollFromY - deltaY;
                webView.scrollTo(0, currentY);
            }

            // If we're not at the target Y, keep going...
            if (scrollToY != currentY)
            {
                handler.postDelayed(this, ANIMATION_FPS);
            }
        }
    }

    private final class MyWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Every URL, empty or not, returns false, so the WebView loads links itself.
            if (StringUtil.isNullOrEmpty(url))
                return false;

            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            handleDone();
            String originalUrl = view.getOriginalUrl();
            // Only errors on the main page (failing URL equal to the original URL, or either one
            // null) load the bundled error page; failed sub-resources leave the page as it is.
            if (originalUrl == null || failingUrl == null || originalUrl.equals(failingUrl))
            {
                final String errorPath = "file:///android_asset/error.html";
                webView.loadUrl(errorPath);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            // curUrl holds the raw URL first, so if parsing throws, for instance when getHost
            // returns null, the empty catch keeps that raw value.
            curUrl = url;
            try
            {
                String tmp = curUrl;
                Uri uri = Uri.parse(tmp);
                if (uri.getHost().equals("www.zhisland.com"))
                {
                    String csk = uri.getQueryParameter("csk");
                    if (!StringUtil.isNullOrEmpty(csk))
                    {
                        // Only the key=value text is removed and the separators stay: /p?csk=1&x=2
                        // becomes /p?&x=2.
                        tmp = tmp.replace("csk=" + csk, "");
                    }
                    String plat = uri.getQueryParameter("platform");
                    if (!StringUtil.isNullOrEmpty(plat))
                    {
                        tmp = tmp.replace("platform=" + plat, "");
                    }
                }
                curUrl = tmp;
            }
            catch (Exception e)
            {
            }

        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            handleDone();
            webViewLoadFinished();
            // The flag is set after webViewLoadFinished, so that hook still sees the previous
            // value while it runs.
            isLoadfinish = true;
        }

        private void handleDone()
        {
        }
    }

    protected class JavaScriptInterface
    {
        Context mContext;

        public JavaScriptInterface(Context c)
        {
            mContext = c;
        }

    }

    /**
     * Hook called from onPageFinished for each finished page; it does nothing here.
     */
    protected void webViewLoadFinished()
    {
    }

    protected void webViewTitleReceived(String title)
    {
        this.setTitle(title);
    }

    private final class MyWebChromeClient extends WebChromeClient
    {
        @Override
        public void onReceivedTitle(WebView view, String title)
        {
            super.onReceivedTitle(view, title);
        }
    }

    protected void updateNavigationBar()
    {
        enableBackButton();
    }

    /**
     * Looks up a public no-argument WebView method by name through reflection and invokes it on
     * webView. If the method is absent or the call fails, the exception is dropped and the
     * lifecycle call carries on.
     */
    private void callHiddenWebViewMethod(String name)
    {
        if (webView != null)
        {
            try
            {
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            }
            catch (NoSuchMethodException e)
            {
            }
            catch (IllegalAccessException e)
            {
            }
            catch (InvocationTargetException e)
            {
            }
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength)
    {
    }
}
