/*
 * Handles swipe-menu taps in SearchTargetListActivity. The menu is closed first. Only when the
 * tapped menu entry is at index 1 is onSwipeMenuClick called and the row position stored.
 */
package com.sl.animalquarantine.ui.target;

import com.sl.animalquarantine.view.recyclerview.OnItemMenuClickListener;
import com.sl.animalquarantine.view.recyclerview.RecyclerHolder;

class TargetItemClickListener implements OnItemMenuClickListener {

    final SearchTargetListActivity activity;

    TargetItemClickListener(SearchTargetListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(RecyclerHolder holder, int position) {
        holder.closeMenu();
        int menuPosition = holder.getMenuPosition();
        if (menuPosition != -1 && menuPosition == 1) {
            activity.onSwipeMenuClick(position);
            // selectedPosition is set after onSwipeMenuClick returns, so that call still sees the
            // previous value.
            activity.selectedPosition = position;
        }
    }
}
