/*
 * Posts the login request through ApiRetrofit and reports either the reply or the failure to its
 * BaseView.
 */
package com.sl.animalquarantine.presenter;

import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.bean.result.ResultPublic;

import okhttp3.RequestBody;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<BaseView> {

    public LoginPresenter(BaseView view) {
        super(view);
    }

    public void getDataFromNet(RequestBody body) {
        // The request runs on an io thread and the subscriber is called on the main thread, so the
        // view can update the screen directly.
        ApiRetrofit.getInstance().Login(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the throwable's message reaches the view, and it may be null.
                        view.onLoadFail(e.getMessage());
                    }

                    @Override
                    public void onNext(ResultPublic resultPublic) {
                        view.onLoadSuccess(resultPublic);
                    }
                });
    }
}
