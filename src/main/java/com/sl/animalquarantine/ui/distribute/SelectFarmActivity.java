/*
 * Lists the farms cached for one target and opens DistributeRecordActivity for a farm when its row
 * button is tapped. initData reads the target id from the "id" extra, loads the cached FarmerBean
 * list stored under "farm" plus that id, and creates the adapter. initListener then attaches the
 * choose handler, which passes the target id, type 3 and that farm's identifiers as extras.
 */
package com.sl.animalquarantine.ui.distribute;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.greendao.FarmerBean;
import com.sl.animalquarantine.presenter.BasePresenter;
import com.sl.animalquarantine.ui.distribute.record.DistributeRecordActivity;
import com.sl.animalquarantine.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.LandingAnimator;

public class SelectFarmActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.rv_select_farmer)
    RecyclerView mRecyclerView;
    SelectFarmerAdapter adapter;
    private String targetId;


    List<FarmerBean> farmList = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        toolbarTitle.setText("选择养殖场");
        targetId = getIntent().getStringExtra("id");
        // Cache key example: id "42" reads the list stored under "farm42", and a missing extra
        // gives "farmnull".
        farmList.addAll(CacheStore.getList("farm" + targetId, FarmerBean.class));
        adapter = new SelectFarmerAdapter(farmList,this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The handler is attached only if initData has already created the adapter; otherwise the
        // row buttons get no handler.
        if (adapter != null) {
            adapter.setOnFarmChooseListener(position -> {
                Intent intent = new Intent(this, DistributeRecordActivity.class);
                intent.putExtra("id", targetId);
                intent.putExtra("type", 3);
                // The farm's fields are read from farmList at tap time, using the position
                // captured when the row was bound.
                intent.putExtra("DeclarationAndFarmerID", farmList.get(position).getDeclarationAndFarmerID());
                intent.putExtra("ObjSSOUserID", farmList.get(position).getSSOUserID());
                intent.putExtra("unifiedCode", farmList.get(position).getUnifiedCode());
                intent.putExtra("DeclarationAndFarmerGuid", farmList.get(position).getDeclarationAndFarmerGuid());
                startActivity(intent);
            });
        }
    }

    @Override
    public void initView() {
        super.initView();
        setupRecyclerView();

    }

    private void setupRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(10,10,0,0));
        mRecyclerView.setItemAnimator(new LandingAnimator());
        mRecyclerView.getItemAnimator().setAddDuration(500);
        mRecyclerView.getItemAnimator().setRemoveDuration(500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind call has run.
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, since this screen only reads the local cache.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_farmer;
    }

}
