/*
 * Applies a farm picked in the area picker. It closes the dialog, shows the farm name and looks up
 * that name's id in the activity's farmList.
 */
package com.sl.animalquarantine.ui.assign;

import android.view.View;
import android.widget.AdapterView;

import com.annimon.stream.Stream;
import com.sl.animalquarantine.util.AreaPickerDialog;

import java.util.List;

class FarmItemClickListener implements AdapterView.OnItemClickListener {
    final SiYangManagerActivity activity;
    final List farms;

    FarmItemClickListener(SiYangManagerActivity activity, List farms) {
        this.activity = activity;
        this.farms = farms;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        AreaPickerDialog.getInstance().dismiss();
        activity.tvSiyangEar.setText((CharSequence) farms.get(position));
        // Matches by name, so single() needs exactly one farmList entry with this name and throws
        // otherwise.
        activity.sourceFarmId = Stream.of(activity.farmList).filter(t -> t.getSourceFarmName().equals(farms.get(position))).single().getSourceFarmID();
    }
}
