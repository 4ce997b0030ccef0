/*
 * Gathers the remote URLs of photos uploaded one at a time into a list shared by all callbacks of
 * one batch. Only when that list has grown to the size of photoUrls, meaning every photo has
 * finished, does it hand the list to updatePhotos and make it the new uploadedPhotos.
 */
package com.sl.animalquarantine.ui.declare;

import com.sl.animalquarantine.bean.ImageJsonBean;
import com.sl.animalquarantine.qiniu.UploadCallback;
import com.sl.animalquarantine.util.ToastUtil;

import java.util.List;

class AcceptPicUploadCallback implements UploadCallback {
    final AddDeclareAcceptPicActivity activity;
    final List items;

    AcceptPicUploadCallback(AddDeclareAcceptPicActivity activity, List list) {
        this.activity = activity;
        this.items = list;
    }

    @Override
    public void onUploadSuccess(String url) {
        items.add(new ImageJsonBean(activity.imageType, url));
        // For example, with three photos the first two successes only add to items, and the third
        // triggers the update; a failure leaves items short, so the update does not run.
        if (items.size() == activity.photoUrls.size()) {


            activity.updatePhotos(items);
            activity.uploadedPhotos.clear();
            activity.adapter.notifyDataSetChanged();
            activity.uploadedPhotos.addAll(items);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUploadFailure(String err) {
        activity.hideLoading();
        ToastUtil.showToast(err);
    }
}
