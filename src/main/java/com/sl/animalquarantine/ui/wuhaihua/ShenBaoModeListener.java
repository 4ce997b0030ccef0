/*
 * Switches the declaration fragment between no-insurance and insurance mode when a radio button is
 * checked. Both modes reset the quantity, clear the policy field and relabel it. Insurance mode
 * also reads the stored FARMID preference to decide whether the policy number is typed by hand or
 * taken from the drop-down list.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.graphics.Color;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.util.SpHelper;

class ShenBaoModeListener implements RadioGroup.OnCheckedChangeListener {
    final WhhShenBaoFragment fragment;

    ShenBaoModeListener(WhhShenBaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes final int checkedId) {
        switch (checkedId) {
            case R.id.rb_wuhaihua_no: {
                //无保险模式
                fragment.qty = 0;
                fragment.tvWuBaodan.setText("动物种类：");
                fragment.etWuBaodanhao.setText("");
                fragment.ivWuhaihuaDrop.setVisibility(View.VISIBLE);
                // In no-insurance mode the field can't take keyboard focus, and the drop-down icon
                // stays visible, so values come only from the list.
                fragment.etWuBaodanhao.setFocusable(false);
                fragment.etWuBaodanhao.setFocusableInTouchMode(false);
            }
            break;
            case R.id.rb_wuhaihua_on: {

                //有保险模式
                fragment.qty = 0;
                fragment.tvWuBaodan.setText("保单号：");
                fragment.etWuBaodanhao.setText("");

                //没有养殖场ID时手动输入保单号
                if (TextUtils.isEmpty(SpHelper.getInstance(fragment.getActivity()).getString("FARMID", ""))) {
                    // The drop-down is hidden and the field made focusable, and red text marks a
                    // number the user typed.
                    fragment.ivWuhaihuaDrop.setVisibility(View.GONE);
                    fragment.etWuBaodanhao.setFocusable(true);
                    fragment.etWuBaodanhao.setFocusableInTouchMode(true);
                    fragment.etWuBaodanhao.setTextColor(Color.RED);

                } else {
                    // With a farm id, the field stays non-focusable and the icon is shown, so the
                    // number has to be picked from the list.
                    fragment.ivWuhaihuaDrop.setVisibility(View.VISIBLE);
                    fragment.etWuBaodanhao.setFocusable(false);
                    fragment.etWuBaodanhao.setFocusableInTouchMode(false);


                }
            }
            break;
        }
    }
}
