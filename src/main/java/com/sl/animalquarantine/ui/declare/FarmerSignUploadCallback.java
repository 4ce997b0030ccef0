/*
 * Drives a sequential upload of farmer signatures. Each success stores the returned URL on the
 * farmer at farmerIndex, saves that farmer through mFarmerDao, advances the index and calls
 * uploadFarmerSign again, so only one upload is in flight at a time. An empty URL or a failure
 * stops the chain with a toast and hides loading.
 */
package com.sl.animalquarantine.ui.declare;

import android.text.TextUtils;
import android.util.Log;

import com.sl.animalquarantine.greendao.FarmerBean;
import com.sl.animalquarantine.qiniu.UploadCallback;
import com.sl.animalquarantine.util.ToastUtil;

class FarmerSignUploadCallback implements UploadCallback {
    final AddDeclareActivity activity;

    FarmerSignUploadCallback(AddDeclareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadSuccess(String url) {
        if (!TextUtils.isEmpty(url)) {
            Log.i(activity.TAG, url);
            FarmerBean farmerBean = activity.farmerList.get(activity.farmerIndex);
            farmerBean.setFarmerSign(url);
            activity.mFarmerDao.addFarmerBean(farmerBean);
            // The index must advance before uploadFarmerSign is called, otherwise the same farmer
            // would be uploaded again.
            activity.farmerIndex++;
            activity.uploadFarmerSign();
        } else {
            ToastUtil.showToast("图片上传失败");
            activity.hideLoading();
        }
    }

    @Override
    public void onUploadFailure(String err) {
        ToastUtil.showToast("图片上传失败" + err);
        activity.hideLoading();
    }
}
