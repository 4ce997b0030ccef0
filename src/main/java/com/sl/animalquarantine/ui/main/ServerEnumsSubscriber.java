/*
 * Handles the answer to GetServerEnums for MainActivity. Both outcomes close the loading dialog,
 * and an error or an unsuccessful answer shows its message as a toast. A successful answer with a
 * non-empty enum list is saved together with its version through DictionaryUtil. The main screen's
 * type label is then looked up again from the new dictionary.
 */
package com.sl.animalquarantine.ui.main;

import com.sl.animalquarantine.base.DictionaryUtil;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.bean.result.ServerEnumsResult;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;

/**
 * Keeps the server's enum dictionary when it sends a newer one (an empty list means the stored
 * one is current).
 */
class ServerEnumsSubscriber extends Subscriber<ResultPublic> {
    final MainActivity activity;

    ServerEnumsSubscriber(MainActivity activity) {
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
        Logger.log(activity.TAG, "GetServerEnums==" + resultPublic.getEncryptionJson());

        ServerEnumsResult result = activity.gson.fromJson(resultPublic.getEncryptionJson(), ServerEnumsResult.class);
        if (result.isIsSuccess()) {
            // Once IsSuccess is true, getMyJsonModel() is taken as non-null. Only the model and
            // its list are checked for null.
            ServerEnumsResult.MyModelBean model = result.getMyJsonModel().getMyModel();
            if (model != null && model.getServerEnums() != null && model.getServerEnums().size() > 0) {
                // The dictionary is saved before the label is refreshed, because the lookup below
                // reads it. The parse needs "ObjType" to be cached as a number, and it is looked
                // up in enum group 290.
                DictionaryUtil.saveServerEnums(model.getEnumsVersion(), model.getServerEnums());
                // initView showed the type before the dictionary was here
                activity.tvMainType.setText(DictionaryUtil.getEnumText(Integer.parseInt(activity.CacheStore.getString("ObjType", "")), 290));
            }
        } else
            ToastUtil.showToast(result.getMessage());
    }
}
