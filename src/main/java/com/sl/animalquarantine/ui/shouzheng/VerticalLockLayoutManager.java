/*
 * A LinearLayoutManager whose canScrollVertically always returns false, so a RecyclerView using it
 * never scrolls its items up or down by itself.
 */
package com.sl.animalquarantine.ui.shouzheng;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 垂直锁定
 */
class VerticalLockLayoutManager extends LinearLayoutManager {

    final ProductBActivity activity;

    VerticalLockLayoutManager(ProductBActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
