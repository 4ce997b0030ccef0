/*
 * Handles the server reply to deleting one destination. On success it removes the entry at the
 * stored position from the activity's destinationList and notifies the adapter; otherwise it shows
 * the server message.
 */
package com.sl.animalquarantine.ui.destination;

import com.sl.animalquarantine.bean.BaseBack;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;


 class DestinationDeleteCallback extends Subscriber<ResultPublic> {
    final DestinationProductAddActivity activity;
    final int position;

     DestinationDeleteCallback(DestinationProductAddActivity productAddActivity, int position) {
        super();
        activity = productAddActivity;
        this.position = position;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        activity.hideLoading();
        ToastUtil.showToast(throwable.toString());
    }

    @Override
    public void onNext(ResultPublic result) {
        Logger.log(activity.TAG,result.getEncryptionJson());
        activity.hideLoading();
        BaseBack baseBack = activity.gson.fromJson(result.getEncryptionJson(), BaseBack.class);

        if (baseBack.getSuccess()) {
            // The position is captured when the request is made, so destinationList must not
            // change before this reply arrives, or a different row is removed.
            activity.destinationList.remove(position);
            activity.adapter.notifyItemRemoved(position);
            // Rebinds every row after the removed one so that their positions shift down. For
            // example, removing index 2 of 5 leaves 4 items, so 4 - 2 = 2 rows starting at index 2
            // are rebound.
            activity.adapter.notifyItemRangeChanged(position, activity.destinationList.size() - position);
        } else {
            ToastUtil.showToast(baseBack.getMessage());
        }
    }
}
