/*
 * Applies the tapped policy from the activity's filteredInsuranceList to the report fields, shows
 * its code in etWuBaodanhao in red and closes the popup. It does the same work as the single-match
 * auto-selection in InsuranceListCallback.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

class InsuranceItemClickListener implements AdapterView.OnItemClickListener {
    final WhhReportActivity activity;

    InsuranceItemClickListener(WhhReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (null != activity.filteredInsuranceList.get(position).getInsuranceCode() && activity.filteredInsuranceList.get(position).getInsuranceCode().length() > 0) {
            activity.etWuBaodanhao.setText(activity.filteredInsuranceList.get(position).getInsuranceCode());
        } else {
            activity.etWuBaodanhao.setText("--");
        }
        // When the policy carries a transfer_sn, insuranceCode and formDataId are not overwritten
        // and keep the values they held before the tap.
        activity.transferSn = activity.filteredInsuranceList.get(position).getTransfer_sn();
        if (activity.transferSn == null) {
            activity.insuranceCode = activity.filteredInsuranceList.get(position).getInsuranceCode();
            activity.formDataId = activity.filteredInsuranceList.get(position).getFormDataId();
        }
        activity.farmId = activity.filteredInsuranceList.get(position).getFarmId();
        // The cast narrows the quantity to int; if getQty returns a floating value it truncates
        // toward zero, so 12.7 becomes 12.
        activity.quantity = (int) activity.filteredInsuranceList.get(position).getQty();
        activity.insurType = activity.filteredInsuranceList.get(position).getInsurType() + "";
        activity.animalType = activity.filteredInsuranceList.get(position).getAnimalType() + "";
        activity.etWuBaodanhao.setTextColor(Color.RED);
        activity.popupWindow.dismiss();
    }
}
