/*
 * Intercepts every navigation inside the WebView and performs it itself in the activity's mode. It
 * uses GET when a declaration ID exists, and otherwise POST with the same DeclarationJson body, so
 * pages reached by links still receive the local declaration data.
 */
package com.sl.animalquarantine.ui.declare;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class YLWebViewClient extends WebViewClient {
    final YLWebViewActivity activity;

    YLWebViewClient(YLWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 无申报ID时跳转也需带上申报数据
        if (activity.declarationId > 0) {
            activity.webView.loadUrl(url);
        } else {
            activity.webView.postUrl(url, activity.postData.getBytes());
        }
        // Returning true marks the load as handled here, so the WebView does not also navigate on
        // its own.
        return true;
    }
}
