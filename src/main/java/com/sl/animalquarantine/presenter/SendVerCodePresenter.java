/*
 * Posts the code request on an io thread and reports to the view on the main thread.
 */
package com.sl.animalquarantine.presenter;

import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;

import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends an SMS verification code (SendVerCode); the answer goes to the screen, which must be a
 * BaseView.
 */
public class SendVerCodePresenter extends BasePresenter<BaseView> {

    public SendVerCodePresenter(BaseActivity activity) {
        // The cast happens at construction, so an activity that is not a BaseView throws
        // ClassCastException here rather than when the reply arrives.
        super((BaseView) activity);
    }

    public void getDataFromNet(RequestBody body) {
        ApiRetrofit.getInstance().SendVerCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onLoadSuccess, e -> view.onLoadFail(e.getMessage()));
    }
}
