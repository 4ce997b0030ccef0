/*
 * Copies the label picked in the report screen's unit popup into the etWuJg field and closes the
 * popup. No other value on the activity changes.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.view.View;
import android.widget.AdapterView;

class ReportUnitListener implements AdapterView.OnItemClickListener {
    final WhhReportActivity activity;

    ReportUnitListener(WhhReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.etWuJg.setText(activity.popupListView.getAdapter().getItem(position).toString());
        activity.popupWindow.dismiss();
    }
}
