/*
 * Sends target and child-region requests through ApiRetrofit and routes each reply to its own view
 * method through one shared helper.
 */
package com.sl.animalquarantine.presenter;

import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.contract.GetRegionContract;

import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GetRegionPresenter extends BasePresenter<GetRegionContract.GetRegionView> {

    public GetRegionPresenter(GetRegionContract.GetRegionView view) {
        super(view);
    }

    /**
     * Adds or changes a target (TargetBean).
     */
    public void getDataFromNet(RequestBody body) {
        send(ApiRetrofit.getInstance().AddTarget(body), view::onLoadSuccess);
    }

    /**
     * The towns of a county (its RegionID).
     */
    public void getRegionFromNet(RequestBody body) {
        send(ApiRetrofit.getInstance().GetChildRegion(body), view::getRegion);
    }

    /**
     * Subscribes with separate success and error actions, so no completion handler is needed. The
     * work runs on an io thread, answers arrive on the main thread, and errors go to onLoadFail.
     */
    private void send(Observable<ResultPublic> call, Action1<ResultPublic> answer) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer, e -> view.onLoadFail(e.getMessage()));
    }
}
