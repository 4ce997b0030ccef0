/*
 * Menu screen for assigning livestock marks to one farm, offering two paths. initData reads the
 * farm and its policy list from the intent. The yes option opens the policy list screen with type
 * 3, but only if a policy exists. The no option opens BindAssignEarAcitivty for the farm with type
 * 4. Both click handlers read the fields set in initData, so these extras must be present before a
 * tap.
 */
package com.sl.animalquarantine.ui.fenpei;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.result.QueryBindBreedResult;
import com.sl.animalquarantine.presenter.BasePresenter;
import com.sl.animalquarantine.util.ToastUtil;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

/**
 * 畜禽标识分配
 */
public class EarmarkDistributionActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.lila_check_yes)
    AutoRelativeLayout lilaCheckYes;
    @BindView(R.id.lila_check_no)
    AutoRelativeLayout lilaCheckNo;

    /**
     * Parcelable farm row taken from the bean extra; its farm id feeds the no path.
     */
    QueryBindBreedResult.DataBean.RowsBean farm;
    ArrayList<QueryBindBreedResult.DataBean.RowsBean.PolicyListBean> policyList;

    @SuppressLint("NewApi")
    @Override
    public void initListener() {
        super.initListener();
        lilaCheckYes.setOnClickListener(v -> {

            if (ToastUtil.isFastClick()) {
                return;
            }
            // Null and empty lists are both refused, so the list screen always receives at least
            // one policy.
            if (policyList == null || policyList.size() <= 0) {
                ToastUtil.showToast("未找到保单信息");
                return;
            }

            Intent intent = new Intent(this, OfficerDistributionActivity.class);
            intent.putExtra("bean", farm);
            intent.putParcelableArrayListExtra("list", policyList);
            // The list screen hands this type on to BindAssignEarAcitivty through its row buttons.
            intent.putExtra("type", 3);
            startActivity(intent);
        });

        lilaCheckNo.setOnClickListener(v -> {
            if (ToastUtil.isFastClick()) {
                return;
            }
            // Skips the policy list: only the farm id and type 4 are sent, with no policy id or
            // counts.
            Intent intent = new Intent(this, BindAssignEarAcitivty.class);
            intent.putExtra("farm_id", farm.getFarmId());
            intent.putExtra("type", 4);
            startActivity(intent);
        });
    }

    @SuppressLint("NewApi")
    @Override
    public void initData() {
        super.initData();

        toolbarTitle.setText("畜禽标识分配");

        farm = getIntent().getParcelableExtra("bean");
        policyList = getIntent().getParcelableArrayListExtra("list");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen only hands intents on to other screens.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_earmark_distribution;
    }
}
