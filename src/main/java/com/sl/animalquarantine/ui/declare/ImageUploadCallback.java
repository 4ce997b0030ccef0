/*
 * Handles the result of one image upload to Qiniu and starts the next step of a sequential upload
 * chain. On success the returned key replaces that image's path in the activity's imageJsonList. A
 * null farmer GUID marks a declaration image: farmerIndex is incremented and uploadDeclareImage is
 * called. For a farmer image, the farmer's row is re-saved with the updated image JSON, then the
 * next image uploads, or after the last image the chain moves on to the next farmer. An empty key
 * or a failure shows a toast and hides the loading indicator, and starts no further upload.
 */
package com.sl.animalquarantine.ui.declare;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.sl.animalquarantine.greendao.FarmerBean;
import com.sl.animalquarantine.qiniu.UploadCallback;
import com.sl.animalquarantine.util.ToastUtil;

import java.util.UUID;

class ImageUploadCallback implements UploadCallback {
    final AddDeclareActivity activity;
    final int index;
    final String farmerGuid;

    ImageUploadCallback(AddDeclareActivity activity, int index, String farmerGuid) {
        this.activity = activity;
        this.index = index;
        this.farmerGuid = farmerGuid;
    }

    @Override
    public void onUploadSuccess(String key) {
        if (!TextUtils.isEmpty(key)) {
            Log.i(activity.TAG, key);
            activity.imageJsonList.get(index).setImagePath(key);
            if (farmerGuid == null) {//如果为空，代表是声明的图片
                activity.farmerIndex++;
                //上传声明之下的农户的图片
                activity.uploadDeclareImage(activity.farmerIndex);
            } else {
                FarmerBean farmerBean = activity.farmerList.get(activity.farmerIndex);
                // The whole list is re-saved after each upload, so the stored JSON always holds
                // every key returned so far.
                farmerBean.setImageJson(new Gson().toJson(activity.imageJsonList));
                activity.mFarmerDao.addFarmerBean(farmerBean);
                int uploadIndex = index + 1;
                // Example: with 3 images, index 2 gives uploadIndex 3, which equals the size, so
                // this farmer is finished and uploadFarmerImage(0) runs for the next farmer.
                if (activity.imageJsonList.size() == uploadIndex) {
                    activity.farmerIndex++;
                    activity.uploadFarmerImage(0);
                } else {
                    // The next upload gets a fresh UUID and its own index, so its callback updates
                    // the matching list entry.
                    activity.uploadImageToQiniu(activity.farmerList.get(activity.farmerIndex).getDeclarationAndFarmerGuid(), activity.imageJsonList.get(uploadIndex).getImagePath(), 1,
                            activity.imageJsonList.get(uploadIndex).getImageType(), UUID.randomUUID().toString(), uploadIndex);
                }

            }
        } else {
            ToastUtil.showToast("图片上传失败");
            activity.hideLoading();
        }
    }

    @Override
    public void onUploadFailure(String errorMsg) {
        ToastUtil.showToast("图片上传失败" + errorMsg);
        activity.hideLoading();
    }
}
