/*
 * Click handler that closes the CodeActivity it was built for, whatever view was clicked.
 */
package com.sl.animalquarantine.ui.distribute.record;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    CloseClickListener(CodeActivity activity) {
        this.activity = activity;
    }

    final CodeActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
