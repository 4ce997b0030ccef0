/*
 * Binds each string to an item_register_one row whose root view must be a TextView, since the
 * binding casts itemView directly. The click listener is attached at bind time only when one is
 * set. Rows bound before setOnItemClickListener therefore stay without a click until they are
 * bound again.
 */
package com.sl.animalquarantine.ui.register;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.ItemClickListener;

import java.util.List;

/**
 * A list of names, one row each (注册's account types, 目标管理's target types, the targets found);
 * a tap on a row goes to the item click listener, if one is set.
 */
public class RegisterOneAdapter extends RecyclerView.Adapter<RegisterOneAdapter.Holder> {

    private final List<String> items;
    private final Context context;
    private ItemClickListener onItemClickListener;

    public RegisterOneAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_register_one, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
        if (onItemClickListener != null) {
            // The position is read at tap time with getAdapterPosition, so inserts or removals
            // since binding don't shift the reported row.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
