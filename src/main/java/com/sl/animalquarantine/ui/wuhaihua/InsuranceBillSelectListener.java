/*
 * Applies a policy tapped in the fragment's policy popup: the tapped entry of matchedBaoDanList
 * supplies the values the fragment keeps for submission, the policy field shows its code in red,
 * and the popup closes.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.sl.animalquarantine.bean.result.BaoDanListBean;

class InsuranceBillSelectListener implements AdapterView.OnItemClickListener {
    final WhhShenBaoFragment fragment;

    InsuranceBillSelectListener(WhhShenBaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null or empty code is shown as "--" so the field isn't blank, but insuranceCode below
        // still receives the raw value.
        if (fragment.matchedBaoDanList.get(position).getInsuranceCode() != null && fragment.matchedBaoDanList.get(position).getInsuranceCode().length() > 0) {
            fragment.etWuBaodanhao.setText(fragment.matchedBaoDanList.get(position).getInsuranceCode());
        } else {
            fragment.etWuBaodanhao.setText("--");
        }
        fragment.insuranceCode = fragment.matchedBaoDanList.get(position).getInsuranceCode();
        // The int cast narrows whatever getQty returns to an int.
        fragment.qty = (int) fragment.matchedBaoDanList.get(position).getQty();
        fragment.formDataId = fragment.matchedBaoDanList.get(position).getFormDataId();
        // Concatenating with "" stores both types as text, the same form ShenBaoAnimalTypeListener
        // compares against when it fills matchedBaoDanList.
        fragment.insurType = "" + fragment.matchedBaoDanList.get(position).getInsurType();
        fragment.animalTypeId = "" + fragment.matchedBaoDanList.get(position).getAnimalType();
        fragment.etWuBaodanhao.setTextColor(Color.RED);
        // Closing the popup last means every value above is set before the user sees the form
        // again.
        fragment.popupWindow.dismiss();
    }
}
