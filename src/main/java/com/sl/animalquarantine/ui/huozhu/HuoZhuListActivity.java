/*
 * Reuses SelectRegulatoryActivity's search screen for owners. It changes only the result code and
 * turns the toolbar's right text into an action that opens AddAnimalHzActivity.
 */
package com.sl.animalquarantine.ui.huozhu;

import android.content.Intent;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.ui.declare.SelectRegulatoryActivity;

/**
 * 选择货主 for a split declaration: finds owners by name, or 新增 adds one; the owner goes back as
 * "bean" (result 102).
 */
public class HuoZhuListActivity extends SelectRegulatoryActivity {

    @Override
    public void initListener() {
        super.initListener();
        pickedResult = 102;
        TextView add = findViewById(R.id.toolbar_right);
        add.setText(R.string.hz_add);
        add.setOnClickListener(v -> openActivityForResult(AddAnimalHzActivity.class, 10));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new owner from AddAnimalHzActivity (request 10, result 10) is passed straight on under
        // the picked result code. The caller receives it the same way as an owner picked from the
        // search.
        if (requestCode == 10 && resultCode == 10) {
            setResult(pickedResult, data);
            finish();
        }
    }
}
