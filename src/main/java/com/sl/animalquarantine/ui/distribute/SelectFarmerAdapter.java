/*
 * RecyclerView adapter over a list of FarmerBean. Each row shows the farm's name and registered
 * address, plus a button whose tap reports the row position to the OnFarmChooseListener. The list
 * is held by reference, so the caller's list and this adapter always see the same entries.
 */
package com.sl.animalquarantine.ui.distribute;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.greendao.FarmerBean;

import java.util.List;

public class SelectFarmerAdapter extends RecyclerView.Adapter<SelectFarmerAdapter.MyViewHolder> {

    List<FarmerBean> farmers;
    Context context;
    private OnFarmChooseListener itemClickListener;

    public SelectFarmerAdapter(List<FarmerBean> farmers, Context context) {
        this.farmers = farmers;
        this.context = context;
    }

    public void setOnFarmChooseListener(OnFarmChooseListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getItemCount() {
        return farmers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.etItemTargetName.setText(farmers.get(position).getObjName());
        holder.etItemFarmAddress.setText(farmers.get(position).getRegisteredAddress());
        holder.tvItemFarmChoice.setText("戴标");
        // The listener must be set before any button is tapped. The position is captured at bind
        // time, so rows must be rebound after the list changes.
        holder.tvItemFarmChoice.setOnClickListener(view-> itemClickListener.onChoose(position));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent but not attached to it, so the layout's params apply
        // and RecyclerView adds the view itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_farm_db, parent, false));
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_item_target_name)
        TextView etItemTargetName;
        @BindView(R.id.ll_target_name)
        LinearLayout llTargetName;
        @BindView(R.id.et_item_farm_address)
        TextView etItemFarmAddress;
        @BindView(R.id.ll_farm_address)
        LinearLayout llFarmAddress;
        @BindView(R.id.tv_item_farm_choice)
        TextView tvItemFarmChoice;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields to this row's views, so they are ready before
            // onBindViewHolder uses them.
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnFarmChooseListener {
        void onChoose(int position);
    }
}
