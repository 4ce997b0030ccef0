/*
 * Shows the acceptance details of a declaration. initView binds the five text fields. initData
 * then asks the server for the acceptance info of the declaration id and certificate type passed
 * as extras. The request runs on the io scheduler and delivers to AcceptedInfoSubscriber on the
 * main thread. The subscriber is given the activity itself.
 */
package com.sl.animalquarantine.ui.declare;

import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.request.GetDeclarationAcceptedInfoRequest;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 受理详情: the acceptance of the declaration in the extra "DeclarationID", as the server holds it.
 */
public class ShouLiDetailActivity extends BaseActivity {

    /**
     * Package-visible, so classes of this package, such as the subscriber, can reach them.
     */
    TextView tvShouliTitle, tvShouliDate, tvShouliSbr, tvShouliPhone, tvShouliJbr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shouli_detail;
    }

    @Override
    public void initView() {
        tvShouliTitle = findViewById(R.id.tv_shouli_title);
        tvShouliDate = findViewById(R.id.tv_shouli_date);
        tvShouliSbr = findViewById(R.id.tv_shouli_sbr);
        tvShouliPhone = findViewById(R.id.tv_shouli_phone);
        tvShouliJbr = findViewById(R.id.tv_shouli_jbr);
    }

    @Override
    public void initData() {
        showLoading();
        // A missing extra becomes 0 for both the declaration id and the certificate type.
        ApiRetrofit.getInstance()
                .GetDeclarationAcceptedInfo(buildRequestBody(new GetDeclarationAcceptedInfoRequest(
                        getIntent().getIntExtra("DeclarationID", 0), getIntent().getIntExtra("CertificateType", 0))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AcceptedInfoSubscriber(this));
    }
}
