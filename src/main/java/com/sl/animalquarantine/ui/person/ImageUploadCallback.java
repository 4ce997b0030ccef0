/*
 * Handles the result of uploading one ID-card or license photo. It records the returned URL on the
 * activity and on whichever model objType selects, then either starts the next upload or saves the
 * object. The ID card's front and back are uploaded in sequence, front first, so updateObjInfo
 * runs once, after the last image of the chain.
 */
package com.sl.animalquarantine.ui.person;

import android.text.TextUtils;
import android.util.Log;

import com.sl.animalquarantine.qiniu.UploadCallback;
import com.sl.animalquarantine.util.ToastUtil;

class ImageUploadCallback implements UploadCallback {
    final PersonActivity activity;
    // 0: ID card front, 1: ID card back, otherwise license photo
    final int photoType;

    ImageUploadCallback(PersonActivity activity, int photoType) {
        this.activity = activity;
        this.photoType = photoType;
    }

    @Override
    public void onUploadSuccess(String url) {
        // An empty or null URL is treated like a failure: a toast, the loading indicator hidden,
        // and nothing recorded or saved.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast("图片上传失败");
            this.activity.hideLoading();
        } else {
            Log.i(this.activity.TAG, url);
            if (this.photoType == 0) {
                this.activity.frontImageUrl = url;
                // objType 30 stores the URL on brokerModel, any other value on farmModel; that
                // model must be non-null at this point.
                if (this.activity.objType == 30) {
                    this.activity.brokerModel.setIDCardHead(this.activity.frontImageUrl);
                } else {
                    this.activity.farmModel.setIDCardHead(this.activity.frontImageUrl);
                }
                // Upload the back side next if it is a local file
                if (this.activity.idCardBackPath.contains("/storage")) {
                    this.activity.uploadImage(this.activity.idCardBackPath, 1);
                } else {
                    this.activity.updateObjInfo();
                }
            } else if (this.photoType == 1) {
                this.activity.backImageUrl = url;
                if (this.activity.objType == 30) {
                    this.activity.brokerModel.setIDCardEmblem(this.activity.backImageUrl);
                } else {
                    this.activity.farmModel.setIDCardEmblem(this.activity.backImageUrl);
                }
                this.activity.updateObjInfo();
            } else {
                this.activity.licenseImageUrl = url;
                if (this.activity.objType == 30) {
                    this.activity.brokerModel.setLicensePhoto(this.activity.licenseImageUrl);
                } else {
                    this.activity.farmModel.setLicensePhoto(this.activity.licenseImageUrl);
                }
                this.activity.updateObjInfo();
            }
        }
    }

    @Override
    public void onUploadFailure(String err) {
        ToastUtil.showToast("图片上传失败" + err);
        this.activity.hideLoading();
    }
}
