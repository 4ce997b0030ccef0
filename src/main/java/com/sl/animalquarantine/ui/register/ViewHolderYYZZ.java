/*
 * Looks up the widgets of an inflated business-licence form once, giving RegisterTwoFragment
 * direct field access for its camera listener, its checks and its fill.
 */
package com.sl.animalquarantine.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.sl.animalquarantine.R;

/**
 * The business-licence form (layout_yyzz): its photo, name, number, principal, phone, address.
 */
public class ViewHolderYYZZ {
    public ImageView ivYyzz;
    public EditText etYyzzCardName;
    public EditText etYyzzCardNumber;
    public EditText etYyzzCardFzr;
    public EditText etYyzzCardPhone;
    public EditText etYyzzCardAddress;

    /**
     * Expects the inflated layout_yyzz root; the holder keeps no other state, so the one instance
     * made in initData serves the form for the fragment's life.
     */
    public ViewHolderYYZZ(View view) {
        ivYyzz = view.findViewById(R.id.iv_yyzz);
        etYyzzCardName = view.findViewById(R.id.et_yyzz_card_name);
        etYyzzCardNumber = view.findViewById(R.id.et_yyzz_card_number);
        etYyzzCardFzr = view.findViewById(R.id.et_yyzz_card_fzr);
        etYyzzCardPhone = view.findViewById(R.id.et_yyzz_card_phone);
        etYyzzCardAddress = view.findViewById(R.id.et_yyzz_card_address);
    }
}
