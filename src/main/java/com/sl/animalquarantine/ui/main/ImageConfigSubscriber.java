/*
 * Receives the image-configuration response from an Rx request started in MainActivity and caches
 * the returned model for later use. Both the error and the success paths dismiss the activity's
 * loading indicator first, so it never stays on screen after the request ends.
 */
package com.sl.animalquarantine.ui.main;

import com.sl.animalquarantine.bean.result.GetImageConfigResult;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;

class ImageConfigSubscriber extends Subscriber<ResultPublic> {
    final MainActivity activity;

    ImageConfigSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.hideLoading();
        ToastUtil.showToast(e.getMessage());
    }

    @Override
    public void onNext(ResultPublic resultPublic) {
        activity.hideLoading();
        // The payload is carried as a JSON string inside ResultPublic and is parsed here with the
        // activity's shared Gson.
        Logger.log(activity.TAG, "GetDeclarationImageConfg==" + resultPublic.getEncryptionJson());

        GetImageConfigResult result = activity.gson.fromJson(resultPublic.getEncryptionJson(), GetImageConfigResult.class);
        if (result.isIsSuccess()) {
            // Only a successful result is cached under "ImageConfig"; a failure leaves any earlier
            // cached value in place and shows the server message.
            activity.CacheStore.put("ImageConfig", result.getMyJsonModel().getMyModel());
        } else
            ToastUtil.showToast(result.getMessage());
    }
}
