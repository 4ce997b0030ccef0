/*
 * Callback pair that a list adapter calls with the tapped view and its position in the list.
 */
package com.sl.animalquarantine.base;

import android.view.View;

/**
 * Tap and long tap on an item of a list.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
