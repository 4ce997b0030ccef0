/*
 * Relies wholly on WebViewClient's default handling, which loads links in the same web view.
 */
package com.sl.animalquarantine.ui.main;

import android.app.Activity;
import android.webkit.WebViewClient;

/**
 * Keeps the pages that links open inside the screen's own web view.
 */
class MyWebViewClient extends WebViewClient {

    MyWebViewClient(Activity activity) {
    }
}
