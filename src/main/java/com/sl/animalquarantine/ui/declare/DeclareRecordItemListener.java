/*
 * Item listener for declaration record rows. Both the click handler and the long-click handler are
 * empty, so tapping a row does nothing.
 */
package com.sl.animalquarantine.ui.declare;

import android.view.View;

import com.sl.animalquarantine.base.ItemClickListener;

class DeclareRecordItemListener implements ItemClickListener {
    final DeclareRecordAdapter adapter;

    DeclareRecordItemListener(DeclareRecordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
