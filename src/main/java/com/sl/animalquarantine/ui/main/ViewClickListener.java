/*
 * Forwards a click on a MainAdapter row to the adapter's item click listener. It passes the row's
 * item view and the position that was fixed when this listener was made.
 */
package com.sl.animalquarantine.ui.main;

import android.view.View;

class ViewClickListener implements View.OnClickListener {
    final MainAdapter adapter;
    final int position;
    final MainAdapter.MyViewHolder holder;

    ViewClickListener(MainAdapter adapter, int position, MainAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(holder.itemView, position);
    }
}
