package com.sl.animalquarantine.ui.target;

import android.text.TextUtils;
import android.util.Log;

import com.sl.animalquarantine.qiniu.UploadCallback;
import com.sl.animalquarantine.util.ToastUtil;

/**
 * 上传结果回调
 */
class UploadResultCallback implements UploadCallback {

    /**
     * Uploads run one at a time: type 0 the front card, type 1 the back card, type 2 the photo at
     * index; each success starts the next one there is.
     */
    final AddTargetActivity activity;
    final int type;
    final int index;

    UploadResultCallback(AddTargetActivity activity, int type, int index) {
        this.activity = activity;
        this.type = type;
        this.index = index;
    }

    @Override
    public void onUploadSuccess(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {

            Log.i(activity.TAG, imgUrl);

            if (type == 0) {
                activity.idCardHead = imgUrl;
            } else if (type == 1) {
                activity.idCardEmblem = imgUrl;
            }
            // After the front card comes the back card, if it was taken.
            if (type == 0 && !TextUtils.isEmpty(activity.backImagePath)) {
                activity.uploadImage(activity.backImagePath, 1, 0);
            } else if (type != 2) {
                // With no photos the chain ends after the cards and the form is submitted.
                if (activity.pictures != null && activity.pictures.size() > 0) {
                    activity.uploadImage(activity.pictures.get(0), 2, 0);
                } else {
                    activity.submitTarget();
                }
            } else {
                activity.uploadPaths.add(imgUrl);
                // Last photo reached; three photos finish at index 2.
                if (index + 1 == activity.pictures.size()) {
                    // List toString gives "[a, b]"; stripping brackets and spaces yields "a,b".
                    activity.livePhotos = activity.uploadPaths.toString().replace("[", "").replace("]", "").replace(" ", "");
                    activity.submitTarget();
                } else {
                    activity.uploadImage(activity.pictures.get(index + 1), 2, index + 1);
                }
            }
        } else {
            // An empty URL counts as failure: the chain stops and submit is not reached.
            ToastUtil.showToast("图片上传失败");
            activity.hideLoading();
        }
    }

    @Override
    public void onUploadFailure(final String error) {
        ToastUtil.showToast("图片上传失败" + error);
        activity.hideLoading();
    }

}
