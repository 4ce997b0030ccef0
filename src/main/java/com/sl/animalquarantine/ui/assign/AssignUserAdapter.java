/*
 * Lists feed records with their contract farmer, feeding date, quantity and source farm, and sends
 * each row's two buttons to other screens. The adapter only reads the caller's list. Each bind
 * reads the row and wires its buttons afresh, because holders are reused.
 */
package com.sl.animalquarantine.ui.assign;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.bean.result.BigFarmBindListBean;

import java.util.List;

/**
 * One feed record a row: 饲养登记 adds a feed record for its contract farmer; 分配记录 opens what
 * was assigned to it, the farm's own stock (IsFromOtherPlace 1) or packs of its source farm.
 */
public class AssignUserAdapter extends RecyclerView.Adapter<AssignUserAdapter.Holder> {

    private final List<BigFarmBindListBean> rows;
    private final Context context;

    AssignUserAdapter(List<BigFarmBindListBean> rows, Context context) {
        this.rows = rows;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_assign_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // row is captured at bind time, so a click acts on the data last bound to that cell.
        BigFarmBindListBean row = rows.get(position);
        holder.name.setText(row.getContractFarmName());
        holder.info.setText("饲养日期：" + row.getContractDate() + "  饲养数量：" + row.getContractQty()
                + "\n来源：" + row.getSourceFarmName());
        // Only the contract farmer id goes to SiYangManagerActivity.
        holder.siyang.setOnClickListener(v -> context.startActivity(new Intent(context, SiYangManagerActivity.class)
                .putExtra("ContractFarmid", row.getContractFarmid())));
        // IsFromOtherPlace 1 opens AssignRecordActivity and any other value opens
        // AssignEarItemAcitivty. Both get the same extras and each reads what it needs.
        // AssignRecordActivity takes frid, ContractFarmid and ContractQty, while
        // AssignEarItemAcitivty uses frid for its pack query and passes everything on to its
        // chooser.
        holder.record.setOnClickListener(v -> context.startActivity(new Intent(context,
                row.getIsFromOtherPlace() == 1 ? AssignRecordActivity.class : AssignEarItemAcitivty.class)
                .putExtra("frid", row.getFeedRecordId())
                .putExtra("ContractFarmid", row.getContractFarmid())
                .putExtra("ContractQty", row.getContractQty())
                .putExtra("Drowqty", row.getDrowqty())
                .putExtra("IsFromOtherPlace", row.getIsFromOtherPlace())));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView info;
        final View siyang;
        final View record;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_item_user_name);
            info = view.findViewById(R.id.tv_item_user_info);
            siyang = view.findViewById(R.id.tv_item_user_siyang);
            record = view.findViewById(R.id.tv_item_user_record);
        }
    }
}
