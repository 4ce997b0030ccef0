/*
 * Loads the farm's insurance policies over Retrofit and copies those whose animal type matches the
 * activity's current animalType into filteredInsuranceList. The size of that filtered list then
 * chooses the tip text and whether the two policy rows are shown. When exactly one policy matches,
 * it is applied to the report fields at once, in the same way InsuranceItemClickListener applies a
 * tapped one. The loading indicator is hidden on every path, including a transport failure and a
 * null body.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.graphics.Color;
import android.view.View;

import com.sl.animalquarantine.bean.result.BaoDanListBean;
import com.sl.animalquarantine.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InsuranceListCallback implements Callback<BaoDanListBean> {
    final WhhReportActivity activity;

    InsuranceListCallback(WhhReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<BaoDanListBean> call, Throwable t) {
        activity.hideLoading();
        ToastUtil.showToast("未知错误");
    }

    @Override
    public void onResponse(Call<BaoDanListBean> call, Response<BaoDanListBean> response) {
        activity.hideLoading();
        BaoDanListBean body = response.body();
        if (body == null) {
            ToastUtil.showToast("未知错误");
            return;
        }
        activity.insuranceList = body.getData();
        // With no policies at all (no data list or an empty one), both policy rows are hidden.
        if (activity.insuranceList == null || activity.insuranceList.isEmpty()) {
            activity.llWuIv.setVisibility(View.GONE);
            activity.llWu.setVisibility(View.GONE);
        } else {
            // keep only the policies for the current animal type
            for (BaoDanListBean.DataBean bean : activity.insuranceList) {
                // animalType is held as text, so each policy's type is turned into a string before
                // comparing; for example, a type of 2 matches only when animalType is "2".
                if ((bean.getAnimalType() + "").equals(activity.animalType)) {
                    activity.filteredInsuranceList.add(bean);
                }
            }
            // The tip depends only on whether at least one policy survived the filter, not on the
            // total number returned.
            if (activity.filteredInsuranceList.size() > 0) {
                activity.tvBaoaoTip.setText("您目前是在保险模式下申报，请正确选择保单信息，以确保正常理赔。");
            } else {
                activity.tvBaoaoTip.setText("您目前无有效保单。如有理赔需求，请确定投保信息。");
            }
            // Only a single match is selected automatically. With two or more, a choice comes from
            // the popup, which InsuranceItemClickListener handles by index into the same filtered
            // list.
            if (activity.filteredInsuranceList.size() == 1) {
                if (null != activity.filteredInsuranceList.get(0).getInsuranceCode() && activity.filteredInsuranceList.get(0).getInsuranceCode().length() > 0) {
                    activity.etWuBaodanhao.setText(activity.filteredInsuranceList.get(0).getInsuranceCode());
                } else {
                    activity.etWuBaodanhao.setText("--");
                }

                // With a transfer_sn present, insuranceCode and formDataId keep their earlier
                // values, just as in the tap handler.
                activity.transferSn = activity.filteredInsuranceList.get(0).getTransfer_sn();
                if (activity.transferSn == null) {
                    activity.insuranceCode = activity.filteredInsuranceList.get(0).getInsuranceCode();
                    activity.formDataId = activity.filteredInsuranceList.get(0).getFormDataId();
                }

                activity.farmId = activity.filteredInsuranceList.get(0).getFarmId();
                activity.quantity = (int) activity.filteredInsuranceList.get(0).getQty();
                activity.insurType = activity.filteredInsuranceList.get(0).getInsurType() + "";
                // animalType is rewritten from the chosen policy, which already equals the filter
                // value it was matched against.
                activity.animalType = activity.filteredInsuranceList.get(0).getAnimalType() + "";
                activity.etWuBaodanhao.setTextColor(Color.RED);
            }
            // The rows are shown only when at least one policy matched. For example, three
            // policies none of which match the current type leave both rows hidden and the
            // no-valid-policy tip showing.
            activity.llWuIv.setVisibility(activity.filteredInsuranceList.size() == 0 ? View.GONE : View.VISIBLE);
            activity.llWu.setVisibility(activity.filteredInsuranceList.size() == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
