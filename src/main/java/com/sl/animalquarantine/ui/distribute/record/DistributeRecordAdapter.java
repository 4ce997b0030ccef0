/*
 * RecyclerView adapter that shows each string in items as one row, inflated from
 * item_distribute_record. The row's text view is bound through Butter Knife when the holder is
 * created.
 */
package com.sl.animalquarantine.ui.distribute.record;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.animalquarantine.R;

import java.util.List;

public class DistributeRecordAdapter extends RecyclerView.Adapter<DistributeRecordAdapter.MyViewHolder> {
    /**
     * Package-private fields set from outside; both must be non-null before the RecyclerView asks
     * for counts or rows.
     */
    List<String> items;
    Context context;

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvItemDistributeRecordEarmark.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_distribute_record, parent, false));
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_distribute_record_earmark)
        TextView tvItemDistributeRecordEarmark;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
