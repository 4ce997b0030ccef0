/*
 * Copies the tapped feed record into the activity's report fields: farm, policy code, record and
 * form IDs, the two types and the remaining quantity. It also shows the policy code in etWuSiyang
 * in red and closes the popup. The tap position is used directly as an index into feedRecordList,
 * so the popup's rows must be in the same order as that list.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

class FeedRecordItemClickListener implements AdapterView.OnItemClickListener {
    final WhhReportActivity activity;

    FeedRecordItemClickListener(WhhReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null or empty insurance code is displayed as "--", but the raw value is still copied
        // into insuranceCode a few lines below.
        if (null != activity.feedRecordList.get(position).getInsurancecode() && activity.feedRecordList.get(position).getInsurancecode().length() > 0) {
            activity.etWuSiyang.setText(activity.feedRecordList.get(position).getInsurancecode());
        } else {
            activity.etWuSiyang.setText("--");
        }
        activity.farmId = activity.feedRecordList.get(position).getContractFarmid();
        activity.insuranceCode = activity.feedRecordList.get(position).getInsurancecode();
        activity.feedRecordId = activity.feedRecordList.get(position).getFeedRecordId();
        // remaining quantity: drowned minus already treated minus already certified
        activity.quantity = activity.feedRecordList.get(position).getDrowqty() - activity.feedRecordList.get(position).getHarmlesstreatmentqty() - activity.feedRecordList.get(position).getCertificateqty();
        activity.formDataId = activity.feedRecordList.get(position).getFormdataid();
        // Both types are turned into strings by concatenating with an empty string. This is the
        // same text form that InsuranceListCallback uses when it compares animalType against
        // policies.
        activity.animalType = activity.feedRecordList.get(position).getAnimalType() + "";
        activity.insurType = activity.feedRecordList.get(position).getInsurType() + "";
        activity.etWuSiyang.setTextColor(Color.RED);
        activity.popupWindow.dismiss();
    }
}
