/*
 * Forwards a long press on a MainAdapter row to the adapter's onItemLongClick. It passes the row's
 * item view and the position that was captured at construction.
 */
package com.sl.animalquarantine.ui.main;

import android.view.View;

class ViewLongClickListener implements View.OnLongClickListener {
    final MainAdapter adapter;
    final int position;
    final MainAdapter.MyViewHolder holder;

    ViewLongClickListener(MainAdapter adapter, int position, MainAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.itemClickListener.onItemLongClick(holder.itemView, position);
        // Returning true marks the long press as consumed, so no ordinary click follows it.
        return true;
    }
}
