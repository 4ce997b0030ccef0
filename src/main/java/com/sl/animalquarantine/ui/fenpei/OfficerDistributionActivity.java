/*
 * Policy list screen for one farm. It shows the policies from the list extra through
 * DistributionAdapter, whose row buttons open BindAssignEarAcitivty and forward this intent's type
 * extra. initView must run before initData, because initData attaches the adapter to the
 * RecyclerView that initView finds. Each onResume re-sends the bound-breed query, so returning
 * from an assignment screen asks the server again.
 */
package com.sl.animalquarantine.ui.fenpei;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.bean.result.QueryBindBreedResult;
import com.sl.animalquarantine.util.SpHelper;
import com.sl.animalquarantine.view.BaseActivity;
import com.sl.animalquarantine.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 投保单列表
 */
public class OfficerDistributionActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    private RecyclerView recyclerView;

    private List<QueryBindBreedResult.DataBean.RowsBean.PolicyListBean> policies = new ArrayList<>();
    DistributionAdapter adapter;

    QueryBindBreedResult.DataBean.RowsBean farm;
    ArrayList<QueryBindBreedResult.DataBean.RowsBean.PolicyListBean> policyList;


    /**
     * Requests page 1 with up to 100 rows for the farm and unified code saved in SpHelper, both
     * defaulting to empty strings. The reply goes to PolicyListCallback.
     */
    private void loadBindBreeds() {
        ApiRetrofit.getInstance().getAPI2().QueryBindBreed(SpHelper.getInstance(this).getString("FARMID", ""), SpHelper.getInstance(this).getString("UnifiedCode", ""), "", "", "", "", true, 1, 100)
                .enqueue(new PolicyListCallback(this));
    }

    @Override
    public void initData() {
        toolbarTitle.setText("投保单列表");
        farm = getIntent().getParcelableExtra("bean");
        policyList = getIntent().getParcelableArrayListExtra("list");
        // The adapter shares policyList itself rather than a copy, so changes to that list appear
        // after a notify call.
        adapter = new DistributionAdapter(this, policyList, farm);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(toolbarRight);
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.lv_search_distribution);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(10, 0, 0, 0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again after every return from a child screen.
        loadBindBreeds();
    }

    @Override
    public void processOnclick(View v) {
        // The back arrow closes this screen and returns to the one below.
        if (v.getId() == R.id.toolbar_back) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_officer_distribution;
    }
}
