/*
 * Handles the village-list reply for a RegisterThreeFragment: onNext parses the response's
 * EncryptionJson with Gson, stores the village list on the fragment and switches between its two
 * village layouts. Both onNext and onError hide the fragment's loading indicator.
 */
package com.sl.animalquarantine.ui.register.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.result.GetRegionVillageResult;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;

class RegionVillageObserver extends Subscriber<ResultPublic> {
	@Override
	public void onCompleted() {

	}

	@Override
	public void onError(Throwable e) {
		threeFragment.hideLoading();
		Logger.log("tag_dev", e.getMessage());
		ToastUtil.showToast(e.getMessage());
	}

	@Override
	public void onNext(ResultPublic resultPublic) {
		threeFragment.hideLoading();
		Logger.log(threeFragment.tag, resultPublic.getEncryptionJson());
		Gson gson = new Gson();
		GetRegionVillageResult villageResult = gson.fromJson(resultPublic.getEncryptionJson(), GetRegionVillageResult.class);
		if (villageResult.isIsSuccess()) {
			// villageList is replaced on every successful reply, even with an empty or null list,
			// so a previous region's villages never linger.
			threeFragment.villageList = villageResult.getMyJsonModel().getMyModel();
			// Show the village picker only when the region has villages
			if (threeFragment.villageList != null && threeFragment.villageList.size() > 0) {
				// With villages, llThreeAddressVillage is hidden and llThreeAddressVillage2 shown;
				// otherwise the reverse, so exactly one of the two is visible.
				threeFragment.llThreeAddressVillage.setVisibility(View.GONE);
				threeFragment.llThreeAddressVillage2.setVisibility(View.VISIBLE);
			} else {
				threeFragment.llThreeAddressVillage.setVisibility(View.VISIBLE);
				threeFragment.llThreeAddressVillage2.setVisibility(View.GONE);
			}
		} else {
			// On a failed reply only the server message is toasted; villageList and both layouts
			// keep their previous state.
			ToastUtil.showToast(villageResult.getMessage());
		}
	}
	final RegisterThreeFragment threeFragment;

	RegionVillageObserver(final RegisterThreeFragment fragment) {
		super();
		threeFragment = fragment;
	}
}
