/*
 * Receives the regulatory-object response from an Rx request started in MainActivity and caches
 * the principal it contains. Errors and server failures are shown as toasts, and the loading
 * indicator is dismissed on both paths.
 */
package com.sl.animalquarantine.ui.main;

import com.sl.animalquarantine.bean.result.GetRegulatoryObjectResult;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;

class RegulatoryObjectSubscriber extends Subscriber<ResultPublic> {

    final MainActivity activity;

    RegulatoryObjectSubscriber(MainActivity activity) {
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
        Logger.log(activity.TAG, "GetRegulatoryObject==" + resultPublic.getEncryptionJson());

        // The result is parsed from the JSON string carried in ResultPublic using the activity's
        // Gson.
        GetRegulatoryObjectResult result = activity.gson.fromJson(resultPublic.getEncryptionJson(), GetRegulatoryObjectResult.class);
        if (result.isIsSuccess()) {
            // A successful response may still carry no model; in that case nothing is cached and
            // "Principal" keeps its old value.
            if (result.getMyJsonModel().getMyModel() != null) {
                activity.CacheStore.putString("Principal", result.getMyJsonModel().getMyModel().getPrincipal());
            }
        }
        else {
            ToastUtil.showToast(result.getMessage());
        }

    }
}
