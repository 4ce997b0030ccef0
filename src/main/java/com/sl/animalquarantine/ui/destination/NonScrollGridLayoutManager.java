/*
 * A GridLayoutManager that reports it can't scroll vertically, so the RecyclerView using it never
 * scrolls vertically on its own.
 */
package com.sl.animalquarantine.ui.destination;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 自定义不可竖向滚动的GridLayoutManager
 */
 class NonScrollGridLayoutManager extends GridLayoutManager {
     final DestinationSearchActivity activity;

     NonScrollGridLayoutManager(DestinationSearchActivity searchActivity, Context context, int spanCount) {
        super(context, spanCount);
        activity = searchActivity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
