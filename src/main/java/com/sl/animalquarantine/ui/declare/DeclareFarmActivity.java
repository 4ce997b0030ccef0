/*
 * Lists the farmers passed in through the intent in a vertical RecyclerView, handing both the
 * "farmer" and "earmark" extras to a DeclareFarmAdapter. initView sets the title, a vertical
 * LinearLayoutManager and a divider decoration. initData reads the two extras and attaches the
 * adapter built from them. No presenter is used, so the screen only shows what the intent carries.
 */
package com.sl.animalquarantine.ui.declare;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.greendao.EarmarkBean;
import com.sl.animalquarantine.greendao.FarmerBean;
import com.sl.animalquarantine.presenter.BasePresenter;
import com.sl.animalquarantine.view.DividerItemDecoration;

import java.util.ArrayList;

public class DeclareFarmActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.rv_declare_farm)
    RecyclerView mRecyclerView;
    private DeclareFarmAdapter adapter;

    /**
     * Both lists start empty but are replaced by what the intent holds, and
     * getParcelableArrayListExtra returns null for an extra that is absent.
     */
    private ArrayList<FarmerBean> farmers = new ArrayList<>();
    private ArrayList<EarmarkBean> earmarks = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_declare_farm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        farmers = this.getIntent().getParcelableArrayListExtra("farmer");
        earmarks = this.getIntent().getParcelableArrayListExtra("earmark");
        // Passes the two lists and this activity straight to the adapter, with no filtering or
        // checks done here.
        adapter = new DeclareFarmAdapter(farmers, earmarks, this);

        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {
        super.initView();
        toolbarTitle.setText("养殖户列表");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(10,10,0,0));
    }
}
