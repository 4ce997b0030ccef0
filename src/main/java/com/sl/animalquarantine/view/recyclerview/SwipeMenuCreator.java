/*
 * Called once for each swipe that opens a menu. It gets two new empty menus and the row's view
 * type, so menus can differ per kind of row.
 */
package com.sl.animalquarantine.view.recyclerview;

/**
 * Fills a row's left and right menus.
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
