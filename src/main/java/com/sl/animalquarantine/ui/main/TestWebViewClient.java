package com.sl.animalquarantine.ui.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class TestWebViewClient extends WebViewClient {
    final TestWebViewActivity activity;

    TestWebViewClient(TestWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 链接在本页面内打开
        activity.webView.loadUrl(url);
        return true;
    }
}
