/*
 * Handles the farm's policy-list answer for WhhShenBaoFragment. It parses the JSON with Gson,
 * stores the full list on the fragment, and copies the policies whose animal type equals the
 * fragment's animalTypeId into matchedBaoDanList, which the policy popup shows.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.result.BaoDanListBean;
import com.sl.animalquarantine.util.HttpUtil;

import java.io.IOException;

import okhttp3.Request;

class ShenBaoInsuranceListCallback implements HttpUtil.HttpCallback {
    final WhhShenBaoFragment fragment;

    ShenBaoInsuranceListCallback(WhhShenBaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) throws Exception {
        Log.i("qwe", result);
        Gson gson = new Gson();
        BaoDanListBean baoDanListBean = gson.fromJson(result, BaoDanListBean.class);
        // getData may return null. The check below then skips matching.
        fragment.baoDanList = baoDanListBean.getData();//保险单列表


        // Matches are appended without clearing, so matchedBaoDanList must start empty to avoid
        // duplicates.
        if (fragment.baoDanList != null && fragment.baoDanList.size() > 0) {
            for (BaoDanListBean.DataBean bean : fragment.baoDanList) {
                // The animal type is turned into text by concatenation before the comparison, so a
                // null animalTypeId matches nothing.
                if (("" + bean.getAnimalType()).equals(fragment.animalTypeId)) {
                    fragment.matchedBaoDanList.add(bean);
                }
            }
            // Visibility changes only when a non-empty list came back. Otherwise llWu keeps its
            // current state.
            fragment.llWu.setVisibility(fragment.matchedBaoDanList.size() == 0 ? View.GONE : View.VISIBLE);
        }


    }

    /**
     * A network failure is ignored: no message is shown, and both lists and llWu stay as they
     * were.
     */
    @Override
    public void onFailure(Request request, IOException errorMsg) {
    }
}
