/*
 * Loads the regulatory-object record for the declaration being edited. It copies the record's ID
 * card number and license number into AddDeclareActivity and derives ownerCertificateType from
 * them. The activity's shared gson parses the payload. A server failure only toasts its message
 * and leaves the activity's fields unchanged.
 */
package com.sl.animalquarantine.ui.declare;

import android.text.TextUtils;

import com.sl.animalquarantine.bean.result.GetRegulatoryObjectResult;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;

class RegulatoryObjectSubscriber extends Subscriber<ResultPublic> {
    final AddDeclareActivity activity;

    RegulatoryObjectSubscriber(AddDeclareActivity activity) {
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
        Logger.log(activity.TAG, resultPublic.getEncryptionJson());
        GetRegulatoryObjectResult dataBack = activity.gson.fromJson(resultPublic.getEncryptionJson(), GetRegulatoryObjectResult.class);
        if (dataBack.isIsSuccess()) {
            // A success with a null model also leaves the earlier values in place. For example, an
            // empty IDCardNum gives certificate type 1 and any non-empty one gives 0, whatever
            // licenseNum holds.
            if (dataBack.getMyJsonModel().getMyModel() != null) {
                activity.idCardNum = dataBack.getMyJsonModel().getMyModel().getIDCardNum();
                activity.licenseNum = dataBack.getMyJsonModel().getMyModel().getLicenseNum();
                // 无身份证号时按证照类型 1 处理
                activity.ownerCertificateType = TextUtils.isEmpty(activity.idCardNum) ? 1 : 0;
            }
        } else {
            ToastUtil.showToast(dataBack.getMessage());
        }
    }
}
