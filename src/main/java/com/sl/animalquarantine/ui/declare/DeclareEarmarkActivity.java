/*
 * Shows the earmark codes passed in through the intent as an expandable list, with one group per
 * shared 12-character prefix and the remaining characters as its children. initData reads the
 * "earmark" extra, turns each bean's earmark into a string, groups the strings with
 * groupCodesByPrefix, marks every child selected, and hands the groups and children in matching
 * order to an EarmarkExpandableAdapter. All groups start expanded, and the default group indicator
 * is removed.
 */
package com.sl.animalquarantine.ui.declare;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.OneCodeBean;
import com.sl.animalquarantine.greendao.EarmarkBean;
import com.sl.animalquarantine.presenter.BasePresenter;
import com.sl.animalquarantine.ui.distribute.record.EarmarkExpandableAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeclareEarmarkActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.expandableList)
    ExpandableListView expandableListView;
    /**
     * Stays null when the intent carries no earmarks, because the adapter is only built for a
     * non-empty list.
     */
    public EarmarkExpandableAdapter earmarkAdapter;
    /**
     * groupKeys and groupedCodes are parallel lists: index i of groupKeys is a prefix, and index i
     * of groupedCodes holds that prefix's children.
     */
    private List<String> groupKeys = new ArrayList<>();
    private List<List<OneCodeBean>> groupedCodes = new ArrayList<>();
    private List<String> earmarkCodes = new ArrayList<>();
    private List<EarmarkBean> earmarkBeans = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_declare_earmark;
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
        // Replaces the initial empty list with the intent's "earmark" extra, so the caller must
        // supply that extra.
        earmarkBeans = this.getIntent().getParcelableArrayListExtra("earmark");

        for (int i = 0; i < earmarkBeans.size(); i++) {
            earmarkCodes.add(String.valueOf(earmarkBeans.get(i).getEarmark()));
        }
        if (earmarkCodes.size() > 0) {
            Map<String, ArrayList<OneCodeBean>> groupedCodes_temp = groupCodesByPrefix(earmarkCodes);

            for (String prefix : groupedCodes_temp.keySet()) {
                groupKeys.add(prefix);
                ArrayList<OneCodeBean> oneCodeBeans = groupedCodes_temp.get(prefix);
                for (int i = 0; i < oneCodeBeans.size(); i++) {
                    // Every code starts selected, because isSelect is set to true on each child
                    // before its group is added.
                    oneCodeBeans.get(i).isSelect = true;
                }
                groupedCodes.add(oneCodeBeans);

            }
            earmarkAdapter = new EarmarkExpandableAdapter(this, groupKeys, groupedCodes, null, false);
            expandableListView.setAdapter(earmarkAdapter);

            // 去掉默认的展开图标
            expandableListView.setGroupIndicator(null);

            // 默认展开所有组
            for (int i = 0; i < groupKeys.size(); i++) {
                // expandGroup runs for each index from 0 to size-1, one call per entry in
                // groupKeys.
                expandableListView.expandGroup(i);
            }
        }
    }

    /**
     * Builds the groups in the order their prefixes first appear, because a LinkedHashMap keeps
     * insertion order; for example, ABCDEFGHIJKL01, ABCDEFGHIJKL02 and MNOPQRSTUVWX05 give
     * ABCDEFGHIJKL with children 01 and 02, then MNOPQRSTUVWX with 05.
     */
    private Map<String, ArrayList<OneCodeBean>> groupCodesByPrefix(List<String> codes) {
        Map<String, ArrayList<OneCodeBean>> groupedCodes = new LinkedHashMap<>();

        for (String code : codes) {
            // Each code needs at least 12 characters, or substring throws
            // StringIndexOutOfBoundsException; a code of exactly 12 characters gives an empty
            // suffix.
            String prefix = code.substring(0, 12); // 获取前缀
            String suffix = code.substring(12);    // 获取后缀

            OneCodeBean mOneCodeBean = new OneCodeBean();
            mOneCodeBean.CodeInfo = suffix;

            // Duplicate codes become separate children, since nothing checks whether the suffix is
            // already in the group.
            if (groupedCodes.containsKey(prefix)) {
                groupedCodes.get(prefix).add(mOneCodeBean);
            } else {
                groupedCodes.put(prefix, new ArrayList<>());
                groupedCodes.get(prefix).add(mOneCodeBean);
            }
        }

        return groupedCodes;
    }

    @Override
    public void initView() {
        super.initView();
        toolbarTitle.setText("耳标列表");
    }
}
