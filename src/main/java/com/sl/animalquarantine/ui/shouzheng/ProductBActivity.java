/*
 * Extends the A-certificate screen with a search step. The toolbar button posts the typed number,
 * the returned certificates fill productList, and showProductList switches the screen from search
 * to list. A tap on the agency field fetches the certificate points, and the location starts
 * automatically; both results arrive at subscriber or listener objects that receive this activity.
 * The inherited submit button then calls the overridden submit(), which requires an agency and
 * sends the selected certificate through the inherited send().
 */
package com.sl.animalquarantine.ui.shouzheng;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.bean.ProductBBean;
import com.sl.animalquarantine.bean.request.GetCertificatePointsRequest;
import com.sl.animalquarantine.bean.request.GetListRequest;
import com.sl.animalquarantine.bean.request.ProductBQCRequest;
import com.sl.animalquarantine.util.LocationUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 产品B证收证: B certificates are searched by number (toolbar_right); ProductListSubscriber keeps
 * those still to be received. The chosen one is received with an agency (AgencySelectSubscriber)
 * and the position (ProductLocationListener) through ProductAActivity's send().
 */
public class ProductBActivity extends ProductAActivity {

    /**
     * Shared by reference with ProductBAdapter, so changes show once the adapter is notified.
     */
    List<ProductBBean> productList = new ArrayList<>();
    View alSearchAll, titleList, svShowAll;
    TextView tvNoList, toolbarRight, etDeclareAgency;
    EditText etProductBSearch;
    ProductBAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_b;
    }

    @Override
    public void initView() {
        alSearchAll = findViewById(R.id.al_search_all);
        titleList = findViewById(R.id.title_list);
        svShowAll = findViewById(R.id.sv_show_all);
        tvNoList = findViewById(R.id.tv_no_list);
        toolbarRight = findViewById(R.id.toolbar_right);
        etDeclareAgency = findViewById(R.id.et_declare_agency);
        etProductBSearch = findViewById(R.id.et_product_b_search);
        toolbarRight.setText(R.string.shouzheng_search);
        RecyclerView recyclerView = findViewById(R.id.rv_product_b);
        recyclerView.setLayoutManager(new VerticalLockLayoutManager(this, this));
        // The adapter is kept so that showProductList() and submit() can read and reset its
        // selection.
        recyclerView.setAdapter(adapter = new ProductBAdapter(productList));
    }

    @Override
    public void initLocation() {
        LocationUtil.startLocation(this, LocationUtil.Mode.AUTO, new ProductLocationListener(this));
    }

    @Override
    public void initListener() {
        // super wires the submit button, which reaches this class's submit() through the override.
        super.initListener();
        toolbarRight.setOnClickListener(v -> {
            showLoading();
            // Searches certificates for the cached object type and the trimmed number; the answer
            // goes to ProductListSubscriber on the main thread.
            ApiRetrofit.getInstance().GetQCProductBList(buildRequestBody(new GetListRequest(Integer.parseInt(CacheStore.get("ObjType", "")), etProductBSearch.getText().toString().trim(), 0, 1)))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProductListSubscriber(this));
        });
        etDeclareAgency.setOnClickListener(v -> {
            showLoading();
            // Agency choices are fetched for the cached object id, county and type;
            // AgencySelectSubscriber handles the answer.
            ApiRetrofit.getInstance().GetCertificatePoints(buildRequestBody(new GetCertificatePointsRequest(CacheStore.get("ObjID", 0), CacheStore.get("CountyRegionID", 0), Integer.parseInt(CacheStore.get("ObjType", "")), 1, 0)))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AgencySelectSubscriber(this));
        });
    }

    /**
     * Hides the search area, the empty notice and the search button, shows the list, and resets
     * the selection to the first row, because an index from an earlier list no longer applies.
     */
    void showProductList() {
        alSearchAll.setVisibility(View.GONE);
        tvNoList.setVisibility(View.GONE);
        toolbarRight.setVisibility(View.GONE);
        titleList.setVisibility(View.VISIBLE);
        svShowAll.setVisibility(View.VISIBLE);
        adapter.selected = 0;
        adapter.notifyDataSetChanged();
    }

    @Override
    void submit() {
        // agencyId 0 means no agency has been chosen; the error is shown on the agency field and
        // nothing is sent.
        if (agencyId == 0) {
            etDeclareAgency.setError(getString(R.string.shouzheng_agency_hint));
            return;
        }
        // The request carries the certificate at the adapter's selected index together with the
        // receive model built in the parent class.
        send(new ProductBQCRequest(receiveModel(), productList.get(adapter.selected)));
    }
}
