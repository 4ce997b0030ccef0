/*
 * Handles taps on one group's grid in CodeExpandableAdapter. It shares the adapter's multiSelect
 * flag, its anchor (selectedPosition) and the anchor's group (lastPosition) with every other
 * group's listener. Each change asks the adapter's handler to redraw.
 */
package com.sl.animalquarantine.ui.distribute;

import android.view.View;
import android.widget.AdapterView;

import com.sl.animalquarantine.bean.OneCodeBean;

import java.util.List;

/**
 * A tap on a code of one group's grid turns its selection over and makes it the anchor; with
 * multiSelect, a next tap in the group of a selected anchor selects every code from the anchor to it.
 */
class CodeItemClickListener implements AdapterView.OnItemClickListener {
    final CodeExpandableAdapter adapter;
    final int groupPosition;

    CodeItemClickListener(CodeExpandableAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<OneCodeBean> codes = adapter.childCodes.get(groupPosition);
        // If the anchor has been deselected since it was set, the tap falls back to a plain
        // toggle.
        if (adapter.multiSelect && adapter.selectedPosition >= 0 && adapter.lastPosition == groupPosition
                && codes.get(adapter.selectedPosition).isSelect) {
            // Example: anchor 7 and a tap on 3 make i run from 3 to 7, so five codes are selected;
            // codes in the range are only set, never cleared.
            for (int i = Math.min(adapter.selectedPosition, position); i <= Math.max(adapter.selectedPosition, position); i++) {
                codes.get(i).isSelect = true;
            }
            // Clearing the anchor means the next tap toggles again instead of extending a range.
            adapter.selectedPosition = -1;
        } else {
            codes.get(position).isSelect = !codes.get(position).isSelect;
            adapter.selectedPosition = position;
            adapter.lastPosition = groupPosition;
        }
        // The redraw goes through the adapter's handler as an empty message 0, not through a
        // direct notify here.
        adapter.handler.sendEmptyMessage(0);
    }
}
