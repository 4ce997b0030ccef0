/*
 * SwipeRecyclerView calls this when a menu item is tapped, passing the menu's side and the row's
 * adapter position.
 */
package com.sl.animalquarantine.view.recyclerview;

/**
 * A tap on a row's menu action.
 */
public interface OnItemMenuClickListener {
    void onMenuItemClick(RecyclerHolder holder, int position);
}
