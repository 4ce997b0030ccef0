/*
 * Handles the server reply listing the photos already attached to an acceptance. The JSON in the
 * result's getEncryptionJson is parsed into SitePhotos. On success, the activity's uploadedPhotos
 * and photoUrls are both rebuilt from that list, so the two stay index-aligned for the adapter. A
 * thrown error or a server-reported failure ends in a toast, and hideLoading runs on every path.
 */
package com.sl.animalquarantine.ui.declare;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.ImageJsonBean;
import com.sl.animalquarantine.bean.SitePhotos;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;

class AcceptPhotosSubscriber extends Subscriber<ResultPublic> {
    final AddDeclareAcceptPicActivity activity;

    AcceptPhotosSubscriber(AddDeclareAcceptPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showToast(e.getMessage());
        activity.hideLoading();

    }

    @Override
    public void onNext(ResultPublic resultPublic) {
        Logger.log(activity.TAG, resultPublic.getEncryptionJson());
        activity.hideLoading();
        Gson mGson = new Gson();
        SitePhotos dataBack = mGson.fromJson(resultPublic.getEncryptionJson(), SitePhotos.class);
        if (dataBack.isIsSuccess()) {
            // Clearing first makes a repeated fetch replace the lists rather than append to them,
            // so entries are never doubled.
            activity.uploadedPhotos.clear();
            activity.uploadedPhotos.addAll(dataBack.getMyJsonModel().getMyModel());
            activity.photoUrls.clear();
            // photoUrls is derived from uploadedPhotos in the same order, so position n in the
            // adapter is the same photo in both lists.
            for (ImageJsonBean bean : activity.uploadedPhotos) {
                activity.photoUrls.add(bean.getImagePath());
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(dataBack.getMessage());
            activity.hideLoading();
        }
    }
}
