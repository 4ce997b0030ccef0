/*
 * Handles the server reply to adding a destination from DestinationProductAddActivity. The reply
 * is parsed with the activity's Gson. On success it builds a destination list entry from the form
 * fields and from the region and type the activity holds, returns it to the caller as the extra
 * "bean" with result code 1001, and closes the activity. On failure it shows the server message,
 * and on a stream error it shows the exception message. The loading indicator is hidden on every
 * path.
 */
package com.sl.animalquarantine.ui.destination;

import android.content.Intent;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.bean.result.DestinationAddResult;
import com.sl.animalquarantine.bean.result.DestinationListResult;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;


 class DestinationAddCallback extends Subscriber<ResultPublic> {
    final DestinationProductAddActivity activity;

     DestinationAddCallback(DestinationProductAddActivity productAddActivity) {
        super();
        activity = productAddActivity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtil.showToast(throwable.getMessage());
        activity.hideLoading();
    }

    @Override
    public void onNext(ResultPublic result) {
        Logger.log(activity.TAG, result.getEncryptionJson());
        activity.hideLoading();
        DestinationAddResult addResult = activity.gson.fromJson(result.getEncryptionJson(), DestinationAddResult.class);
        if (addResult.isIsSuccess()) {
            DestinationListResult.MyJsonModelBean.MyModelBean bean = new DestinationListResult.MyJsonModelBean.MyModelBean();
            bean.setProvinceName(activity.provinceName);
            bean.setCityName(activity.cityName);
            bean.setCountyName(activity.countyName);
            bean.setDestinationProvinceID(activity.destinationProvinceId);
            bean.setDestinationCityID(activity.destinationCityId);
            bean.setDestinationCountyID(activity.destinationCountyId);
            bean.setDestinationAddress(activity.etNewDesAddress.getText().toString());
            bean.setDestinationName(activity.etNewDesName.getText().toString());
            // The new entry's id comes from the server reply. Every other field is copied from the
            // state the user filled in on the activity.
            bean.setId(addResult.getMyJsonModel().getMyModel());
            bean.setDestinationType(activity.destinationType);
            ToastUtil.showToast(ToastUtil.getString(R.string.success));
            Intent intent = new Intent();
            intent.putExtra("bean", bean);
            // The screen that started this activity for a result must check for code 1001 and read
            // the "bean" extra to receive the new entry.
            activity.setResult(1001, intent);
            activity.finish();
        } else {
            ToastUtil.showToast(addResult.getMessage());
        }
    }
}
