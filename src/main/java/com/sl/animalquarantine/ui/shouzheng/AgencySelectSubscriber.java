/*
 * Turns an agency-list response into a pick list on ProductBActivity. onNext parses the payload
 * with Gson and gathers each agency's name in server order. It then opens a list picker anchored
 * on etDeclareAgency. Picking a row writes the name into that field, stores the matching AgencyID
 * in activity.agencyId, closes the picker and clears the field's error. Both onNext and onError
 * hide the activity's loading indicator.
 */
package com.sl.animalquarantine.ui.shouzheng;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.result.GgetAgencysResult;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.util.AreaPickerDialog;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

//兽医站选择订阅者
class AgencySelectSubscriber extends Subscriber<ResultPublic> {

    final ProductBActivity activity;

    AgencySelectSubscriber(ProductBActivity activity) {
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
        activity.hideLoading();
        Gson gson = new Gson();
        Logger.log(activity.TAG, resultPublic.getEncryptionJson());
        GgetAgencysResult baseResult = gson.fromJson(resultPublic.getEncryptionJson(), GgetAgencysResult.class);
        // A failed result or a null model list opens no picker and raises no toast on this path.
        if (baseResult.isIsSuccess() && baseResult.getMyJsonModel().getMyModel() != null) {
            List<GgetAgencysResult.MyJsonModelBean.MyModelBean> myModel = baseResult.getMyJsonModel().getMyModel();

            final List<String> list = new ArrayList<>();

            for (GgetAgencysResult.MyJsonModelBean.MyModelBean model : myModel) {
                list.add(model.getAgencyName());
            }

            // 弹出兽医站列表选择器
            AreaPickerDialog.getInstance().showListPicker(activity, activity.etDeclareAgency, list, (parent, view, position, id) -> {
                // list and myModel are indexed with the same position because both hold the
                // agencies in one order: position 2 gives the third name and the third AgencyID.
                activity.etDeclareAgency.setText(list.get(position));
                activity.agencyId = myModel.get(position).getAgencyID();

                AreaPickerDialog.getInstance().dismiss();
                activity.etDeclareAgency.setError(null);
            });
        }
    }
}
