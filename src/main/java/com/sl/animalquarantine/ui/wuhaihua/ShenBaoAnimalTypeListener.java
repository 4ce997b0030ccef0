/*
 * Handles an animal type picked in the declaration fragment's popup. It shows the label, clears
 * the count and policy fields, and fills matchedBaoDanList with the fragment's policies of that
 * type, which is the list InsuranceBillSelectListener reads by position. Unlike the report
 * screen's listener, it never picks a policy by itself: the stored policy values are always reset,
 * and the user chooses from the matches.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.graphics.Color;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.sl.animalquarantine.bean.result.AnimalTypeBean;
import com.sl.animalquarantine.bean.result.BaoDanListBean;

class ShenBaoAnimalTypeListener implements AdapterView.OnItemClickListener {
    final WhhShenBaoFragment fragment;

    ShenBaoAnimalTypeListener(WhhShenBaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        fragment.etWuDwzl.setText(fragment.popupListView.getAdapter().getItem(position).toString());
        fragment.etWuNum.setText("");
        fragment.etWuBaodanhao.setText("");
        // The list is emptied first so matches for a previously picked type don't remain in the
        // policy popup.
        fragment.matchedBaoDanList.clear();

        // animalTypeList must follow the popup adapter's item order, since both are read at the
        // same position.
        fragment.animalTypeId = fragment.animalTypeList.get(position).getId();

        if (fragment.baoDanList != null && fragment.baoDanList.size() > 0) {
            for (BaoDanListBean.DataBean bean : fragment.baoDanList) {
                // Types are compared as text. A null baoDanList or an empty one leaves
                // matchedBaoDanList empty, which hides llWu below.
                if (("" + bean.getAnimalType()).equals(fragment.animalTypeId)) {
                    fragment.matchedBaoDanList.add(bean);
                }
            }
        }
        // llWu is hidden when no policy fits the chosen type.
        fragment.llWu.setVisibility(fragment.matchedBaoDanList.size() == 0 ? View.GONE : View.VISIBLE);

        //选择动物类型后，重设保险单信息
        fragment.insuranceCode = "";
        // The quantity is reset along with the other policy values, so a policy picked for another
        // type can't carry over.
        fragment.qty = 0;
        fragment.formDataId = "";
        fragment.insurType = "";
        fragment.etWuBaodanhao.setTextColor(Color.BLACK);
        fragment.popupWindow.dismiss();
        Log.i("qwe", fragment.popupListView.getAdapter().getItem(position).toString());
        // Only these two labels get setInputFilter on the count field; every other type gets plain
        // numeric input.
        if (fragment.etWuDwzl.getText().toString().equals("其它小型禽") || fragment.etWuDwzl.getText().toString().equals("鸡")) {
            fragment.setInputFilter(fragment.etWuNum);
        } else {
            fragment.etWuNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

    }
}
