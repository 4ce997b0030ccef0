/*
 * Lists the farm's stocked boxes, lets the user tick them, and keeps a running count of the ticked
 * ear marks against the policy's counts. initData loads the boxes through StockPackCallback, which
 * fills boxList and then calls onSelectionUpdated. The adapter reports ticks back through
 * onSelectionUpdated and onAllCheckedChanged. Submitting sends the ticked boxes' codes as one
 * comma-joined string, and BoxAssignCallback handles the reply. Both requests read the farm id
 * from CacheStore under FARMID.
 */
package com.sl.animalquarantine.ui.assign;

import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.ChoiceBoxBean;
import com.sl.animalquarantine.bean.request.AssignBindFarmRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The farm's boxes of ear marks in stock to choose (one by one or all), the counts of the policy
 * (extras insuredqty, fenpei) and of the choice; 确定 assigns the chosen boxes to the feed record
 * (extra insId).
 */
public class ChoiceBoxActivity extends BaseActivity implements ChoiceBoxAdapter.OnSelectionChangeListener {

    /**
     * Shared with ChoiceBoxAdapter and with StockPackCallback, which appends to it; whether a box
     * is ticked is kept on each ChoiceBoxBean itself.
     */
    List<ChoiceBoxBean> boxList = new ArrayList<>();
    ChoiceBoxAdapter adapter;
    /**
     * Sum of getNumber over the ticked boxes, recomputed from scratch on every selection change
     * rather than adjusted.
     */
    int selectedNumber;
    TextView mInfo;
    private CheckBox checkAll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_box;
    }

    @Override
    public void initView() {
        mInfo = findViewById(R.id.tv_choice_box_info);
        checkAll = findViewById(R.id.cb_choice_box_all);
        adapter = new ChoiceBoxAdapter(this, boxList);
        ((ListView) findViewById(R.id.lv_choice_box)).setAdapter(adapter);
        checkAll.setOnCheckedChangeListener(new ChoiceBoxCheckAllListener(this));
        findViewById(R.id.bt_choice_box_submit).setOnClickListener(v -> submit());
    }

    @Override
    public void initData() {
        showLoading();
        ApiRetrofit.getInstance().getAPI2().QueryBizDeptStockPack(CacheStore.getString("FARMID", ""))
                .enqueue(new StockPackCallback(this));
    }

    @Override
    public void onAllCheckedChanged(boolean isAllSelected) {
        // The mark follows the boxes without ChoiceBoxCheckAllListener, which would (un)check them all.
        checkAll.setOnCheckedChangeListener(null);
        checkAll.setChecked(isAllSelected);
        checkAll.setOnCheckedChangeListener(new ChoiceBoxCheckAllListener(this));
    }

    @Override
    public void onSelectionUpdated() {
        // getNumber is a string parsed as int, so a non-numeric value throws
        // NumberFormatException; ticked boxes with numbers "100" and "50" give 150.
        selectedNumber = Stream.of(boxList).filter(ChoiceBoxBean::isChecked).mapToInt(box -> Integer.parseInt(box.getNumber())).sum();
        // A missing extra shows as -1; with insuredqty 500 and fenpei 200 the text reads 待分配300头.
        int insuredQty = getIntent().getIntExtra("insuredqty", -1);
        int assigned = getIntent().getIntExtra("fenpei", -1);
        mInfo.setText("当前保单承保数量" + insuredQty + "头,已分配" + assigned + "头,待分配" + (insuredQty - assigned) + "头,已选择" + selectedNumber + "头");
    }

    private void submit() {
        showLoading();
        // insId arrives as a string extra and is parsed here, so a missing or non-numeric value
        // throws before any request; ticked codes join as "A1,A2", or as an empty string when none
        // is ticked.
        ApiRetrofit.getInstance().getAPI2().AssignBindFarm(new AssignBindFarmRequest(CacheStore.getString("FARMID", ""),
                Integer.parseInt(getIntent().getStringExtra("insId")),
                Stream.of(boxList).filter(ChoiceBoxBean::isChecked).map(ChoiceBoxBean::getCode).collect(Collectors.joining(",")),
                new ArrayList<>())).enqueue(new BoxAssignCallback(this));
    }
}
