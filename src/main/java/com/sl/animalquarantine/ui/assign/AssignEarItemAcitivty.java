/*
 * Shows the packs assigned to one feed record and lets the user add or remove them. The rows live
 * in dataList, which the shared AssignItemAdapter holds by reference. This class turns those rows
 * into texts and actions through the Host methods. onResume fetches again on every return, so
 * packs added in the chooser appear when it closes.
 */
package com.sl.animalquarantine.ui.assign;

import android.content.Intent;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.QuareUsePackBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The packs of a source farm's ear marks handed to one feed record (extras as the contract-farmer
 * row sends them), with their total; 新增 chooses more by code.
 */
public class AssignEarItemAcitivty extends BaseActivity implements AssignItemAdapter.Host {

    List<QuareUsePackBean.DataBean> dataList = new ArrayList<>();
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
        // The chooser gets every extra this screen got, including frid, plus type 0.
        add.setOnClickListener(v -> startActivity(new Intent(this, ChoiceEarMarkActivity.class)
                .putExtras(getIntent()).putExtra("type", 0)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        // frid defaults to 0 when absent; the callback receives this screen to handle the reply.
        ApiRetrofit.getInstance().getAPI2().QueryThirdUsePack(getIntent().getIntExtra("frid", 0))
                .enqueue(new AssignEarItemPackCallback(this));
    }

    @Override
    public String[] rowTexts(int position) {
        QuareUsePackBean.DataBean pack = dataList.get(position);
        return new String[]{pack.getCreateTime(), "耳标包：" + pack.getPack(), pack.getEarmarkQty() + "枚"};
    }

    @Override
    public void openDetail(int position) {
        startActivity(new Intent(this, EarmarkDetailActivity.class).putExtra("type", 1)
                .putExtra("useId", dataList.get(position).getUseId()));
    }

    @Override
    public void remove(int position) {
        showLoading();
        // The row's position is handed to the callback along with the screen.
        ApiRetrofit.getInstance().getAPI2().DeleteThirdUsePack(dataList.get(position).getUseId())
                .enqueue(new AssignEarItemRemoveCallback(this, position));
    }
}
