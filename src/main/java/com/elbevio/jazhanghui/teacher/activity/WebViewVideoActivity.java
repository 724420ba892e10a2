/*
 * Plays a web video page: the URL from the VIDEO_URL extra loads into a WebView built in code that
 * fills the screen. The time the page is visible is reported to MobclickAgent under the class's
 * simple name.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;

/**
 * 网页视频播放页
 */
public class WebViewVideoActivity extends Activity {
	
	private static final String TAG = WebViewVideoActivity.class.getSimpleName();

	private String videoUrl;

	private WebView webView;

	public static final String VIDEO_URL = "video_url";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		videoUrl = getIntent().getStringExtra(VIDEO_URL);

		LinearLayout ll = new LinearLayout(this);
		this.setContentView(ll);
		
		webView = new WebView(this);
		// -1 is MATCH_PARENT, so the WebView fills the layout in both directions.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-1,-1);
		ll.addView(webView, param);
		WebSettings setting = webView.getSettings();
		
		setting.setSupportZoom(false);
		// 设置放大插件
		setting.setBuiltInZoomControls(false);
		setting.setUseWideViewPort(false);
		setting.setJavaScriptEnabled(true);
		setting.setTextSize(WebSettings.TextSize.NORMAL);
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient());
        
		Handler handler = new Handler(); 
		// The load is posted to run 100 ms later on the main thread, after onCreate has returned.
		handler.postDelayed(new Runnable() { 
		    @Override 
		    public void run() { 
		    	webView.loadUrl(videoUrl);
		    } 
		}, 100);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pauses this WebView together with the activity; onResume restarts it.
		webView.onPause();
		MobclickAgent.onPageEnd(TAG);
	}

	@Override
	public void onResume() {
		super.onResume();
		webView.onResume();
		MobclickAgent.onPageStart(TAG);
	}

	@Override
	public void onDestroy() {
		// Loading empty HTML replaces the current page before the activity is destroyed.
		webView.loadData("", "text/html; charset=UTF-8", null);
		super.onDestroy();
	}

}
