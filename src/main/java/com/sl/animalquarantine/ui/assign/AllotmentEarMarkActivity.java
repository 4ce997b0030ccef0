/*
 * Renames this screen's extras to the names its parent reads, then leaves all the work to the
 * parent.
 */
package com.sl.animalquarantine.ui.assign;

import android.os.Bundle;

/**
 * 按耳标分配 (scan mode 1 of ChoiceModeActivity, extras ischanged, AccountID, insId, insuredqty,
 * fenpei): single ear marks of the farm's own stock are chosen and assigned to the feed record insId
 * (ChoiceEarMarkActivity's IsFromOtherPlace 1 path), at most insuredqty less the fenpei already
 * assigned.
 */
public class AllotmentEarMarkActivity extends ChoiceEarMarkActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Rewritten before super.onCreate so the parent's creation already sees them; for example
        // insuredqty 50 and fenpei 20 become ContractQty 50 and Drowqty 20.
        getIntent().putExtra("IsFromOtherPlace", 1)
                .putExtra("frid", Integer.parseInt(getIntent().getStringExtra("insId")))
                .putExtra("ContractQty", getIntent().getIntExtra("insuredqty", 0))
                .putExtra("Drowqty", getIntent().getIntExtra("fenpei", 0));
        super.onCreate(savedInstanceState);
    }
}
