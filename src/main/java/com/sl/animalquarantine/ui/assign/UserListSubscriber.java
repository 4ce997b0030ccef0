/*
 * RxJava subscriber for one page of AssignUserListActivity's user list. onNext converts the
 * generic result data into BigFarmBindListBean objects through a JSON round trip and appends them
 * to userList, so a fresh list needs clearing first, as UserListRefreshClickListener does.
 * onCompleted and onError both stop the loading indicator and the refresh layout's refresh and
 * load-more animations.
 */
package com.sl.animalquarantine.ui.assign;

import android.util.Log;
import android.view.View;

import com.sl.animalquarantine.bean.result.BigFarmBindListBean;
import com.sl.animalquarantine.bean.result.ResultBean;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;

import java.util.List;

class UserListSubscriber extends Subscriber<ResultBean> {
    final AssignUserListActivity activity;

    UserListSubscriber(AssignUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.hideLoading();
        activity.refreshAssign.finishLoadMore();
        activity.refreshAssign.finishRefresh();
    }

    @Override
    public void onError(Throwable e) {
        // Rx calls no onCompleted after onError, so the progress and refresh stop here too.
        onCompleted();
        ToastUtil.showToast("请检查网络:" + e.getMessage());
    }

    @Override
    public void onNext(ResultBean result) {
        if (result != null) {
            Log.i(activity.TAG, activity.gson.toJson(result));
            if (!result.isIsError()) {
                // getData() is serialized with the activity's gson and parsed back through
                // BigFarmBindListTypeToken, turning the generic objects in the reply into typed
                // beans.
                List<BigFarmBindListBean> listBeen = activity.gson.fromJson(
                        activity.gson.toJson(result.getData()), new BigFarmBindListTypeToken(this).getType());
                activity.userList.addAll(listBeen);
                activity.adapter.notifyDataSetChanged();
                // The empty-state view shows only while no users are listed at all, counting
                // earlier pages.
                activity.tvAssignNo.setVisibility(activity.userList.size() > 0 ? View.GONE : View.VISIBLE);
            } else {
                ToastUtil.showToast(result.getMessage());
            }
        } else {
            ToastUtil.showToast("请检查网络:");
        }
    }
}
