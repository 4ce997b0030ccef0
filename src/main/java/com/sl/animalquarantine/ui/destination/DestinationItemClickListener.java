/*
 * Reacts to a tap on a saved destination in a popup list by copying that destination into
 * DestinationProductAddActivity. It fills the name, type, address, remarks and region text fields,
 * and stores the region names, region ids, type code and obj ID and type in activity fields. It
 * then dismisses the popup.
 */
package com.sl.animalquarantine.ui.destination;

import android.view.View;
import android.widget.PopupWindow;

import com.sl.animalquarantine.base.DictionaryUtil;
import com.sl.animalquarantine.base.ItemClickListener;

 class DestinationItemClickListener implements ItemClickListener {
     final DestinationProductAddActivity activity;
     final PopupWindow popupWindow;

     DestinationItemClickListener(DestinationProductAddActivity productAddActivity, PopupWindow popupWindow) {
        activity = productAddActivity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.currentDestination = activity.destinationList.get(position);
        // Choosing a saved destination both unchecks and disables cbProductDes.
        activity.cbProductDes.setChecked(false);
        activity.cbProductDes.setEnabled(false);
        activity.etNewDesName.setText(activity.currentDestination.getDestinationName());
        // The type code is turned into display text through DictionaryUtil with key 680. The raw
        // code is kept separately in destinationType below.
        activity.etNewDesType.setText(DictionaryUtil.getEnumText(activity.currentDestination.getDestinationType(), 680));
        activity.etNewDesAddress.setText(activity.currentDestination.getDestinationAddress());
        activity.etNewDesBz.setText(activity.currentDestination.getRemarks());
        activity.provinceName = activity.currentDestination.getProvinceName();
        activity.cityName = activity.currentDestination.getCityName();
        activity.countyName = activity.currentDestination.getCountyName();
        // The three names are joined with no separator: province "A", city "B" and county "C" give
        // "ABC". A null name appears as the text "null" through string concatenation.
        activity.etNewDesQh.setText(activity.currentDestination.getProvinceName() + activity.currentDestination.getCityName() + activity.currentDestination.getCountyName());
        activity.destinationType = activity.currentDestination.getDestinationType();
        activity.destinationProvinceId = activity.currentDestination.getDestinationProvinceID();
        activity.destinationCityId = activity.currentDestination.getDestinationCityID();
        activity.destinationCountyId = activity.currentDestination.getDestinationCountyID();
        activity.objId = activity.currentDestination.getObjID();
        activity.objType = activity.currentDestination.getObjType();
        popupWindow.dismiss();
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
