/*
 * Lists the certificates that can still be split. onResume requests them for the cached ObjID and
 * ObjType, refills the two parallel lists from the answer and refreshes the adapter. A tap reads
 * the certificate at the same index and hands its guid, id, amount and type to
 * FenxiaoDetailActivity as extras. Because the load runs in onResume, coming back from the detail
 * screen shows the amounts the server now reports.
 */
package com.sl.animalquarantine.ui.fenxiao;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.presenter.BasePresenter;
import com.sl.animalquarantine.presenter.BaseView;
import com.sl.animalquarantine.bean.request.NeedBeenSplitCertificatesRequest;
import com.sl.animalquarantine.bean.result.NeedBeenSplitCertificatesResult;
import com.sl.animalquarantine.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分销申请: the certificates the user's object received that can still be split, with the amount
 * left; tapping one opens its split declaration. The list is loaded again on each return.
 */
public class FenXiaoActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    /**
     * Parallel to rows: index i of both lists is the same certificate, which the click listener
     * relies on when it maps a tapped position back to its certificate.
     */
    private final List<NeedBeenSplitCertificatesResult.MyModelBean> certificates = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    /**
     * Built over rows itself, so the list changes by editing rows and calling
     * notifyDataSetChanged.
     */
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        ListView list = findViewById(R.id.lv_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes certificates directly, because the two lists are always rebuilt
            // together in the same order.
            NeedBeenSplitCertificatesResult.MyModelBean certificate = certificates.get(position);
            startActivity(new Intent(this, FenxiaoDetailActivity.class).putExtra("QCGuid", certificate.getQCGuid())
                    .putExtra("QCID", certificate.getQCID()).putExtra("amount", certificate.getAmount())
                    .putExtra("CertificateType", certificate.getCertificateType()));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        // ObjID and ObjType are read from the cache with 0 as the default. ObjType is stored as
        // text and parsed here, so a non-numeric value throws NumberFormatException before any
        // request is sent.
        NeedBeenSplitCertificatesRequest request = new NeedBeenSplitCertificatesRequest(CacheStore.getInt("ObjID", 0),
                Integer.parseInt(CacheStore.getString("ObjType", "0")), 0, 0, 100, 1);
        request(ApiRetrofit.getInstance().GetNeedBeenSplitCertificates(buildRequestBody(request)), resultPublic -> {
            NeedBeenSplitCertificatesResult result = gson.fromJson(resultPublic.getEncryptionJson(), NeedBeenSplitCertificatesResult.class);
            // On a failed answer both lists stay as they were, so the screen keeps showing the
            // previous load.
            if (!result.isIsSuccess()) {
                ToastUtil.showToast(result.getMessage());
                return;
            }
            // Both lists are cleared before refilling, so that each onResume replaces the rows
            // instead of adding them again.
            certificates.clear();
            rows.clear();
            certificates.addAll(result.getMyJsonModel().getMyModel());
            for (NeedBeenSplitCertificatesResult.MyModelBean certificate : certificates) {
                // Each row is formatted from the fx_row string with code, animal type, product
                // type, amount and unit, in that order.
                rows.add(getString(R.string.fx_row, certificate.getQCCode(), certificate.getAnimalSecondTypeName(),
                        certificate.getProductFirstTypeName(), certificate.getAmount(), certificate.getAmountUnitTypeName()));
            }
            adapter.notifyDataSetChanged();
            // The no-data view is set after every successful load, so it shows exactly when the
            // server returned no certificates.
            findViewById(R.id.tv_list_nodata).setVisibility(certificates.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
