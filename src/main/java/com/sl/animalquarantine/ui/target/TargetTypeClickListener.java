/*
 * Opens SearchTargetListActivity for the tapped target type, passing that type's id under the
 * "ObjectType" extra. position must be a valid index into activity.targetTypes. Long clicks do
 * nothing.
 */
package com.sl.animalquarantine.ui.target;

import android.content.Intent;
import android.view.View;

import com.sl.animalquarantine.base.ItemClickListener;

// 列表点击
class TargetTypeClickListener implements ItemClickListener {

    final TargetActivity activity;

    TargetTypeClickListener(TargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, SearchTargetListActivity.class);
        intent.putExtra("ObjectType", activity.targetTypes.get(position).getId());
        activity.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
