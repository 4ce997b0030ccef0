/*
 * Shows pages of feed records in a pull-to-refresh list. If no FARMID is cached, it first asks the
 * server for the farm by UnifiedCode and leaves the next step to FarmInfoCallback; otherwise it
 * loads at once. Load-more raises page and fetches again, while refresh and a tap on the empty
 * text share one listener.
 */
package com.sl.animalquarantine.ui.assign;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.result.BigFarmBindListBean;
import com.sl.animalquarantine.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 放养户管理: the feed records of the contract farmers bound to the user's farm, ten a page. With
 * no FARMID stored the farm is looked up by the stored UnifiedCode first.
 */
public class AssignUserListActivity extends BaseActivity {

    List<BigFarmBindListBean> userList = new ArrayList<>();
    AssignUserAdapter adapter;
    /**
     * Starts at 1; load-more raises it before loading, so the second fetch asks for page 2.
     */
    int page = 1;
    SmartRefreshLayout refreshAssign;
    TextView tvAssignNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assign_user_list;
    }

    @Override
    public void initData() {
        refreshAssign = findViewById(R.id.refresh_assign);
        tvAssignNo = findViewById(R.id.tv_assign_no);
        RecyclerView list = findViewById(R.id.rv_assign);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new DividerItemDecoration(10, 10, 0, 0));
        adapter = new AssignUserAdapter(userList, this);
        list.setAdapter(adapter);
        showLoading();
        // An empty FARMID means the farm id is not known yet, so the lookup has to come before any
        // list request.
        if (TextUtils.isEmpty(CacheStore.getString("FARMID", ""))) {
            ApiRetrofit.getInstance().getAPI2().GetFarmInfoByUnifiedCode(CacheStore.getString("UnifiedCode", ""))
                    .enqueue(new FarmInfoCallback(this));
        } else {
            loadUserList();
        }
    }

    @Override
    public void initListener() {
        UserListRefreshClickListener refresh = new UserListRefreshClickListener(this);
        tvAssignNo.setOnClickListener(refresh);
        refreshAssign.setOnRefreshListener(layout -> refresh.onClick(layout));
        refreshAssign.setOnLoadMoreListener(layout -> {
            page++;
            loadUserList();
        });
    }

    void loadUserList() {
        // FARMID is read at call time, so this must run once it is stored. The request runs on the
        // IO scheduler, and results reach UserListSubscriber on the main thread, where views may
        // be touched.
        ApiRetrofit.getInstance().getAPI2().GetBigFarmBindList(CacheStore.getString("FARMID", ""), page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserListSubscriber(this));
    }
}
