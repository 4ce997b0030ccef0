/*
 * Searches vehicles by plate, page by page, and binds a picked one to the current user. The search
 * button takes a new plate and restarts at page 1, pull-to-refresh restarts the same plate at page
 * 1, and load-more moves to the next page. Every request goes through call, which shows the
 * loading dialog, runs the request on the io scheduler and delivers on the main thread. plate and
 * pageNum are shared state that search and showCars both read.
 */
package com.sl.animalquarantine.ui.record;

import android.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.BaseBack;
import com.sl.animalquarantine.bean.MyModelBean;
import com.sl.animalquarantine.bean.request.CarBindRequest;
import com.sl.animalquarantine.bean.request.CarFindRequest;
import com.sl.animalquarantine.bean.result.CarFindResult;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.util.ToastUtil;
import com.sl.animalquarantine.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 车辆登记: vehicles searched by plate (CarFind, 10 a page); a tap binds one to the logged-in user
 * (CarBind). CarFindActivity is the same search picking a vehicle instead.
 */
public class CarListActivity extends BaseActivity {

    EditText etCarSearch;
    SmartRefreshLayout refreshCar;
    TextView tvCarNo;
    final List<MyModelBean> cars = new ArrayList<>();
    CarAdapter adapter;
    private String plate = "";
    /**
     * This is 1-based, and showCars uses it to decide whether to replace the list or append to it.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_list;
    }

    @Override
    public void initView() {
        super.initView();
        etCarSearch = findViewById(R.id.et_car_search);
        refreshCar = findViewById(R.id.refresh_car);
        tvCarNo = findViewById(R.id.tv_car_no);
        RecyclerView rvCar = findViewById(R.id.rv_car);
        rvCar.setLayoutManager(new LinearLayoutManager(this));
        rvCar.addItemDecoration(new DividerItemDecoration(0, 10, 0, 0));
        adapter = new CarAdapter(cars, this);
        rvCar.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.tv_car_search).setOnClickListener(v -> {
            plate = etCarSearch.getText().toString().trim();
            pageNum = 1;
            search();
        });
        refreshCar.setOnRefreshListener(layout -> {
            pageNum = 1;
            search();
        });
        refreshCar.setOnLoadMoreListener(layout -> {
            // The page is incremented before the request and stepped back in search if it comes
            // back empty.
            pageNum++;
            search();
        });
    }

    private void search() {
        call(ApiRetrofit.getInstance().CarFind(buildRequestBody(new CarFindRequest(plate, pageNum, 10))), json -> {
            CarFindResult result = gson.fromJson(json, CarFindResult.class);
            if (!result.isIsSuccess()) {
                ToastUtil.showToast(result.getMessage());
            } else if (result.getMyJsonModel().getMyModel().isEmpty() && pageNum > 1) {
                pageNum--;
                ToastUtil.showToast("没有更多了");
            } else {
                showCars(result.getMyJsonModel().getMyModel());
            }
        });
    }

    /**
     * Shows a page: the first replaces the list, later ones are added to it.
     */
    void showCars(List<MyModelBean> page) {
        if (pageNum == 1) {
            cars.clear();
        }
        cars.addAll(page);
        adapter.notifyDataSetChanged();
        tvCarNo.setVisibility(cars.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void onCarPicked(MyModelBean car) {
        new AlertDialog.Builder(this)
                .setMessage("将车辆" + car.getVehicleNumber() + "绑定到当前账号？")
                .setPositiveButton(R.string.ok, (dialog, which) -> bind(car))
                .setNegativeButton(R.string.cancel, null)
                .create().show();
    }

    private void bind(MyModelBean car) {
        // The request carries the vehicle id with the cached SSOUserID and UserName. A missing
        // cache value goes out as 0 or as an empty name.
        RequestBody body = buildRequestBody(new CarBindRequest(car.getVehicleID(),
                CacheStore.getInt("SSOUserID", 0), CacheStore.getString("UserName", "")));
        call(ApiRetrofit.getInstance().CarBind(body), json -> {
            BaseBack back = gson.fromJson(json, BaseBack.class);
            ToastUtil.showToast(back.getSuccess() ? "绑定成功" : back.getMessage());
            if (back.getSuccess()) {
                // After a successful bind the search reloads from page 1 with the same plate.
                pageNum = 1;
                search();
            }
        });
    }

    /**
     * Runs a main-API call under the loading dialog and gives its inner JSON to the screen.
     */
    private void call(Observable<ResultPublic> request, Action1<String> onAnswer) {
        // Both outcomes call stopLoading first, so the dialog and the refresh animations end
        // whatever happens. Only success passes the inner JSON on.
        showLoading();
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultPublic -> {
                    stopLoading();
                    onAnswer.call(resultPublic.getEncryptionJson());
                }, e -> {
                    stopLoading();
                    ToastUtil.showToast(e.getMessage());
                });
    }

    private void stopLoading() {
        hideLoading();
        // Both animations are finished because call does not know which gesture, if any, started
        // the request.
        refreshCar.finishRefresh();
        refreshCar.finishLoadMore();
    }
}
