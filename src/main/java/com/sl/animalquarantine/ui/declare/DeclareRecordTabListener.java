/*
 * Switches the declaration-record screen between its two fragments when a tab is selected. Each
 * selection builds a new fragment with an empty argument bundle. A single transaction then removes
 * the other tab's fragment and adds the new one into the record frame. Unselect and reselect do
 * nothing, so tapping the current tab again keeps the fragment already shown.
 */
package com.sl.animalquarantine.ui.declare;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.sl.animalquarantine.R;

class DeclareRecordTabListener implements TabLayout.OnTabSelectedListener {
    final DeclareRecordActivity activity;

    DeclareRecordTabListener(DeclareRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            // A new instance is created on every selection, so nothing from an earlier visit to
            // this tab is kept.
            activity.declareRecordOneFragment = new DeclareRecordOneFragment();
            activity.declareRecordOneFragment.setArguments(new Bundle());
            activity.getSupportFragmentManager().beginTransaction().remove(activity.declareRecordTwoFragment).add(R.id.frame_declare_record, activity.declareRecordOneFragment).show(activity.declareRecordOneFragment).commit();
        }
        if (tab.getPosition() == 1) {

            activity.declareRecordTwoFragment = new DeclareRecordTwoFragment();
            activity.declareRecordTwoFragment.setArguments(new Bundle());
            // This mirrors the tab 0 branch: it removes the first fragment before adding the
            // second into the same frame.
            activity.getSupportFragmentManager().beginTransaction().remove(activity.declareRecordOneFragment).add(R.id.frame_declare_record, activity.declareRecordTwoFragment).show(activity.declareRecordTwoFragment).commit();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
