/*
 * Looks up the widgets of an inflated ID-card form once, so RegisterTwoFragment can read, fill and
 * attach listeners to them through public fields without repeated findViewById calls.
 */
package com.sl.animalquarantine.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sl.animalquarantine.R;

/**
 * The ID-card form (layout_sfz): both sides' photos, the fields read off the card, its validity.
 */
public class ViewHolderSFZ {
    public ImageView ivSfzFont;
    public ImageView ivSfzBack;
    public EditText etSfzCardName;
    public EditText etSfzCardNumber;
    public EditText etSfzCardAddress;
    public EditText etSfzCardQfjg;
    public TextView etSfzCardTimeStart;
    public TextView etSfzCardTimeEnd;

    /**
     * The view must be the inflated layout_sfz root; an id missing from it leaves its field null,
     * and the first listener or read on that field then throws.
     */
    public ViewHolderSFZ(View view) {
        ivSfzFont = view.findViewById(R.id.iv_sfz_font);
        ivSfzBack = view.findViewById(R.id.iv_sfz_back);
        etSfzCardName = view.findViewById(R.id.et_sfz_card_name);
        etSfzCardNumber = view.findViewById(R.id.et_sfz_card_number);
        etSfzCardAddress = view.findViewById(R.id.et_sfz_card_address);
        etSfzCardQfjg = view.findViewById(R.id.et_sfz_card_qfjg);
        etSfzCardTimeStart = view.findViewById(R.id.et_sfz_card_time_start);
        etSfzCardTimeEnd = view.findViewById(R.id.et_sfz_card_time_end);
    }
}
