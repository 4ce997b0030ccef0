/*
 * Drives the fragment's photo uploads in sequence, one callback per photo index. Each success
 * appends the returned URL to fragment.imageUrls, then either uploads the next path or signals
 * fragment.handler to start submission. A failure stops the chain, hides the loading dialog and
 * asks the user to check the network.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.util.Log;

import com.sl.animalquarantine.qiniu.UploadCallback;
import com.sl.animalquarantine.util.ToastUtil;

/**
 * Uploads images one at a time. Each success starts the upload at index + 1.
 */
class ShenBaoImageUploadCallback implements UploadCallback {
    final WhhShenBaoFragment fragment;
    final int index;

    ShenBaoImageUploadCallback(WhhShenBaoFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onUploadSuccess(String url) {
        Log.i("asd", "complete: " + url);
        // The last image ends the chain. URLs are joined by commas, e.g. three images give
        // "a,b,c", then message 0 starts submission.
        if (index == fragment.imagePaths.size() - 1) {
            fragment.imageUrls += url;
            fragment.handler.sendEmptyMessage(0);
        } else {
            fragment.imageUrls += url + ",";
            fragment.uploadImage(index + 1);
        }
    }

    @Override
    public void onUploadFailure(String errMsg) {
        // No message reaches the handler, so the report is not sent; imageUrls keeps the URLs
        // uploaded so far until submit clears it.
        fragment.hideLoading();
        ToastUtil.showToast("上传图片失败,请检查网络");
    }
}
