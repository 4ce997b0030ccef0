/*
 * Adapter that shows one bound breeding farm per row, with its name, address, contact person and
 * phone, read from the list the activity passes in and later changes. Tapping a row's assign-ear
 * text starts EarmarkDistributionActivity, with that row as the "bean" extra and its policy list
 * as the "list" extra.
 */
package com.sl.animalquarantine.ui.fenpei;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.bean.result.QueryBindBreedResult;

import java.util.ArrayList;
import java.util.List;

public class BindBreedAdapter extends RecyclerView.Adapter<BindBreedAdapter.MyViewHolder> {

    /**
     * This is the same list object the activity owns; the adapter keeps only the reference, so the
     * activity must notify after changing it.
     */
    List<QueryBindBreedResult.DataBean.RowsBean> rows;
    Context context;

    public BindBreedAdapter(List<QueryBindBreedResult.DataBean.RowsBean> rows, Context context) {
        this.rows = rows;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tvItemAssignName.setText(rows.get(position).getFarmName());
        // Each label has a Chinese prefix; a null field would show as the text null after the
        // prefix.
        holder.tvItemAssignAddress.setText("地址：" + rows.get(position).getAddress());
        holder.tvItemBdPerson.setText("联系人：" + rows.get(position).getLinkMan());
        holder.tvItemBdPhone.setText("联系电话：" + rows.get(position).getTelephone());

        //分配耳标
        holder.tvItemAssignEar.setOnClickListener(v -> {
            // A row of a list cleared by a refresh has no position any more.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) return;
            // The position is read at tap time, not bind time, so the row opened is the one now at
            // that place in rows.
            Intent intent = new Intent(context, EarmarkDistributionActivity.class);
            intent.putExtra("bean", rows.get(index));
            // The cast needs getPolicyList to return an ArrayList whose elements are Parcelable;
            // any other List type throws ClassCastException here.
            intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) rows.get(index).getPolicyList());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new MyViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_bind_breed, parent, false));
    }

    /**
     * Inner, non-static holder; the generated binding fills its fields when the constructor runs.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_assign_name)
        TextView tvItemAssignName;//种猪场名称
        @BindView(R.id.rel_item_assign)
        RelativeLayout relItemAssign;//item
        @BindView(R.id.tv_item_bd_person)
        TextView tvItemBdPerson;//联系人
        @BindView(R.id.tv_item_bd_phone)
        TextView tvItemBdPhone;//联系电话
        @BindView(R.id.tv_item_assign_address)
        TextView tvItemAssignAddress;//地址
        @BindView(R.id.tv_item_assign_ear)
        TextView tvItemAssignEar;//分配耳标

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
