/*
 * Uploads images one at a time as a chain. Each success appends the returned key to the activity's
 * imageKeys and then starts the upload at index + 1. After the last image it instead posts message
 * 0 to the activity's handler, and ReportHandler turns that message into postData with the
 * collected keys.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.util.Log;

import com.sl.animalquarantine.qiniu.UploadCallback;
import com.sl.animalquarantine.util.ToastUtil;

class ImageUploadCallback implements UploadCallback {
    final WhhReportActivity activity;
    final int index;

    ImageUploadCallback(WhhReportActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onUploadSuccess(String key) {
        Log.i("asd", "complete: " + key);
        // last image uploaded: submit the report, otherwise upload the next image
        if (index == activity.imageList.size() - 1) {
            // Example: with three images the keys build up as "k0,", then "k0,k1,", then
            // "k0,k1,k2", with no trailing comma.
            activity.imageKeys += key;
            activity.handler.sendEmptyMessage(0);
        } else {
            activity.imageKeys += key + ",";
            WhhReportActivity.uploadImage(activity, index + 1);
        }
    }

    @Override
    public void onUploadFailure(String err) {
        // A failure stops the chain. Images after this index are not uploaded, and imageKeys keeps
        // only the keys collected so far.
        activity.hideLoading();
        ToastUtil.showToast("上传图片失败,请检查手机上的日期时间和图片");
    }
}
