/*
 * Handles the reply to saving the edited person information. Success shows a confirmation and
 * closes the activity; a rejection or transport error shows a message and leaves the screen open.
 */
package com.sl.animalquarantine.ui.person;

import android.util.Log;

import com.sl.animalquarantine.bean.result.RegisterResult;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;

class SubmitPersonSubscriber extends Subscriber<ResultPublic> {
    final PersonActivity activity;

    SubmitPersonSubscriber(PersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showToast("提交个人信息失败");
        this.activity.hideLoading();
    }

    @Override
    public void onNext(ResultPublic wrapper) {
        Log.i(this.activity.TAG, wrapper.getEncryptionJson());
        // Parsed with the activity's shared gson. The loading indicator is hidden in both
        // branches, before finish() on success.
        RegisterResult res = this.activity.gson.fromJson(wrapper.getEncryptionJson(), RegisterResult.class);
        if (res.isIsSuccess()) {
            this.activity.hideLoading();
            ToastUtil.showToast("修改成功");
            this.activity.finish();
        } else {
            this.activity.hideLoading();
            ToastUtil.showToast(res.getMessage());
        }
    }
}
