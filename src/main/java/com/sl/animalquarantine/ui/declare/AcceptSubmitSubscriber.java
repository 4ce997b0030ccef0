/*
 * Handles the reply to submitting an acceptance. The payload JSON is parsed into BaseBack and its
 * message is toasted in either case. The activity is closed only when getSuccess is true, so after
 * a failure the user stays on the screen and can submit again.
 */
package com.sl.animalquarantine.ui.declare;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.BaseBack;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;

class AcceptSubmitSubscriber extends Subscriber<ResultPublic> {
    final AddDeclareAcceptPicActivity activity;

    AcceptSubmitSubscriber(AddDeclareAcceptPicActivity activity) {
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
        // Loading is hidden before parsing, so the indicator clears on both the success and
        // failure branches.
        activity.hideLoading();
        Gson mGson = new Gson();
        BaseBack dataBack = mGson.fromJson(resultPublic.getEncryptionJson(), BaseBack.class);
        if (dataBack.getSuccess()) {
            ToastUtil.showToast(dataBack.getMessage());
            activity.finish();
        } else {
            ToastUtil.showToast(dataBack.getMessage());
        }
    }
}
