/*
 * Handles the server's reply to a declaration submit. A reply that parses to null or carries the
 * error flag hides the loading indicator and shows a toast. Any other reply sends message 1 to the
 * fragment's handler, which ends the flow.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.util.Log;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.ResultPublic;
import com.sl.animalquarantine.util.HttpUtil;
import com.sl.animalquarantine.util.ToastUtil;

import java.io.IOException;

import okhttp3.Request;

class ShenBaoSubmitCallback implements HttpUtil.HttpCallback {
    final WhhShenBaoFragment fragment;

    ShenBaoSubmitCallback(WhhShenBaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) throws Exception {
        Log.i("qwe", result);
        Gson gson = new Gson();
        ResultPublic rp = gson.fromJson(result, ResultPublic.class);
        // Gson returns null for an empty body, so that case takes this branch and the toast falls
        // back to the network hint.
        if (rp == null || rp.isIsError()) {
            fragment.hideLoading();
            ToastUtil.showToast(rp != null ? rp.getMessage() : "请检查网络");
            return;
        }
        fragment.handler.sendEmptyMessage(1);

    }

    @Override
    public void onFailure(Request request, IOException errorMsg) {
        // A transport failure gets the same network toast and also hides the loading indicator.
        ToastUtil.showToast("请检查网络");
        fragment.hideLoading();
    }
}
