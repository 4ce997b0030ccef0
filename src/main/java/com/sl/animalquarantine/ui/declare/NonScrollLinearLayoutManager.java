/*
 * A linear layout manager for AddDeclareActivity that always reports it cannot scroll vertically,
 * so a RecyclerView using it never scrolls its items up or down itself.
 */
package com.sl.animalquarantine.ui.declare;

import android.content.Context;

import com.sl.animalquarantine.view.MyLinearLayoutManager;

class NonScrollLinearLayoutManager extends MyLinearLayoutManager {
    final AddDeclareActivity activity;
    NonScrollLinearLayoutManager(AddDeclareActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    @Override
    public boolean canScrollVertically() {
// 禁用垂直滚动
        return false;
    }
}
