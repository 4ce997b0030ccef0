/*
 * Only passes the context on, so it lays out like a default LinearLayoutManager: vertical and not
 * reversed.
 */
package com.sl.animalquarantine.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The app's vertical list layout.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
