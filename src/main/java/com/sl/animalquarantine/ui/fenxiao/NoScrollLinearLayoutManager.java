/*
 * A LinearLayoutManager that reports it cannot scroll vertically. It keeps the activity it was
 * built with in a field.
 */
package com.sl.animalquarantine.ui.fenxiao;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The product dialog's rows, all laid out at once (the dialog reads them by child index).
 */
class NoScrollLinearLayoutManager extends LinearLayoutManager {
    final FenxiaoDetailActivity activity;

    NoScrollLinearLayoutManager(FenxiaoDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Returning false stops the RecyclerView from scrolling its rows vertically.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
