/*
 * Loads the farm's untagged ear marks with QueryFarmEarmark, and QueryResultCallback hands the
 * response to queryResult. queryResult splits each code into a 12-character prefix and its
 * remainder, filling two parallel lists shared with CodeExpandableAdapter. Grid taps are handled
 * by the adapter in multi-select mode and redrawn through RefreshHandler. choose rebuilds the full
 * code of every selected entry and returns them.
 */
package com.sl.animalquarantine.ui.distribute.add;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.OneCodeBean;
import com.sl.animalquarantine.bean.result.QurryResult;
import com.sl.animalquarantine.ui.distribute.CodeExpandableAdapter;
import com.sl.animalquarantine.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 全部耳标: the ear marks the farm of the "unifiedCode" extra holds and has not tagged, grouped by
 * their first 12 digits. A tap selects one, a next tap the run from it to there, a selected one's
 * mark drops it; 确定 answers 2 with the chosen "earMarks" (comma-joined), as the range entry does.
 */
public class AllEarmarkActivity extends BaseActivity {

    CodeExpandableAdapter adapter;
    private final List<String> groupNames = new ArrayList<>();
    /**
     * Index i of groupNames names the codes at index i here; both lists are filled together and
     * only grow.
     */
    private final List<List<OneCodeBean>> groupedCodes = new ArrayList<>();
    private ExpandableListView listView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_earmark;
    }

    @Override
    public void initView() {
        listView = findViewById(R.id.elv_all_earmark);
        adapter = new CodeExpandableAdapter(this, groupNames, groupedCodes, new RefreshHandler(this));
        // Enables the anchor-and-range selection in the per-group click listener.
        adapter.multiSelect = true;
        // Called for a tapped code's mark; it deselects that code and redraws.
        adapter.setOnCodeSelectListener((gridAdapter, group, code) -> {
            groupedCodes.get(group).get(code).isSelect = false;
            adapter.notifyDataSetChanged();
        });
        listView.setAdapter(adapter);
        // Null removes the default expand arrow.
        listView.setGroupIndicator(null);
        ((TextView) findViewById(R.id.toolbar_right)).setText(R.string.ok);
        findViewById(R.id.toolbar_right).setOnClickListener(v -> choose());
    }

    @Override
    public void initData() {
        showLoading();
        ApiRetrofit.getInstance().getAPI2().QueryFarmEarmark(getIntent().getStringExtra("unifiedCode")).enqueue(new QueryResultCallback(this));
    }

    void queryResult(Response<QurryResult> response) {
        if (response.body().isIsError()) {
            ToastUtil.showToast(response.body().getMessage());
            return;
        }
        for (String code : response.body().getData()) {
            // Example: "123456789012345" gives prefix "123456789012" and remainder "345"; every
            // code must be at least 12 characters long for the substring.
            String prefix = code.substring(0, 12);
            // Groups keep the order in which the server first lists each prefix; contains and
            // indexOf scan the names linearly.
            if (!groupNames.contains(prefix)) {
                groupNames.add(prefix);
                groupedCodes.add(new ArrayList<>());
            }
            groupedCodes.get(groupNames.indexOf(prefix)).add(new OneCodeBean(code.substring(12), false));
        }
        // The adapter is notified before expanding, so the groups exist when expandGroup runs.
        adapter.notifyDataSetChanged();
        for (int i = 0; i < groupNames.size(); i++) {
            listView.expandGroup(i);
        }
    }

    private void choose() {
        List<String> chosen = new ArrayList<>();
        for (int i = 0; i < groupNames.size(); i++) {
            for (OneCodeBean code : groupedCodes.get(i)) {
                if (code.isSelect) {
                    // Prefix plus remainder rebuilds the full code, e.g. "123456789012" + "345".
                    chosen.add(groupNames.get(i) + code.CodeInfo);
                }
            }
        }
        if (chosen.isEmpty()) {
            ToastUtil.showToast("请先选择耳标");
            return;
        }
        // Matches the range entry's answer: result 2 with comma-joined earMarks.
        setResult(2, new Intent().putExtra("earMarks", String.join(",", chosen)));
        finish();
    }
}
