/*
 * Lets the user pick ear tags from the stock the server returns, then submits the picked ones as
 * an assignment. initView reads the intent extras (type, IsFromOtherPlace, Drowqty, ContractQty)
 * and finds the views. initData then calls queryEarmarks, which picks one of three query endpoints
 * from type and isFromOtherPlace. A result handler sorts the codes, splits each into a
 * 12-character group name and a remainder, and fills groupNames and groupedChildren, which the
 * expandable list adapter shows. submitAssign rejoins the selected remainders with their group
 * names, parses them as longs and sends them through one of three assign endpoints, chosen by the
 * same two values.
 */
package com.sl.animalquarantine.ui.assign;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.bean.OneCodeBean;
import com.sl.animalquarantine.bean.QuareEarmarkBean;
import com.sl.animalquarantine.bean.ResultPublic;
import com.sl.animalquarantine.bean.ThirdAssignBean;
import com.sl.animalquarantine.bean.request.AssignBindFarmRequest;
import com.sl.animalquarantine.bean.request.AssignRequest;
import com.sl.animalquarantine.bean.result.GetEarmarkResult;
import com.sl.animalquarantine.util.SpHelper;
import com.sl.animalquarantine.util.ToastUtil;
import com.sl.animalquarantine.view.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**分配耳标，从耳标列表中选择
 */

public class ChoiceEarMarkActivity extends BaseActivity {


    /**
     * Bound by ButterKnife in onCreate; initView gives it a listener that finishes the screen.
     */
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    private Button rgBtn;
    private Button closeBtn;
    /**
     * Null until a result handler builds it from the grouped data; clearSelection calls
     * notifyDataSetChanged on it.
     */
    CodeExpandableListAdapter adapter;


    private ExpandableListView expandableListView;

    //从后台请求到的耳标数据
    private List<String> earmarkList = new ArrayList<>();

    //耳标的前12位，作为分组名
    private List<String> groupNames = new ArrayList<>();
    /**
     * One list per entry in groupNames, at the same index.
     */
    private List<List<OneCodeBean>> groupedChildren = new ArrayList<>();
    private int initialValue = 1;
    private String result;

    /**
     * Read from the "type" extra, default 0. Value 3 selects the stock query and AssignBindBreed.
     * Otherwise, unless isFromOtherPlace is 1, 0 selects QueryEarmark and any other value selects
     * QueryEarmarkByPackage.
     */
    private int type;
    /**
     * From the "IsFromOtherPlace" extra, default -1. Only the value 1 matters: it selects the
     * stock query and, when type is not 3, AssignBindFarm.
     */
    private int isFromOtherPlace;
    /**
     * Both result handlers set policyId: handleEarmarkResult takes it from the intent and
     * handleQuareResult from the response. Only handleQuareResult sets pack and box, so they stay
     * null otherwise; ThirdAssign sends all three.
     */
    String policyId, pack, box;
    private TextView toolbarTitle;
    private TextView toolbarRight;
    /**
     * Count already drawn, from the "Drowqty" extra; with contractQty it caps how many codes the
     * paths other than type 3 may submit.
     */
    private int drowQty;

    /**
     * From the "ContractQty" extra, default 0. If both count extras are missing the cap is 0, so
     * any selection is refused outside type 3.
     */
    private int contractQty;

    @Override
    public void initData() {
        // Uses toolbarTitle and the extras read in initView, so initView must have run first; the
        // query answers asynchronously and fills the list later.
        toolbarTitle.setText("耳标分配-按耳标分配");
        result = getIntent().getStringExtra("result");
        queryEarmarks();
    }

    @Override
    public void initListener() {
        setOnClick(closeBtn);
        setOnClick(rgBtn);
    }


