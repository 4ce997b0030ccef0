/*
 * Adapts a caller-owned list of saved destinations for a RecyclerView. Each row shows the name,
 * then province, city, county and street address joined with no separators. Null parts become
 * empty strings through EditTextUtils.nullToEmpty. A tap goes to the optional ItemClickListener
 * with the holder's current adapter position.
 */
package com.sl.animalquarantine.ui.destination;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.ItemClickListener;
import com.sl.animalquarantine.bean.result.DestinationListResult;
import com.sl.animalquarantine.util.EditTextUtils;

import java.util.List;

/**
 * The saved destinations: name, then region and address.
 */
class DestinationChoiceAdapter extends RecyclerView.Adapter<DestinationChoiceAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied; the caller changes this list and must then notify the
     * adapter.
     */
    private final List<DestinationListResult.MyJsonModelBean.MyModelBean> list;
    private final Context context;
    private ItemClickListener listener;

    DestinationChoiceAdapter(List<DestinationListResult.MyJsonModelBean.MyModelBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_destination, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DestinationListResult.MyJsonModelBean.MyModelBean bean = list.get(position);
        holder.name.setText(EditTextUtils.nullToEmpty(bean.getDestinationName()));
        // Example: province "P", city "C", a null county and address "A" give the single string
        // "PCA".
        holder.address.setText(EditTextUtils.nullToEmpty(bean.getProvinceName()) + EditTextUtils.nullToEmpty(bean.getCityName())
                + EditTextUtils.nullToEmpty(bean.getCountyName()) + EditTextUtils.nullToEmpty(bean.getDestinationAddress()));
        // The listener field is read at click time, so a listener set after binding still receives
        // taps.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Uses the holder's current position rather than the bound one, which goes stale
                // after inserts or removals; it can be -1 while a layout is pending.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the two text views found once at creation, so binding does not look them up again.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;

        MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_item_des_name);
            address = itemView.findViewById(R.id.tv_item_des_address);
        }
    }
}
