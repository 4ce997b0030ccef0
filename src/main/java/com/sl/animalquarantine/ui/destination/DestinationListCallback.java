/*
 * Handles the reply to loading destinations. It hides the loading indicator and ends any refresh
 * or load-more animation on the activity's SmartRefreshLayout. On success it appends the returned
 * items to destinationList and refreshes the adapter; otherwise it shows the server message.
 */
package com.sl.animalquarantine.ui.destination;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.animalquarantine.bean.result.DestinationListResult;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;


 class DestinationListCallback extends Subscriber<ResultPublic> {
    final DestinationProductAddActivity activity;

     DestinationListCallback(DestinationProductAddActivity productAddActivity) {
        super();
        activity = productAddActivity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        activity.hideLoading();
        SmartRefreshLayout smartRefreshLayout = activity.smartRefreshLayout;
        // The refresh layout may be null, so it is checked first. Refresh and load-more are both
        // finished, whichever one is running.
        if (smartRefreshLayout != null){
            smartRefreshLayout.finishRefresh();
            activity.smartRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(throwable.toString());
    }

    @Override
    public void onNext(ResultPublic result) {
        Logger.log(activity.TAG,result.getEncryptionJson());
        activity.hideLoading();
        SmartRefreshLayout smartRefreshLayout = activity.smartRefreshLayout;
        if (smartRefreshLayout != null){
            smartRefreshLayout.finishRefresh();
            activity.smartRefreshLayout.finishLoadMore();
        }
        DestinationListResult listResult = activity.gson.fromJson(result.getEncryptionJson(), DestinationListResult.class);
        if (listResult.isIsSuccess()) {
                // Items are appended rather than replacing the list, so a full reload must clear
                // destinationList first or entries repeat. The adapter may still be null, in which
                // case only the list is filled.
                activity.destinationList.addAll(listResult.getMyJsonModel().getMyModel());
                if (activity.adapter != null) activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(listResult.getMessage());
        }
    }
}
