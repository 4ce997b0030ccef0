/*
 * Builds a certificate-receipt request from the typed number together with the cached object id
 * and type, then posts it through AddQCReceive off the main thread.
 */
package com.sl.animalquarantine.ui.shouzheng;

import android.widget.EditText;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.ProductABean;
import com.sl.animalquarantine.bean.request.ProductAQCRequest;
import com.sl.animalquarantine.bean.request.QCReceiveModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 产品A证收证: a product A certificate is received by its number. send() is the receipt of both
 * kinds: SubmitSubscriber shows the success text and closes the screen, or shows the server's
 * message. ProductBActivity receives a searched B certificate through it, with an agency and the
 * position.
 */
public class ProductAActivity extends BaseActivity {

    EditText etProductACode;
    /**
     * agencyId and the coordinates are read by receiveModel(); nothing in this class assigns them,
     * so here they stay 0.
     */
    int agencyId;
    double latitude, longitude;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_a;
    }

    @Override
    public void initView() {
        etProductACode = findViewById(R.id.et_product_a_code);
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_shouzheng_submit).setOnClickListener(v -> submit());
    }

    void submit() {
        // The number is sent trimmed; an empty number is not checked here.
        send(new ProductAQCRequest(receiveModel(), new ProductABean(etProductACode.getText().toString().trim())));
    }

    QCReceiveModel receiveModel() {
        // ObjType is cached as a string and parsed here; ObjID defaults to 0 when absent.
        return new QCReceiveModel(CacheStore.get("ObjID", 0), Integer.parseInt(CacheStore.get("ObjType", "")), agencyId, latitude, longitude);
    }

    void send(Object request) {
        // The call is subscribed on io and observed on the main thread, so SubmitSubscriber runs
        // where it can touch the views.
        showLoading();
        ApiRetrofit.getInstance().AddQCReceive(buildRequestBody(request))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubmitSubscriber(this));
    }
}
