/*
 * A GridLayoutManager that refuses vertical scrolling. The activity argument is not kept; only the
 * context and span count reach the superclass.
 */
package com.sl.animalquarantine.ui.person;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The grid of the chosen animals: it grows with its rows instead of scrolling.
 */
class AnimalLayoutManager extends GridLayoutManager {

    AnimalLayoutManager(PersonActivity activity, Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
