/*
 * A LinearLayoutManager whose canScrollHorizontally always returns false, so a RecyclerView using
 * it never scrolls sideways by itself.
 */
package com.sl.animalquarantine.ui.target;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 水平锁定
 */
class HorizontalLockLayoutManager extends LinearLayoutManager {

    final AddTargetActivity activity;

    HorizontalLockLayoutManager(AddTargetActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

}
