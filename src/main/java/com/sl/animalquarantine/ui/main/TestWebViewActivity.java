/*
 * Test screen that loads a local HTML page into a WebView and exposes a JavaScript bridge so the
 * page can report results back to Android, where they are only logged. onCreate sets the layout,
 * binds the WebView and then configures it; the steps must run in that order because initWebView
 * uses the bound field.
 */
package com.sl.animalquarantine.ui.main;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.util.Logger;

public class TestWebViewActivity extends Activity {
    @BindView(R.id.web_test)
    WebView webView;

    public void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The bridge is exposed to the page as the global object "android", so page scripts call
        // android.returnAndroid(type, result).
        webView.addJavascriptInterface(new JavascriptBridge(getApplication()), "android");

        webView.getSettings().setBlockNetworkImage(false);
        webView.loadUrl("file:///android_asset/www/qwe.html");
        webView.setWebViewClient(new TestWebViewClient(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        // initWebView must run after ButterKnife.bind, otherwise webView is still null.
        initWebView();
    }

    private class JavascriptBridge {
        Context context;

        public JavascriptBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void returnAndroid(int type, String result) {
            Logger.log("tag_web", type + "-----" + result);
        }

    }
}
