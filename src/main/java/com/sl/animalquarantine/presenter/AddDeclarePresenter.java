/*
 * Sends declaration and agency requests through ApiRetrofit and passes each reply to a different
 * view method. Both requests share one helper that handles threading and errors.
 */
package com.sl.animalquarantine.presenter;

import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.contract.AddDeclareContract;

import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddDeclarePresenter extends BasePresenter<AddDeclareContract.AddDeclarView> {

    public AddDeclarePresenter(AddDeclareContract.AddDeclarView view) {
        super(view);
    }

    /**
     * Submits a declaration (DeclarationRequest).
     */
    public void getDataFromNet(RequestBody body) {
        call(ApiRetrofit.getInstance().AddDeclaration(body), view::onLoadSuccess);
    }

    /**
     * The agencies serving a county (GetCertificatePointsRequest).
     */
    public void getRegionFromNet(RequestBody body) {
        call(ApiRetrofit.getInstance().GetCertificatePoints(body), view::getRegion);
    }

    /**
     * Runs the request on an io thread and delivers the result on the main thread, so the view
     * methods may touch the UI. onNext forwards the reply to the chosen action, and any error
     * reaches onLoadFail with the throwable's message, which can be null.
     */
    private void call(Observable<ResultPublic> observable, Action1<ResultPublic> onNext) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {
                    // Nothing is done on completion, because the reply was already handled in
                    // onNext.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadFail(e.getMessage());
                    }

                    @Override
                    public void onNext(ResultPublic resultPublic) {
                        onNext.call(resultPublic);
                    }
                });
    }
}
