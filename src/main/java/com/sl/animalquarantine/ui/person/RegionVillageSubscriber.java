/*
 * Processes the village list for a region. It stores the list on the activity and switches the
 * address area between a village picker row and a free-text village row.
 */
package com.sl.animalquarantine.ui.person;

import android.view.View;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.result.GetRegionVillageResult;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;

class RegionVillageSubscriber extends Subscriber<ResultPublic> {
    final PersonActivity activity;

    RegionVillageSubscriber(PersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this.activity.hideLoading();
        // The exception's own message is both logged and shown to the user unchanged.
        Logger.log("tag_kang", e.getMessage());
        ToastUtil.showToast(e.getMessage());
    }

    @Override
    public void onNext(ResultPublic wrapper) {
        this.activity.hideLoading();
        Logger.log(this.activity.TAG, wrapper.getEncryptionJson());
        // A fresh Gson is built here instead of using the activity's shared instance.
        Gson gson = new Gson();
        GetRegionVillageResult res = gson.fromJson(wrapper.getEncryptionJson(), GetRegionVillageResult.class);
        if (res.isIsSuccess()) {
            // Stored even when null or empty, so a region with no villages replaces any previous
            // list.
            this.activity.villageNames = res.getMyJsonModel().getMyModel();
            // Show the village picker when villages exist, otherwise the free-text field
            if (this.activity.villageNames != null && this.activity.villageNames.size() > 0) {
                this.activity.llThreeAddressVillage.setVisibility(View.GONE);
                this.activity.llThreeAddressVillage2.setVisibility(View.VISIBLE);
                // Copies the typed village into the picker's label so switching rows keeps the
                // current value.
                this.activity.tvSfzThreeVillage.setText(this.activity.etSfzThreeVillage.getText());
            } else {
                this.activity.llThreeAddressVillage.setVisibility(View.VISIBLE);
                this.activity.llThreeAddressVillage2.setVisibility(View.GONE);
            }
        } else {
            // On a rejected reply, the stored list and the visibility of both rows are left as
            // they were.
            ToastUtil.showToast(res.getMessage());
        }
    }
}
