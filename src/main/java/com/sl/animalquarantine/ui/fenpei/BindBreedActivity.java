/*
 * Lists the breeding farms bound to the current farm, ten per page, with pull-to-refresh and
 * load-more; the action on each row in BindBreedAdapter opens EarmarkDistributionActivity. On
 * start, initData loads page 1 at once if a FARMID is cached. Otherwise it first asks for the farm
 * info by the cached UnifiedCode through FarmInfoCallback. Page replies go to BindBreedCallback,
 * which is built with this activity, and the rows list is the one the adapter draws from. The
 * toolbar back button finishes the screen.
 */
package com.sl.animalquarantine.ui.fenpei;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.result.GetFarmInfoByUnifiedCodeBean;
import com.sl.animalquarantine.bean.result.QueryBindBreedResult;
import com.sl.animalquarantine.presenter.BasePresenter;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 绑定种猪场
 */
public class BindBreedActivity extends BaseActivity {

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

    List<QueryBindBreedResult.DataBean.RowsBean> rows = new ArrayList<>();
    BindBreedAdapter adapter;
    /**
     * Starts at 0 and is set to 1 by initData before the first request; refresh resets it to 1 and
     * load-more adds one.
     */
    private int pageNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_breed;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        pageNum = 1;
        // E.g. a cached FARMID loads the farm list right away; an empty one leads to a lookup by
        // UnifiedCode instead.
        if (!TextUtils.isEmpty(CacheStore.getString("FARMID", ""))) {
            showLoading();
            loadBreeds();
        } else {
            loadFarmInfo();
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        int spacing = 10;
        mRecyclerView.addItemDecoration(new DividerItemDecoration(spacing, spacing, 0, 0));

        // The adapter is given this fresh list, so the field and the adapter share one instance.
        rows = new ArrayList<>();
        adapter = new BindBreedAdapter(rows, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbarBack.setOnClickListener(v -> finish());

        refreshBind.setOnRefreshListener(refreshLayout -> {
            // Clearing and notifying before the reload keeps page 1 from being added below the old
            // rows.
            pageNum = 1;
            rows.clear();
            adapter.notifyDataSetChanged();
            loadBreeds();
        });
        refreshBind.setOnLoadMoreListener(refreshLayout -> {
            // E.g. after page 1, this requests page 2, rows 11 to 20.
            pageNum++;
            loadBreeds();
        });
    }

    @Override
    public void initView() {
        super.initView();
        toolbarTitle.setText("种猪场管理");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        // Nothing is reloaded on return to this screen; only initData, refresh and load-more
        // request data.
        super.onResume();
    }

    final void loadBreeds() {
        // Sends the cached FARMID and UnifiedCode, four empty string arguments, the current page
        // and a page size of 10.
        ApiRetrofit.getInstance().getAPI2().QueryBindBreed(CacheStore.getString("FARMID", ""),
                CacheStore.getString("UnifiedCode", ""), "", "", "", "", true, pageNum, 10)
                .enqueue(new BindBreedCallback(this));
    }

    /**
     * 按统一码查询养殖场信息
     */
    private void loadFarmInfo() {
        // Shows the loading indicator itself, since initData reaches this branch without calling
        // showLoading.
        showLoading();
        Call<GetFarmInfoByUnifiedCodeBean> call = ApiRetrofit.getInstance().getAPI2()
                .GetFarmInfoByUnifiedCode(CacheStore.getString("UnifiedCode", ""));
        Logger.log(TAG, CacheStore.getString("UnifiedCode", ""));
        call.enqueue(new FarmInfoCallback(this));
    }
}
