/*
 * Binds each certificate's code and product type name into a row and keeps one selected index,
 * which is marked through the row's selected state.
 */
package com.sl.animalquarantine.ui.shouzheng;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.bean.ProductBBean;

import java.util.List;

/**
 * The searched B certificates; a tap picks the one to receive (the first until then).
 */
class ProductBAdapter extends RecyclerView.Adapter<ProductBAdapter.Holder> {

    final List<ProductBBean> list;
    /**
     * Index into list; it starts at 0, so the first row counts as chosen until another is tapped.
     */
    int selected;

    ProductBAdapter(List<ProductBBean> list) {
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_b, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.code.setText(list.get(position).getQCCode());
        holder.name.setText(list.get(position).getProductTypeName());
        // Only the row at selected gets the selected state; every other row is cleared, so a
        // recycled row carries no stale mark.
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition is read at tap time because the bound position may be stale;
            // notifyDataSetChanged then rebinds every row to move the mark.
            selected = holder.getAdapterPosition();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView code, name;

        Holder(View view) {
            super(view);
            code = view.findViewById(R.id.tv_item_product_b_code);
            name = view.findViewById(R.id.tv_item_product_b_name);
        }
    }
}
