/*
 * Shows the ear tag assignment records for one farm and policy in a paged list, ten rows per
 * request, with pull-to-refresh, load-more and a revoke action on each row. Farm id, policy id and
 * the assigned and policy quantities come from intent extras read in initView. onResume resets to
 * page 1 and sends the query again, and the replies go to AssignRecordCallback, which is built
 * with this activity. A revoke asks for confirmation first, then sends the row's use id and its
 * index to RemoveBindCallback. The "新增" button opens AssignEarMarkActivity with the policy, type
 * and farm ids.
 */
package com.sl.animalquarantine.ui.fenpei;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.ResultPublic;
import com.sl.animalquarantine.bean.result.AssignRecordResult;
import com.sl.animalquarantine.presenter.BasePresenter;
import com.sl.animalquarantine.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * 绑定的耳标
 */
public class BindAssignEarAcitivty extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.tv_bind_no)
    TextView tvBindNo;
    @BindView(R.id.rv_bind)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_bind)
    SmartRefreshLayout refreshBind;

    /**
     * This is the same list object the adapter draws from, so clearing or filling it and then
     * calling notifyDataSetChanged changes what is shown; initData replaces it before the adapter
     * is built.
     */
    List<AssignRecordResult.DataBean.RowsBean> records = new ArrayList<>();
    BindEarItemAdapter adapter;
    /**
     * Page index sent with each query, starting at 1; refresh and onResume reset it to 1, and
     * load-more adds one.
     */
    int pageNum = 1;
    private String farmId;
    private String policyId;

    /**
     * Assigned and policy quantities from the intent; they are used only to decide whether the add
     * button shows.
     */
    private int assignQty;

    private int policyQty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_ear_item;
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter: every request below is sent straight through ApiRetrofit.
        return null;
    }

    @Override
    public void initData() {
        super.initData();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        int spacing = 10;
        mRecyclerView.addItemDecoration(new DividerItemDecoration(spacing, spacing, 0, 0));

        // A fresh list is handed to the adapter here, so from now on the field and the adapter
        // hold the same instance.
        records = new ArrayList<>();
        adapter = new BindEarItemAdapter(records, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbarRight.setOnClickListener(v -> {
            //分配耳标
            Intent intent = new Intent(BindAssignEarAcitivty.this, AssignEarMarkActivity.class);
            intent.putExtra("PolicyId", policyId);
            // Passes on the caller's type extra, or 0 when the caller set none.
            intent.putExtra("type", getIntent().getIntExtra("type", 0));
            intent.putExtra("BindBreedFarmId", farmId);

            startActivity(intent);
        });

        refreshBind.setOnRefreshListener(refreshLayout -> {
            // Clear and notify before the reload, so the old rows vanish at once and page 1 is not
            // added to them.
            pageNum = 1;
            records.clear();
            adapter.notifyDataSetChanged();
            loadAssignRecords();
        });
        refreshBind.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the next page; e.g. after pages 1 and 2 have loaded, this requests page 3,
            // rows 21 to 30.
            pageNum++;
            loadAssignRecords();
        });

        adapter.setOnBackClickListener((v, index) -> {
            // Revoking needs a confirmation: only 是 calls deleteRecord with the row index the
            // adapter passed, and 否 just closes the dialog.
            new AlertDialog.Builder(BindAssignEarAcitivty.this)
                    .setTitle("提示")
                    .setMessage("确定要撤销这条记录?")
                    .setNegativeButton("否", (dialog, which) -> {

                    }).setPositiveButton("是", (dialog, which) -> deleteRecord(index)).create().show();
        });
    }

    @Override
    public void initView() {
        super.initView();
        toolbarTitle.setText("分配记录");
        toolbarRight.setText("新增");

        //已分配数量达到保单数量时不显示“新增”
        assignQty = getIntent().getIntExtra("AssignQty", 0);
        policyQty = getIntent().getIntExtra("PolicyQty", 0);
        // A policy quantity of 0, which is also the default when the extra is missing, leaves the
        // button as the layout has it. E.g. AssignQty 100 with PolicyQty 100 hides it; AssignQty
        // 80 shows it.
        if (policyQty > 0) {
            toolbarRight.setVisibility(assignQty >= policyQty ? View.GONE : View.VISIBLE);
        }

        farmId = getIntent().getStringExtra("farm_id");
        policyId = getIntent().getStringExtra("policy_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's views; the fields are null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, such as after AssignEarMarkActivity
        // closes, so the list restarts from page 1.
        records.clear();
        pageNum = 1;
        loadAssignRecords();
    }

    private void loadAssignRecords() {
        showLoading();
        // Queries one page of ten records filtered by the cached FARMID, farmId and policyId; the
        // reply goes to AssignRecordCallback.
        ApiRetrofit.getInstance().getAPI2().QueryBizDeptUsePack(0, CacheStore.getString("FARMID", ""), farmId, policyId, true, pageNum, 10)
                .enqueue(new AssignRecordCallback(this));
    }

    /**
     * index must be a valid position in records; its use id names the record to delete, and the
     * index is handed to RemoveBindCallback along with the reply.
     */
    private void deleteRecord(int index) {
        showLoading();
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        int st = cal.get(Calendar.YEAR) * (cal.get(Calendar.MONTH) + 1) / cal.get(Calendar.DAY_OF_MONTH);

        Call<ResultPublic> call = ApiRetrofit.getInstance().getAPI2().DeleteBizDeptUsePack(records.get(index).getUseId());
        Log.i("qwe", records.get(index).getUseId());
        call.enqueue(new RemoveBindCallback(this, index));
    }
}
