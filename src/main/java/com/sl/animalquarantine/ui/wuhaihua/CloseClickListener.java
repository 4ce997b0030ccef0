/*
 * Ends the QrCodeActivity it was built with when the view it is attached to is tapped; it keeps no
 * other state.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.view.View;

/**
 * Closes the QR dialog.
 */
class CloseClickListener implements View.OnClickListener {
    final QrCodeActivity activity;

    CloseClickListener(QrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
