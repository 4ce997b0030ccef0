/*
 * An ordered list that the creator fills. SwipeRecyclerView lays the items out left to right and
 * opens nothing for a side whose list is empty.
 */
package com.sl.animalquarantine.view.recyclerview;

import java.util.ArrayList;
import java.util.List;

/**
 * The actions on one side of a row.
 */
public class SwipeMenu {
    final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
