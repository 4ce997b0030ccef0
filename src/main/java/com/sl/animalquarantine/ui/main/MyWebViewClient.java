package com.sl.animalquarantine.ui.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MyWebViewClient extends WebViewClient {
    final MyWebViewActivity activity;

    MyWebViewClient(MyWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 链接在本页面内打开
        activity.webView.loadUrl(url);
        return true;
    }
}
