/*
 * Shows locally stored declarations through DeclareRecordAdapter in list type 2 and rebuilds that
 * list from the database in every onResume. Drafts added, copied or edited in other screens
 * therefore appear on return. Each draft is paired with its farmers and ear marks, looked up by
 * its declaration guid.
 */
package com.sl.animalquarantine.ui.declare;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.result.DeclareRecordResult;
import com.sl.animalquarantine.greendao.DeclareBean;
import com.sl.animalquarantine.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 检疫申报: the local drafts (newest first), 新增 for a new declaration and the way into the server's
 * declaration records.
 */
public class DeclareRecordLocalActivity extends BaseActivity {

    private final List<DeclareRecordResult.MyModelBean> drafts = new ArrayList<>();
    private DeclareRecordAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_declare_record_local;
    }

    @Override
    public void initView() {
        RecyclerView list = findViewById(R.id.rv_declare_local);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new DividerItemDecoration(0, 0, 0, 10));
        adapter = new DeclareRecordAdapter(this, 2, drafts);
        list.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        TextView add = findViewById(R.id.toolbar_right);
        add.setText(R.string.declare_new);
        add.setOnClickListener(v -> openActivity(AddDeclareActivity.class));
        findViewById(R.id.tv_declare_records).setOnClickListener(v -> openActivity(DeclareRecordActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is rebuilt from scratch on each resume rather than patched.
        drafts.clear();
        for (DeclareBean bean : mDeclareDao.queryDeclareBeanList()) {
            // Inserting at 0 reverses the query's order, so the last row returned shows first;
            // each draft costs one farmer query and one ear-mark query.
            drafts.add(0, new DeclareRecordResult.MyModelBean(bean, mFarmerDao.queryFarmerBeanList(bean.getDeclarationGuid()),
                    mEarmarkDao.queryEarmarkBeanList(bean.getDeclarationGuid())));
        }
        adapter.notifyDataSetChanged();
        findViewById(R.id.tv_declare_local_nodata).setVisibility(drafts.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
