/*
 * Read-only screen that shows the ear tags of one usage record, grouped in an expandable list.
 * Each onResume clears the three lists and rereads "type" (default 2) and "useId". loadDetail then
 * calls one of two endpoints with EarmarkDetailCallback. groupByPrefix groups codes under their
 * first 12 characters, and mHandler is an EarmarkDetailHandler bound to this activity. initTitle
 * reuses the distribute-record layout but hides its right toolbar item and both distribute
 * buttons.
 */
package com.sl.animalquarantine.ui.assign;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.OneCodeBean;
import com.sl.animalquarantine.presenter.BasePresenter;
import com.sl.animalquarantine.ui.distribute.record.EarmarkExpandableAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EarmarkDetailActivity extends BaseActivity {

  @BindView(R.id.toolbar_back)
  RelativeLayout toolbarBack;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.toolbar_right)
  TextView toolbarRight;
  @BindView(R.id.expandableList)
  ExpandableListView expandableListView;
  @BindView(R.id.bt_dis_all)
  Button btDisAll;
  @BindView(R.id.bt_dis_single)
  Button btDisSingle;
  @BindView(R.id.ll_dis)
  LinearLayout llDis;

  private String useId;
  private int type;
  public EarmarkExpandableAdapter distributeAdapter;

  List<String> groupNames = new ArrayList<>();
  List<List<OneCodeBean>> groupedCodes = new ArrayList<>();
  /**
   * Raw codes of the current record; cleared along with groupNames and groupedCodes on every
   * resume.
   */
  List<String> codes = new ArrayList<>();

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_distribute_record;
  }

  @Override
  public void initView() {
    super.initView();
  }


  @Override
  public void initData() {
    super.initData();
  }

  @Override
  public void initTitle() {
    super.initTitle();
    toolbarTitle.setText("耳标详情");
    toolbarRight.setVisibility(View.GONE);
    btDisAll.setVisibility(View.GONE);
    btDisSingle.setVisibility(View.GONE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //增加ButterKnife
    ButterKnife.bind(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    codes.clear();
    groupNames.clear();
    groupedCodes.clear();
    // Read on each resume, so every return to the screen reloads from the server with the current
    // intent.
    type = getIntent().getIntExtra("type", 2);
    useId = getIntent().getStringExtra("useId");
    loadDetail(type);
  }

  private void loadDetail(int type) {
    // Type 2 uses the business-department query and any other value the third-party query; both
    // are keyed by useId.
    showLoading();
    (type == 2 ? ApiRetrofit.getInstance().getAPI2().QueryBizDeptUsePackEarmark(useId)
        : ApiRetrofit.getInstance().getAPI2().QueryThirdUsePackEarmark(useId)).enqueue(new EarmarkDetailCallback(this));
  }

  // 按耳标前12位分组
  Map<String, ArrayList<OneCodeBean>> groupByPrefix(List<String> codes) {
    // This local map shadows the groupedCodes field and is a separate object. LinkedHashMap keeps
    // groups in the order their first code appears.
    LinkedHashMap<String, ArrayList<OneCodeBean>> groupedCodes = new LinkedHashMap<>();
    for (String code : codes) {
      // A code shorter than 12 characters throws StringIndexOutOfBoundsException. For example,
      // "123456789012345" gives prefix "123456789012" and CodeInfo "345"; a code of exactly 12
      // characters gives an empty CodeInfo.
      String prefix = code.substring(0, 12);
      String codeInfo = code.substring(12);
      OneCodeBean oneCodeBean = new OneCodeBean();
      oneCodeBean.CodeInfo = codeInfo;
      // Duplicate codes are not merged; each one becomes its own entry.
      if (groupedCodes.containsKey(prefix)) {
        groupedCodes.get(prefix).add(oneCodeBean);
      } else {
        groupedCodes.put(prefix, new ArrayList<>());
        groupedCodes.get(prefix).add(oneCodeBean);
      }
    }
    return groupedCodes;
  }

  @SuppressLint("HandlerLeak")
  public Handler mHandler = new EarmarkDetailHandler(this);
}
