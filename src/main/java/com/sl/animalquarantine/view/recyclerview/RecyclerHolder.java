package com.sl.animalquarantine.view.recyclerview;

/**
 * The menu a tap came from: 1 = the left menu, -1 = the right one.
 */
public class RecyclerHolder {
    private final int menuPosition;

    RecyclerHolder(int menuPosition) {
        this.menuPosition = menuPosition;
    }

    public void closeMenu() {
    }

    public int getMenuPosition() {
        return menuPosition;
    }
}
