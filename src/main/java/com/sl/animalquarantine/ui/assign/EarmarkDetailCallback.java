/*
 * Loads the earmark codes for EarmarkDetailActivity and shows them in an expandable list grouped
 * by prefix. Each code in the reply is added as text to activity.codes, and groupByPrefix builds
 * the groups from that list. The group names and code lists then go into groupNames and
 * groupedCodes, a new EarmarkExpandableAdapter is built over them together with activity.mHandler,
 * and every group is expanded. Failures hide the loading indicator and show a toast.
 */
package com.sl.animalquarantine.ui.assign;

import com.sl.animalquarantine.bean.OneCodeBean;
import com.sl.animalquarantine.bean.result.EarDetailResult;
import com.sl.animalquarantine.ui.distribute.record.EarmarkExpandableAdapter;
import com.sl.animalquarantine.util.ToastUtil;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EarmarkDetailCallback implements Callback<EarDetailResult> {
    final EarmarkDetailActivity activity;

    EarmarkDetailCallback(EarmarkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<EarDetailResult> call, Throwable t) {
        activity.hideLoading();
        ToastUtil.showToast("请检查网络");
    }

    @Override
    public void onResponse(Call<EarDetailResult> call, Response<EarDetailResult> response) {
        EarDetailResult result = response.body();
        activity.hideLoading();
        if (result != null) {
            if (result.getIsError()) {
                ToastUtil.showToast(result.getMessage());
            } else {
                // String.valueOf turns each data element into text, so codes are kept as strings
                // whatever element type the reply holds.
                for (int i = 0; i < result.getData().size(); i++) {
                    activity.codes.add(String.valueOf(result.getData().get(i)));
                }
                // groupNames and groupedCodes are filled in step, so index i of one matches index i of
                // the other.
                Map<String, ArrayList<OneCodeBean>> map = activity.groupByPrefix(activity.codes);
                // codes, groupNames and groupedCodes are appended to and never cleared, so a
                // second response adds to the first.
                for (String s : map.keySet()) {
                    activity.groupNames.add(s);
                    ArrayList<OneCodeBean> list = map.get(s);
                    for (int j = 0; j < list.size(); j++) {
                        // Marks each bean produced by the grouping as selected before the adapter
                        // receives it.
                        list.get(j).isSelect = true;
                    }
                    activity.groupedCodes.add(list);
                }
                // Each reply builds a new adapter over the same growing lists, and it replaces the
                // adapter the list had before.
                activity.distributeAdapter = new EarmarkExpandableAdapter(activity, activity.groupNames, activity.groupedCodes, activity.mHandler, false);
                activity.expandableListView.setAdapter(activity.distributeAdapter);
                // Passing null removes the default expand/collapse indicator.
                activity.expandableListView.setGroupIndicator(null);
                // Groups are expanded after setAdapter, because expandGroup acts on the adapter
                // currently set; every group starts open.
                for (int j = 0; j < activity.groupNames.size(); j++) {
                    activity.expandableListView.expandGroup(j);
                }
            }
        } else {
            // A null body gets the same network toast as onFailure.
            ToastUtil.showToast("请检查网络");
        }
    }
}
