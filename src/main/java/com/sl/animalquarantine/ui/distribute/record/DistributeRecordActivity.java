/*
 * Shows the earmarks stored locally for one declaration-and-farmer record in an expandable list,
 * grouped by their first 12 characters. The user can delete single earmarks or submit all of them.
 * Launch extras are read in initView, the adapter is built in initData, and onResume reloads the
 * lists from the earmark DAO. The adapter holds the same list objects, so the lists must be
 * refilled in place rather than replaced. When nothing is stored yet, initData opens
 * AddDistributeActivity at once; the single button either posts every code through
 * AddEarmarkSubscriber or just finishes.
 */
package com.sl.animalquarantine.ui.distribute.record;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import com.sl.animalquarantine.bean.request.AddDeclarationEarmarkRequest;
import com.sl.animalquarantine.greendao.EarmarkBean;
import com.sl.animalquarantine.presenter.BasePresenter;
import com.sl.animalquarantine.ui.distribute.add.AddDistributeActivity;

import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DistributeRecordActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.bt_dis_all)
    Button btDisAll;
    @BindView(R.id.bt_dis_single)
    Button btDisSingle;
    @BindView(R.id.ll_dis)
    LinearLayout llDis;

    /**
     * All are read from intent extras in initView(); the int extras are 0 when absent.
     */
    private String declarationId, countyCode, farmerGuid, unifiedCode;
    /**
     * type steers the screen: 3 makes the single button submit, and 2 turns off long-press delete
     * and the toolbar tooltip.
     */
    private int ssoUserId, bindFarmObjId, objId, animal, type, effectType;
    /**
     * Public so RefreshHandler can notify it; it stays null until initData runs.
     */
    public EarmarkExpandableAdapter adapter;
    @BindView(R.id.expandableList)
    ExpandableListView expandableListView;
    private List<String> groupNames = new ArrayList<>();// 一级列表数据（按编码前12位分组）
    /**
     * Index-aligned with groupNames: entry i holds the codes of group i, and each CodeInfo is a
     * full code minus its 12-character prefix.
     */
    private List<List<OneCodeBean>> groupedCodes = new ArrayList<>();// 二级列表数据（存储耳标编码）
    /**
     * Holds the full codes as text; submitEarmarks sends this list rather than the grouped one, so
     * every delete removes from both.
     */
    private List<String> earmarkCodes = new ArrayList<>();


    /**
     * Handed to the adapter; any message it receives only re-notifies the adapter.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new RefreshHandler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_distribute_record;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first stops a return from AddDistributeActivity from duplicating entries.
        earmarkCodes.clear();
        groupNames.clear();
        groupedCodes.clear();
        List<EarmarkBean> earmarkBeans = mEarmarkDao.queryEarmarkBeanListForFarmer(farmerGuid);
        for (int i = 0; i < earmarkBeans.size(); i++) {
            // Converted to text so it can be split by position; the delete handlers rebuild this
            // text and parse it back with Long.parseLong for the DAO.
            earmarkCodes.add(String.valueOf(earmarkBeans.get(i).getEarmark()));
        }

        Map<String, ArrayList<OneCodeBean>> groupedResult = groupCodesByDeclaration(earmarkCodes);
        for (String group : groupedResult.keySet()) {
            groupNames.add(group);
            ArrayList<OneCodeBean> codeList = groupedResult.get(group);
            // Every code starts selected again each time the screen resumes.
            for (int i = 0; i < codeList.size(); i++) codeList.get(i).isSelect = true;
            groupedCodes.add(codeList);
        }
        // Relies on the adapter created in initData().
        adapter.notifyDataSetChanged();
        // Each group is expanded after the notify, so every grid is visible without a tap.
        for (int i = 0; i < groupNames.size(); i++) expandableListView.expandGroup(i);
    }

    /**
     * Splits each code into a 12-character key and the remainder, keeping groups in the order
     * their first code appears. Example: 123456789012001 and 123456789012002 give the single key
     * 123456789012 with children 001 and 002. A code shorter than 12 characters makes substring
     * throw.
     */
    private Map<String, ArrayList<OneCodeBean>> groupCodesByDeclaration(List<String> earmarks) {
        LinkedHashMap<String, ArrayList<OneCodeBean>> map = new LinkedHashMap<>();
        for (String code : earmarks) {
            String declarationCode = code.substring(0, 12);
            String earmarkCode = code.substring(12);
            OneCodeBean bean = new OneCodeBean();
            bean.CodeInfo = earmarkCode;
            if (map.containsKey(declarationCode)) map.get(declarationCode).add(bean);
            else {
                map.put(declarationCode, new ArrayList<>());
                map.get(declarationCode).add(bean);
            }
        }
        return map;
    }

    /**
     * Builds one DeclarationAndFarmersBean per full code in earmarkCodes and sends it with the
     * code count and the DeclarationAndFarmerID extra. AddEarmarkSubscriber hides the loading
     * indicator shown here on either outcome.
     */
    private void submitEarmarks() {
        showLoading("戴标中...");
        List<AddDeclarationEarmarkRequest.DeclarationAndFarmersBean> declarationAndFarmers = new ArrayList<>();
        for (int i = 0; i < earmarkCodes.size(); i++) {
            declarationAndFarmers.add(new AddDeclarationEarmarkRequest.DeclarationAndFarmersBean(0, declarationId, earmarkCodes.get(i), ssoUserId, 0));
        }
        AddDeclarationEarmarkRequest request = new AddDeclarationEarmarkRequest(getIntent().getIntExtra("DeclarationAndFarmerID", 0), earmarkCodes.size(), declarationAndFarmers);
        // The request runs on the io scheduler and the reply arrives on the main thread, where the
        // subscriber shows toasts and finishes the activity.
        ApiRetrofit.getInstance().AddDeclarationEarmark(buildRequestBody(request))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddEarmarkSubscriber(this));
    }

    @Override
    public void initView() {
        super.initView();
        toolbarTitle.setText("戴标记录");
        toolbarRight.setText(R.string.menu_add);
        declarationId = getIntent().getStringExtra("id");
        unifiedCode = getIntent().getStringExtra("unifiedCode");
        farmerGuid = getIntent().getStringExtra("DeclarationAndFarmerGuid");
        countyCode = getIntent().getStringExtra("CountyCode");
        bindFarmObjId = getIntent().getIntExtra("BindFarmObjID", 0);
        ssoUserId = getIntent().getIntExtra("ObjSSOUserID", 0);
        animal = getIntent().getIntExtra("animal", 0);
        objId = getIntent().getIntExtra("ObjID", 0);
        type = getIntent().getIntExtra("type", 0);
        effectType = getIntent().getIntExtra("EffectType", 0);

        // setTooltipText only exists from API 26, hence the SDK check.
        if (type != 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            toolbarRight.setTooltipText(getString(R.string.menu_add));
        }
    }

    @Override
    public void initData() {
        super.initData();
        // This groups whatever earmarkCodes holds at this point; the list is refilled from the DAO
        // in onResume.
        Map<String, ArrayList<OneCodeBean>> groupedResult = groupCodesByDeclaration(earmarkCodes);
        for (String group : groupedResult.keySet()) {
            groupNames.add(group);
            ArrayList<OneCodeBean> codeList = groupedResult.get(group);
            // 设置默认选中
            for (int i = 0; i < codeList.size(); i++) codeList.get(i).isSelect = true;
            groupedCodes.add(codeList);
        }

        // The adapter receives these exact list objects, so later edits to groupNames and
        // groupedCodes appear after notifyDataSetChanged.
        adapter = new EarmarkExpandableAdapter(this, groupNames, groupedCodes, mHandler, true);
        expandableListView.setAdapter(adapter);
        expandableListView.setGroupIndicator(null);
        for (int i = 0; i < groupNames.size(); i++) expandableListView.expandGroup(i);
        // If no earmark is stored for this farmer GUID (null or empty result), the add screen
        // opens right away. It receives the same extras as this screen, except type and
        // DeclarationAndFarmerID.
        if (mEarmarkDao.queryEarmarkBeanListForFarmer(farmerGuid) == null || mEarmarkDao.queryEarmarkBeanListForFarmer(farmerGuid).size() == 0) {
            Intent intent = new Intent(DistributeRecordActivity.this, AddDistributeActivity.class);
            intent.putExtra("id", declarationId);
            intent.putExtra("DeclarationAndFarmerGuid", farmerGuid);
            intent.putExtra("CountyCode", countyCode);
            intent.putExtra("ObjID", objId);
            intent.putExtra("animal", animal);
            intent.putExtra("EffectType", effectType);
            intent.putExtra("BindFarmObjID", bindFarmObjId);
            intent.putExtra("ObjSSOUserID", ssoUserId);
            intent.putExtra("unifiedCode", unifiedCode);
            startActivity(intent);
        }

        // Runs on the grid's delete action. The stored code is rebuilt as key plus CodeInfo
        // (123456789012 + 001), deleted from the DAO, and removed from earmarkCodes and from the
        // group's list.
        adapter.setOnChildClickListener((gridAdapter, groupPosition, childPosition) -> {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否删除该枚耳标?")
                    .setNegativeButton("否", (dialog, which) -> {
                    })
                    .setPositiveButton("是", (dialog, which) -> {
                        // Any exception in these removals is printed and swallowed, and both
                        // adapters are still notified afterwards.
                        try {
                            mEarmarkDao.deleteEarmarkBean(farmerGuid, Long.parseLong(groupNames.get(groupPosition) + groupedCodes.get(groupPosition).get(childPosition).CodeInfo));
                            earmarkCodes.remove(groupNames.get(groupPosition) + groupedCodes.get(groupPosition).get(childPosition).CodeInfo);
                            // This child is removed last because the two lines above read it to
                            // build the full code.
                            groupedCodes.get(groupPosition).remove(childPosition);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        gridAdapter.notifyDataSetChanged();
                        // Notifying the outer adapter redraws the group rows, so their selected
                        // counts follow the removal.
                        adapter.notifyDataSetChanged();
                    })
                    .create().show();
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // Opens the add screen with the same extras that initData passes when nothing is stored.
        toolbarRight.setOnClickListener(v -> {
            Intent intent = new Intent(DistributeRecordActivity.this, AddDistributeActivity.class);
            intent.putExtra("id", declarationId);
            intent.putExtra("DeclarationAndFarmerGuid", farmerGuid);
            intent.putExtra("CountyCode", countyCode);
            intent.putExtra("ObjID", objId);
            intent.putExtra("BindFarmObjID", bindFarmObjId);
            intent.putExtra("animal", animal);
            intent.putExtra("EffectType", effectType);
            intent.putExtra("ObjSSOUserID", ssoUserId);
            intent.putExtra("unifiedCode", unifiedCode);
            startActivity(intent);
        });
        btDisSingle.setOnClickListener(v -> {
            // When type is 3 the button submits every code; for any other type it only closes the
            // screen.
            if (type == 3) submitEarmarks();
            else finish();
        });
        // adapter is dereferenced here, so initData must already have created it.
        if (type != 2) {
            // Long-press delete repeats the click-delete steps without the try block, so an
            // exception from the parse or the DAO propagates.
            adapter.setOnChildLongClickListener((gridAdapter, groupPosition, childPosition) -> {
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否删除该枚耳标?")
                        .setNegativeButton("否", (dialog, which) -> {
                        })
                        .setPositiveButton("是", (dialog, which) -> {
                            mEarmarkDao.deleteEarmarkBean(farmerGuid, Long.parseLong(groupNames.get(groupPosition) + groupedCodes.get(groupPosition).get(childPosition).CodeInfo));
                            earmarkCodes.remove(groupNames.get(groupPosition) + groupedCodes.get(groupPosition).get(childPosition).CodeInfo);
                            groupedCodes.get(groupPosition).remove(childPosition);
                            gridAdapter.notifyDataSetChanged();
                            adapter.notifyDataSetChanged();
                        })
                        .create().show();
            });
        }
    }

}
