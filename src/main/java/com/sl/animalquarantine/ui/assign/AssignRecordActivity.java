/*
 * Shows the farm's own-stock assignments to one contract farmer and starts new ones. Rows are in
 * dataList, shared by reference with AssignItemAdapter. The Host methods turn each record into
 * texts, a detail screen of type 2, or a delete request. onResume reloads the list each time, so
 * assignments made through ChoiceModeActivity appear on return.
 */
package com.sl.animalquarantine.ui.assign;

import android.content.Intent;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.result.AssignRecordResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The farm's own stock ear marks assigned to a contract farmer (type 1 records of
 * QueryBizDeptUsePack), with their total; 新增 chooses how to pick more (ChoiceModeActivity,
 * told the feed record as insId, its number as insuredqty and the total as fenpei).
 */
public class AssignRecordActivity extends BaseActivity implements AssignItemAdapter.Host {

    List<AssignRecordResult.DataBean.RowsBean> dataList = new ArrayList<>();
    AssignItemAdapter adapter;
    int totalQty;
    TextView tvAssignQtyFp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assign_ear_item;
    }

    @Override
    public void initView() {
        tvAssignQtyFp = findViewById(R.id.tv_assign_qty_fp);
        adapter = AssignItemAdapter.show(this, dataList);
        TextView add = findViewById(R.id.toolbar_right);
        add.setText(R.string.assign_add);
        // totalQty is read when tapped, so the chooser gets the total as last loaded. insId goes
        // as a string, which AllotmentEarMarkActivity parses back to an int, so frid 37 becomes
        // "37" and then 37.
        add.setOnClickListener(v -> startActivity(new Intent(this, ChoiceModeActivity.class)
                .putExtra("type", 1)
                .putExtra("insId", String.valueOf(getIntent().getIntExtra("frid", 0)))
                .putExtra("AccountID", getIntent().getStringExtra("ContractFarmid"))
                .putExtra("insuredqty", getIntent().getIntExtra("ContractQty", 0))
                .putExtra("fenpei", totalQty)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        // FARMID falls back to an empty string if none is stored; the callback receives this
        // screen.
        ApiRetrofit.getInstance().getAPI2().QueryBizDeptUsePack(1, CacheStore.getString("FARMID", ""),
                getIntent().getStringExtra("ContractFarmid"), null, true, 1, 100)
                .enqueue(new AssignRecordCallback(this));
    }

    @Override
    public String[] rowTexts(int position) {
        AssignRecordResult.DataBean.RowsBean record = dataList.get(position);
        // The code cell shows the range from the first to the last ear mark.
        return new String[]{record.getCreateTime(), record.getBeginEarmark() + " - " + record.getEndEarmark(),
                record.getQarmarkQty() + "枚"};
    }

    @Override
    public void openDetail(int position) {
        startActivity(new Intent(this, EarmarkDetailActivity.class).putExtra("type", 2)
                .putExtra("useId", dataList.get(position).getUseId()));
    }

    @Override
    public void remove(int position) {
        showLoading();
        ApiRetrofit.getInstance().getAPI2().DeleteBizDeptUsePack(dataList.get(position).getUseId())
                .enqueue(new AssignRecordRemoveCallback(this, position));
    }
}
