/*
 * Consumes the server's object-info reply for the person screen and hands the parsed models to the
 * activity for display.
 */
package com.sl.animalquarantine.ui.person;

import android.util.Log;

import com.sl.animalquarantine.bean.result.GetObjInfoResult;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;

/**
 * Handles the object-info response: on success fills farmModel and brokerModel, then
 * showObjInfo() renders them.
 */
class PersonInfoSubscriber extends Subscriber<ResultPublic> {
    final PersonActivity activity;

    PersonInfoSubscriber(PersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showToast("获取个人信息失败");
        this.activity.hideLoading();
    }

    /**
     * The loading indicator is hidden before parsing, so it disappears whether or not the reply
     * reports success. The payload is parsed with the activity's shared gson.
     */
    @Override
    public void onNext(ResultPublic wrapper) {
        Log.i(this.activity.TAG, wrapper.getEncryptionJson());
        this.activity.hideLoading();
        GetObjInfoResult res = this.activity.gson.fromJson(wrapper.getEncryptionJson(), GetObjInfoResult.class);
        if (res.isIsSuccess()) {
            // Both models are replaced, either possibly with null, before showObjInfo() reads
            // them.
            this.activity.farmModel = res.getMyJsonModel().getMyModel().getFarmer();
            this.activity.brokerModel = res.getMyJsonModel().getMyModel().getTraffickBroker();
            this.activity.showObjInfo();
        } else {
            ToastUtil.showToast(res.getMessage());
        }
    }
}