    @Override
    public void initView() {
        // Views other than toolbarBack are looked up here rather than bound; processOnclick and
        // the result handlers use them, so they must be set before any click or response arrives.
        toolbarBack.setOnClickListener(v -> finish());
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarRight = findViewById(R.id.toolbar_right);
        toolbarRight.setVisibility(View.GONE);//右上角隐藏
        type = getIntent().getIntExtra("type", 0);

        isFromOtherPlace = getIntent().getIntExtra("IsFromOtherPlace", -1);
        drowQty = getIntent().getIntExtra("Drowqty", 0);

        contractQty = getIntent().getIntExtra("ContractQty", 0);

        expandableListView = findViewById(R.id.expandableList_choice_earmark);
        closeBtn = findViewById(R.id.Close_btn_choice_earmark);
        rgBtn = findViewById(R.id.rg_btn_choice_earmark);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_earmark;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //增加ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.Close_btn_choice_earmark:
                clearSelection();
                break;
            case R.id.rg_btn_choice_earmark:
                submitAssign();
                break;
            case R.id.toolbar_back:
                finish();
                break;
            default:
                break;
        }

    }


    //关闭所选耳标
    private void clearSelection() {
        // groupedChildren stays empty until a non-empty result is grouped, so with no data the
        // user is told to pick tags first.
        if (groupedChildren.size() == 0) {
            Toast.makeText(ChoiceEarMarkActivity.this, "请先选择耳标", Toast.LENGTH_SHORT).show();
        } else {
            // Every selected flag is cleared across all groups; unselected entries are left as
            // they are.
            for (int i = 0; i < groupedChildren.size(); i++) {
                for (OneCodeBean codeBean : groupedChildren.get(i)) {
                    if (codeBean.isSelect) {
                        codeBean.isSelect = false;
                    }

                }
            }
            // Redraws the list so the cleared flags show.
            adapter.notifyDataSetChanged();

        }

    }


    /**
     * Nothing is sent when no code is selected. Otherwise the full codes are rebuilt and converted
     * to longs, then posted to one endpoint, with a progress indicator shown before the call.
     */
    private void submitAssign() {
        HashMap<String, ArrayList<OneCodeBean>> hashMap = new HashMap<>();
        // 判断有没有选择的耳标
        boolean isChoice = false;
        // This first pass only detects whether any code is selected; it keeps scanning after the
        // first hit, which does not change the result.
        for (int i = 0; i < groupedChildren.size(); i++) {
            for (OneCodeBean codeBean : groupedChildren.get(i)) {
                if (codeBean.isSelect) {
                    isChoice = true;
                }
            }
        }

        if (!isChoice) {
            ToastUtil.showToast("请先选择耳标");
        } else {
            // Second pass maps each group name to its selected children. Groups with none get an
            // empty list and add nothing in collectSelectedCodes. Because a HashMap is used, the
            // final code order follows its iteration order, not the on-screen order.
            for (int i = 0; i < groupedChildren.size(); i++) {
                ArrayList<OneCodeBean> childHashMap = new ArrayList<>();
                for (OneCodeBean codeBean : groupedChildren.get(i)) {
                    if (codeBean.isSelect) {
                        // 组装 hashmap
                        childHashMap.add(codeBean);
                    }
                }
                hashMap.put(groupNames.get(i), childHashMap);
            }

            // 转换为 分配耳标用的 list
            List<String> assignList = collectSelectedCodes(hashMap);

            // 提交耳标分配结果
            List<Long> assList = new ArrayList<>();
            // Each rebuilt code must be all digits and within long range, or parseLong throws
            // NumberFormatException. For example, group "123456789012" plus remainder "345"
            // becomes 123456789012345.
            for (int i = 0; i < assignList.size(); i++) {
                assList.add(Long.parseLong(assignList.get(i)));
            }
            // Type 3 sends AssignBindBreed with the FARMID preference, the BindBreedFarmId and
            // PackCode extras and policyId, and skips the quantity cap below.
            if (type == 3) {
                AssignRequest assignRequest = new AssignRequest(
                        SpHelper.getInstance(this).getString("FARMID", ""),
                        getIntent().getStringExtra("BindBreedFarmId"),
                        policyId,
                        getIntent().getStringExtra("PackCode"),
                        assList);
                Log.i("tag_kang", new Gson().toJson(assignRequest));
                ToastUtil.showProgress(this);
                ApiRetrofit.getInstance().getAPI2().AssignBindBreed(assignRequest).enqueue(new ChoiceEarMarkSubmitCallback(ChoiceEarMarkActivity.this));
            } else {
                // The cap is contractQty minus drowQty: with ContractQty 10 and Drowqty 4 at most
                // 6 codes may be sent, and 7 are refused before any progress indicator or request.
                if (assList.size() > contractQty - drowQty) {
                    ToastUtil.showToast("分配的耳标数量不能大于饲养数量");
                    return;
                }
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DATE);
                // Same date-derived value as in queryEarmarks. MONTH is zero-based, so June counts
                // as 6: on day 3 the code is year*6/3, and on day 4 it is year*6/4 rounded down by
                // integer division.
                int code = year * (month + 1) / day;
                ToastUtil.showProgress(this);
                Call<ResultPublic> call;
                // Stock-based tags go through AssignBindFarm, keyed by the FARMID preference, the
                // frid extra and the earmark extra.
                if (isFromOtherPlace == 1) {
                    AssignBindFarmRequest assignRequest = new AssignBindFarmRequest(
                            SpHelper.getInstance(this).getString("FARMID", ""),
                            getIntent().getIntExtra("frid", 0),
                            getIntent().getStringExtra("earmark"),
                            assList);
                    Log.i("tag_kang", new Gson().toJson(assignRequest));
                    call = ApiRetrofit.getInstance().getAPI2().AssignBindFarm(assignRequest);
                } else {
                    // Remaining case: ThirdAssign with the date code, frid, and the policy, pack
                    // and box the result handler stored.
                    ThirdAssignBean assignRequest = new ThirdAssignBean(
                            "" + code,
                            getIntent().getIntExtra("frid", 0),
                            policyId, pack, box, assList);
                    Log.i("tag_kang", new Gson().toJson(assignRequest));
                    call = ApiRetrofit.getInstance().getAPI2().ThirdAssign(assignRequest);
                }
                // Both branches share one callback class, which receives this activity.
                call.enqueue(new ChoiceEarMarkSubmitCallback(ChoiceEarMarkActivity.this));
            }


        }


    }


    //根据耳标前12位，分组显示
    final void handleEarmarkResult(Response<GetEarmarkResult> response) {
        // Handles the list form of the result. On an error flag it shows the server message and
        // finishes; on success it sorts and groups the returned codes.
        GetEarmarkResult mgr = response.body();
        earmarkList.clear();
        if (!mgr.getIsError()) {
            // The policy ID comes from the "PolicyId" extra here, unlike handleQuareResult, which
            // takes it from the response.
            policyId = getIntent().getStringExtra("PolicyId");
            earmarkList.addAll(mgr.getData());

            if (earmarkList.size() == 0) return;
            // Each code is listed under the group of its own first 12 characters, with those cut
            // off. A code shorter than 12 throws StringIndexOutOfBoundsException.
            //先给earmarkList排序
            Collections.sort(earmarkList, new EarMarkIdComparator(ChoiceEarMarkActivity.this));
            // Runs over the sorted list, so groups appear in the order their first code appears
            // after sorting. For example, "123456789012345" goes under group "123456789012" as the
            // unselected child "345".
            for (int j = 0; j < earmarkList.size(); j++) {
                String groupName = earmarkList.get(j).substring(0, 12);
                if (!groupNames.contains(groupName)) {
                    groupNames.add(groupName);
                    groupedChildren.add(new ArrayList<>());
                }
                OneCodeBean oneCodeBean = new OneCodeBean(earmarkList.get(j).substring(12, earmarkList.get(j).length()), false);
                // indexOf finds the group's position, and that matches its child list because both
                // lists are appended together just above.
                groupedChildren.get(groupNames.indexOf(groupName)).add(oneCodeBean);
            }

            // The adapter receives mHandler along with both lists; the handler class decides what
            // its messages do.
            adapter = new CodeExpandableListAdapter(ChoiceEarMarkActivity.this, groupNames, groupedChildren, mHandler);
            expandableListView.setAdapter(adapter);
            //去除默认标志
            expandableListView.setGroupIndicator(null);
            // Every group is expanded so each code is visible without tapping a header.
            for (int i = 0; i < groupNames.size(); i++) {
                expandableListView.expandGroup(i);
            }
        } else {
            ToastUtil.showToast(mgr.getMessage());
            finish();
        }
    }

    final void handleQuareResult(Response<QuareEarmarkBean> response) {
        QuareEarmarkBean mgr = response.body();
        earmarkList.clear();
        if (!mgr.isIsError()) {
            // Policy, pack and box all come from the response and are kept for ThirdAssign.
            policyId = mgr.getData().getPolicyid();
            pack = mgr.getData().getPack();
            box = mgr.getData().getBox();
            // split returns one empty element for an empty string (no stock), so the check below
            // returns for it too. Trailing empty pieces are dropped.
            String[] earmarks = mgr.getData().getEarmark().split(",");//这里通过逗号截取每个耳标
            Collections.addAll(earmarkList, earmarks);
            if (earmarkList.size() == 0 || earmarkList.get(0).isEmpty()) return;

            //先给earmarkList排序
            Collections.sort(earmarkList, new EarMarkIdComparator(ChoiceEarMarkActivity.this));
            // Same sort-and-group step as in handleEarmarkResult, applied to the comma-split
            // codes.
            for (int j = 0; j < earmarkList.size(); j++) {
                String groupName = earmarkList.get(j).substring(0, 12);
                if (!groupNames.contains(groupName)) {
                    groupNames.add(groupName);
                    groupedChildren.add(new ArrayList<>());
                }
                OneCodeBean oneCodeBean = new OneCodeBean(earmarkList.get(j).substring(12, earmarkList.get(j).length()), false);
                groupedChildren.get(groupNames.indexOf(groupName)).add(oneCodeBean);
            }
            adapter = new CodeExpandableListAdapter(ChoiceEarMarkActivity.this, groupNames, groupedChildren, mHandler);
            expandableListView.setAdapter(adapter);
            //去除默认标志
            expandableListView.setGroupIndicator(null);
            for (int i = 0; i < groupNames.size(); i++) {
                expandableListView.expandGroup(i);
            }
        } else {
            ToastUtil.showToast(mgr.getMessage());
            finish();
        }
    }

    ///将页面上的数据组合一下
    public ArrayList<String> collectSelectedCodes(HashMap<String, ArrayList<OneCodeBean>> hashMap) {
        // Reverses the grouping split: each selected child is prefixed with its group name. For
        // example, key "123456789012" and CodeInfo "345" give "123456789012345". Keys with empty
        // lists add nothing.
        ArrayList<String> result = new ArrayList<>();
        for (String groupName : hashMap.keySet()) {
            for (OneCodeBean codeInfo : hashMap.get(groupName)) {
                result.add(groupName + codeInfo.CodeInfo);
            }
        }
        return result;
    }

    /**
     * Created with this activity when the instance is constructed, and passed to each adapter the
     * result handlers build.
     */
    public Handler mHandler = new ChoiceEarMarkHandler(this);

    private void queryEarmarks() {
        // 由当前日期算出请求参数
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);
        // The value is year*(month+1)/day with integer division. It is sent as a string to
        // QueryEarmark and QueryEarmarkByPackage only; the stock query ignores it.
        int code = year * (month + 1) / day;
        ToastUtil.showProgress(ChoiceEarMarkActivity.this);

        // Type 3 or IsFromOtherPlace 1 loads stock through ChoiceEarMarkCallback, using the FARMID
        // preference and the PackCode extra. The other two queries use ChoiceEarMarkDataCallback.
        if (type == 3 || isFromOtherPlace == 1) {
            ApiRetrofit.getInstance().getAPI2().
                    QueryBizDeptStockEarmark(
                            SpHelper.getInstance(this).getString("FARMID", ""),
                            getIntent().getStringExtra("PackCode"))
                    .enqueue(new ChoiceEarMarkCallback(ChoiceEarMarkActivity.this));
        } else {

            // Type 0 queries by earmark, and any other type except 3 queries by package; both pass
            // the date code and the frid and earmark extras.
            if (type == 0) {
                ApiRetrofit.getInstance().getAPI2().
                        QueryEarmark("" + code,
                                getIntent().getIntExtra("frid", 0),
                                getIntent().getStringExtra("earmark"))
                        .enqueue(new ChoiceEarMarkDataCallback(ChoiceEarMarkActivity.this));
            } else {
                ApiRetrofit.getInstance().getAPI2().
                        QueryEarmarkByPackage("" + code,
                                getIntent().getIntExtra("frid", 0),
                                getIntent().getStringExtra("earmark"))
                        .enqueue(new ChoiceEarMarkDataCallback(ChoiceEarMarkActivity.this));
            }

        }
    }

}
