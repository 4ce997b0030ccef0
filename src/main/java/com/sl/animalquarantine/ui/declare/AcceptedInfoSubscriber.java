/*
 * Fills ShouLiDetailActivity's acceptance detail views from the server. The payload JSON is parsed
 * into GetDeclarationAcceptedInfoResult. On success, the pre-quarantine info, accepted date,
 * declaring user name, veterinary phone and veterinary name are written straight into the
 * activity's text views. A server failure toasts its message, and a thrown error toasts the
 * exception message; loading is hidden in all cases.
 */
package com.sl.animalquarantine.ui.declare;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.result.GetDeclarationAcceptedInfoResult;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;

class AcceptedInfoSubscriber extends Subscriber<ResultPublic> {
    final ShouLiDetailActivity activity;

    AcceptedInfoSubscriber(ShouLiDetailActivity activity) {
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
        GetDeclarationAcceptedInfoResult dataBack = mGson.fromJson(resultPublic.getEncryptionJson(), GetDeclarationAcceptedInfoResult.class);
        if (dataBack.isIsSuccess()) {
            GetDeclarationAcceptedInfoResult.MyJsonModelBean.DeclarationAcceptedInfo model = dataBack.getMyJsonModel().getMyModel();
            // View names and model fields do not pair by meaning: for example, tvShouliPhone
            // receives the veterinary phone, not the declarer's, and tvShouliJbr receives the
            // veterinary name.
            activity.tvShouliTitle.setText(model.getPreQuarantineInfo());
            activity.tvShouliDate.setText(model.getAcceptedDate());
            activity.tvShouliSbr.setText(model.getDeclarationUserName());
            activity.tvShouliPhone.setText(model.getVeterinaryTel());
            activity.tvShouliJbr.setText(model.getVeterinaryName());
        } else {
            ToastUtil.showToast(dataBack.getMessage());
            activity.hideLoading();
        }
    }


}
