/*
 * SwipeRecyclerView builds one per menu tap, so the listener can tell which side was tapped and
 * close that menu.
 */
package com.sl.animalquarantine.view.recyclerview;

import android.widget.PopupWindow;

/**
 * The menu a tap came from: 1 = the left menu, -1 = the right one.
 */
public class RecyclerHolder {
    private final int menuPosition;
    private final PopupWindow menu;

    RecyclerHolder(int menuPosition, PopupWindow menu) {
        this.menuPosition = menuPosition;
        this.menu = menu;
    }

    /**
     * Dismissing the popup also slides the row back to offset 0, through the dismiss listener
     * SwipeRecyclerView sets on it.
     */
    public void closeMenu() {
        menu.dismiss();
    }

    public int getMenuPosition() {
        return menuPosition;
    }
}
