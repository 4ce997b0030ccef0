/*
 * Handles the server's answer to an ear-tag check made by the scanning fragment. When the check
 * passes, it stores the status of the first returned item on the fragment and passes the ear tags
 * to addNewEarMark. A network failure, an empty body or an error flag instead shows a dialog and
 * puts the camera back into its preview and autofocus loop. It reads and writes the fragment's
 * camera, scanPaused flag and autoFocusCallback, so those must stay reachable from this package.
 */
package com.sl.animalquarantine.ui.distribute.add;

import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.result.CheckResulr;
import com.sl.animalquarantine.util.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CheckResultCallback implements Callback<CheckResulr> {

    final AddDistributeSingleFragment fragment;
    /**
     * Raw list of ear tags, handed unchanged to addNewEarMark once the check passes.
     */
    final List earMarks;

    CheckResultCallback(AddDistributeSingleFragment fragment, List earMarks){
        this.fragment = fragment;
        this.earMarks = earMarks;
    }

    @Override
    public void onFailure(Call<CheckResulr> call, Throwable t) {
        Logger.log("SL", "error:" + t.toString());
        fragment.hideLoading();
        // Skips the dialog once the activity is finishing, because there is no live window to show
        // it in.
        if (!fragment.activity.isFinishing()) {
            new AlertDialog.Builder(fragment.activity)
                    .setTitle("提示")
                    .setMessage("请检查网络")
                    .setNegativeButton("知道了", (dialogInterface, i) -> {
                    })
                    .create()
                    .show();
        }
        //扫码重新启动
        if (fragment.camera != null) {
            // Restart order: resume the preview, cancel any pending focus, then start a fresh
            // autofocus cycle through the fragment's callback so that frames are decoded again.
            fragment.scanPaused = true;
            fragment. camera.startPreview();
            fragment.camera.cancelAutoFocus();
            fragment.camera.autoFocus(fragment.autoFocusCallback);
        }
    }

    @Override
    public void onResponse(Call<CheckResulr> call, Response<CheckResulr> response) {
        Logger.log(fragment.TAG , "onResponse:" + new Gson().toJson(response.body()));
        fragment.hideLoading();
        if (null != response.body()) {
            // In this branch the camera restarts only after the user dismisses the dialog, so no
            // new scan runs while the server's message is on screen.
            if (response.body().isIsError()) {
                new AlertDialog.Builder(fragment.activity)
                        .setTitle("提示")
                        .setMessage(response.body().getMessage())
                        .setNegativeButton("知道了", (dialogInterface, i) -> {
                            //扫码重新启动
                            if (fragment.camera != null) {
                                fragment.scanPaused = true;
                                fragment.  camera.startPreview();
                                fragment.camera.cancelAutoFocus();
                                fragment.camera.autoFocus(fragment.autoFocusCallback);
                            }
                        })
                        .create()
                        .show();
            } else {
                // getData() must hold at least one item here, and only the status of the first
                // entry is kept.
                fragment.status = response.body().getData().get(0).getStatus();
                fragment.addNewEarMark(earMarks);
            }

        } else {
            // Retrofit returns a null body for unsuccessful HTTP responses, so these are reported
            // like a network failure. The camera restart waits for the dialog to be dismissed.
            new AlertDialog.Builder(fragment.activity)
                    .setTitle("提示")
                    .setMessage("请检查网络")
                    .setNegativeButton("知道了", (dialogInterface, i) -> {
                        //扫码重新启动
                        if (fragment.camera != null) {
                            fragment. scanPaused = true;
                            fragment.  camera.startPreview();
                            fragment.  camera.cancelAutoFocus();
                            fragment.  camera.autoFocus(fragment.autoFocusCallback);
                        }
                    })
                    .create()
                    .show();
        }
    }
}
