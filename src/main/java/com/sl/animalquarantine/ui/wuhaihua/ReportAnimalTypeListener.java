/*
 * Handles an animal type picked in the report screen's popup. It shows the label, clears the count
 * and policy fields, and rebuilds filteredInsuranceList from the activity's policies of that type.
 * With exactly one match, that policy's details are taken over at once; otherwise every
 * policy-related value on the activity is reset. The match count also sets the hint text and
 * whether the policy rows show, and the picked label sets the rule for the count field.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.graphics.Color;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.sl.animalquarantine.bean.result.AnimalTypeBean;
import com.sl.animalquarantine.bean.result.BaoDanListBean;

class ReportAnimalTypeListener implements AdapterView.OnItemClickListener {
    final WhhReportActivity activity;

    ReportAnimalTypeListener(WhhReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item and the animalTypeList entry are read at the same position, so the
        // popup must list types in animalTypeList's order.
        activity.etWuDwzl.setText(activity.popupListView.getAdapter().getItem(position).toString());
        activity.etWuNum.setText("");
        activity.etWuBaodanhao.setText("");
        // Clearing first keeps matches from an earlier pick from building up in the list.
        activity.filteredInsuranceList.clear();

        activity.animalType = activity.animalTypeList.get(position).getId();


        if (activity.insuranceList != null && activity.insuranceList.size() > 0) {
            for (BaoDanListBean.DataBean bean : activity.insuranceList) {
                // The policy's type is turned into text so it can be compared with the string id.
                // For example, a type of 3 matches only the id "3".
                if (("" + bean.getAnimalType()).equals(activity.animalType)) {
                    activity.filteredInsuranceList.add(bean);
                }
            }
        }
        // Any match at all selects the insurance-mode hint, even when several policies leave the
        // choice open.
        if (activity.filteredInsuranceList.size() > 0) {
            activity.tvBaoaoTip.setText("您目前是在保险模式下申报，请正确选择保单信息，以确保正常理赔。");
        } else {
            activity.tvBaoaoTip.setText("您目前无有效保单。如有理赔需求，请确定投保信息。");
        }
        // With a single match there is nothing to choose, so its values are copied straight into
        // the activity's fields.
        if (activity.filteredInsuranceList.size() == 1) {
            //只有一个保单时直接带入该保单信息
            if (activity.filteredInsuranceList.get(0).getInsuranceCode() != null && activity.filteredInsuranceList.get(0).getInsuranceCode().length() > 0) {
                activity.etWuBaodanhao.setText(activity.filteredInsuranceList.get(0).getInsuranceCode());
            } else {
                activity.etWuBaodanhao.setText("--");
            }
            //流转单号
            activity.transferSn = activity.filteredInsuranceList.get(0).getTransfer_sn();
            // insuranceCode and formDataId are taken only when the policy has no transfer number.
            // With one, they keep their previous values.
            if (activity.transferSn == null) {
                activity.insuranceCode = activity.filteredInsuranceList.get(0).getInsuranceCode();
                activity.formDataId = activity.filteredInsuranceList.get(0).getFormDataId();
            }
            activity.farmId = activity.filteredInsuranceList.get(0).getFarmId();
            activity.quantity = (int) activity.filteredInsuranceList.get(0).getQty();
            activity.insurType = "" + activity.filteredInsuranceList.get(0).getInsurType();
            // animalType is overwritten with the policy's own type, as a string.
            activity.animalType = "" + activity.filteredInsuranceList.get(0).getAnimalType();
            activity.etWuBaodanhao.setTextColor(Color.RED);
        } else {
            // With zero or several matches, the policy values are cleared so nothing from an
            // earlier single match stays behind; animalType keeps the picked type's id.
            activity.insuranceCode = "";
            activity.quantity = 0;
            activity.formDataId = "";
            activity.transferSn = null;
            activity.insurType = "";
            activity.farmId = "";
            activity.etWuBaodanhao.setTextColor(Color.BLACK);
        }

        // Both policy rows hide only when nothing matched.
        activity.llWuIv.setVisibility(activity.filteredInsuranceList.size() == 0 ? View.GONE : View.VISIBLE);
        activity.llWu.setVisibility(activity.filteredInsuranceList.size() == 0 ? View.GONE : View.VISIBLE);
        activity.popupWindow.dismiss();
        Log.i("qwe", activity.popupListView.getAdapter().getItem(position).toString());
        // Only these two labels get setInputFilter on the count field; every other type switches
        // it to plain numeric input.
        if (activity.etWuDwzl.getText().toString().equals("其它小型禽") || activity.etWuDwzl.getText().toString().equals("鸡")) {
            activity.setInputFilter(activity.etWuNum);
        } else {
            activity.etWuNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }
}
