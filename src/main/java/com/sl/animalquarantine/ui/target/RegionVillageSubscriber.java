/*
 * Loads the village list for AddTargetActivity and chooses which of two village layouts to show.
 * With at least one village, llThreeAddressVillage2 appears and llThreeAddressVillage hides; with
 * none or null, the reverse. A failed result toasts the server message and leaves both layouts and
 * villageNames untouched.
 */
package com.sl.animalquarantine.ui.target;

import android.view.View;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.result.GetRegionVillageResult;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;

/**
 * 乡镇订阅者
 */
class RegionVillageSubscriber extends Subscriber<ResultPublic> {

    final AddTargetActivity activity;
    RegionVillageSubscriber(AddTargetActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.hideLoading();
        // Errors are logged under a fixed tag and toasted, after the loading indicator is hidden.
        Logger.log("tag_dev", e.getMessage());
        ToastUtil.showToast(e.getMessage());
    }

    @Override
    public void onNext(ResultPublic resultPublic) {
        activity.hideLoading();
        Logger.log(activity.TAG, resultPublic.getEncryptionJson());
        GetRegionVillageResult baseResult = new Gson().fromJson(resultPublic.getEncryptionJson(), GetRegionVillageResult.class);
        if (baseResult.isIsSuccess()) {
            // villageNames is replaced even when the new list is null or empty, so no earlier list
            // survives a successful call.
            activity.villageNames = baseResult.getMyJsonModel().getMyModel();
            if(activity.villageNames!=null&&activity.villageNames.size()>0){
                activity.llThreeAddressVillage.setVisibility(View.GONE);
                activity.llThreeAddressVillage2.setVisibility(View.VISIBLE);
            }else {
                activity.llThreeAddressVillage.setVisibility(View.VISIBLE);
                activity.llThreeAddressVillage2.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showToast(baseResult.getMessage());
        }
    }
}
