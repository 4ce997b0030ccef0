/*
 * Collects a feed count, an ear-mark source type and optionally a source farm, then posts a new
 * feed record. initView reads the farm id into objId, wires the source radio group through
 * EarSourceCheckListener and the farm picker through FarmItemClickListener. initData loads the
 * source farms via FarmListSubscriber. submit checks only that a count was typed, then sends
 * objId, the picked farm and source type, the ContractFarmid extra, today's date and the count,
 * and SubmitSubscriber handles the answer. Both requests run on the io scheduler and report back
 * on the main thread.
 */
package com.sl.animalquarantine.ui.assign;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.request.CreateRecordRequest;
import com.sl.animalquarantine.bean.request.GetSoureFarmListRequest;
import com.sl.animalquarantine.bean.result.GetSoureFarmListResult;
import com.sl.animalquarantine.util.AreaPickerDialog;
import com.sl.animalquarantine.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 饲养登记: a new feed record for the contract farmer of the row it was opened from (extra
 * ContractFarmid). Its ear marks come from a source farm picked from the farm's list, or from the
 * farm itself (IsFromOtherPlace = sourceType).
 */
public class SiYangManagerActivity extends BaseActivity {

    TextView tvSiyangEar;
    EditText etSiyangNumber;
    /**
     * Stays empty until a farm is picked, so a record submitted without a pick carries an empty
     * source farm id.
     */
    String sourceFarmId = "";
    /**
     * Written by EarSourceCheckListener; it is 0 until that listener runs.
     */
    int sourceType;
    String objId;
    List<GetSoureFarmListResult.DataBean> farmList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_siyang_manager;
    }

    @Override
    public void initView() {
        tvSiyangEar = findViewById(R.id.tv_siyang_ear);
        etSiyangNumber = findViewById(R.id.et_siyang_number);
        objId = CacheStore.getString("FARMID", "");
        ((RadioGroup) findViewById(R.id.rg_siyang)).setOnCheckedChangeListener(new EarSourceCheckListener(this));
        tvSiyangEar.setOnClickListener(v -> {
            // Names are built from farmList at each tap, in the same order, so the picker shows
            // whatever has loaded by then and its positions line up with farmList.
            List<String> names = Stream.of(farmList).map(GetSoureFarmListResult.DataBean::getSourceFarmName).toList();
            AreaPickerDialog.getInstance().showListPicker(this, tvSiyangEar, names, new FarmItemClickListener(this, names));
        });
        findViewById(R.id.bt_siyang_submit).setOnClickListener(v -> submit());
    }

    @Override
    public void initData() {
        showLoading();
        ApiRetrofit.getInstance().getAPI2().GetSoureFarmList(new GetSoureFarmListRequest(objId, ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FarmListSubscriber(this));
    }

    private void submit() {
        String number = etSiyangNumber.getText().toString().trim();
        // Only emptiness is checked here; a non-numeric or out-of-range count makes
        // Integer.parseInt throw before the request is built.
        if (TextUtils.isEmpty(number)) {
            ToastUtil.showToast("请输入饲养数量");
            return;
        }
        showLoading();
        // The date is formatted as yyyy-MM-dd using the device's default time zone at the moment
        // of submitting.
        ApiRetrofit.getInstance().getAPI2().CreateFeedRecord(new CreateRecordRequest(objId, sourceFarmId, sourceType,
                getIntent().getStringExtra("ContractFarmid"), new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                Integer.parseInt(number)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubmitSubscriber(this));
    }
}
