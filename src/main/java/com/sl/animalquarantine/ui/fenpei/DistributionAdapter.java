/*
 * RecyclerView adapter that lists a farm's insurance policies, one row per entry in the supplied
 * list. Each bound row shows the policy's farm, name, number, animal type, and insured and
 * assigned counts. Each row also gets either an allot or a record button, whose click listener
 * builds an intent from this adapter's context, farm and list.
 */
package com.sl.animalquarantine.ui.fenpei;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.bean.result.QueryBindBreedResult;

import java.util.List;

public class DistributionAdapter extends RecyclerView.Adapter<DistributionAdapter.ItemViewHolder> {


    /**
     * Used to inflate rows and to start screens from the click listeners, which cast it to
     * OfficerDistributionActivity.
     */
    Context context;
    /**
     * Held by reference, not copied. getItemCount reads its size on every call, so it must be
     * non-null.
     */
    List<QueryBindBreedResult.DataBean.RowsBean.PolicyListBean> policies;
    /**
     * Supplies the farm id that every row's buttons send.
     */
    QueryBindBreedResult.DataBean.RowsBean farm;

    public DistributionAdapter(Context context, List<QueryBindBreedResult.DataBean.RowsBean.PolicyListBean> policies, QueryBindBreedResult.DataBean.RowsBean farm) {
        this.context = context;
        this.policies = policies;
        this.farm = farm;
    }

    @Override
    public int getItemCount() {
        return policies.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        QueryBindBreedResult.DataBean.RowsBean.PolicyListBean policy = policies.get(position);

        //投保数量
        int policyQty = policy.getPolicyQty();
        //已分配
        int assignQty = policy.getAssignQty();
        String animalType = policy.getAnimalTypeName();
        String policyNo = policy.getPolicyNo();


        holder.farmNameText.setText(policy.getFarmName());
        holder.policyNameText.setText(policy.getPolicyName());
        holder.policyQtyText.setText(policy.getPolicyQty() + "");
        holder.animalTypeText.setText(animalType);

        // The literal string "null" is treated like an empty policy number, so both cases show 无.
        if (TextUtils.isEmpty(policyNo) || policyNo.equals("null")) {
            holder.codeText.setText("无");
        } else {
            holder.codeText.setText(policyNo);
        }

        holder.assignedQtyText.setText(assignQty + "");

        // Exactly one button is visible per row. A policy with 50 insured and 0 assigned shows
        // allot; once 20 are assigned it shows record instead.
        if (assignQty == 0) {
            //未分配
            holder.allotButton.setVisibility(View.VISIBLE);
            holder.recordButton.setVisibility(View.GONE);
        } else {
            //已分配
            holder.allotButton.setVisibility(View.GONE);
            holder.recordButton.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on every bind because a recycled holder may now show another
        // position.
        bindClickListeners(holder, position);
    }

    private void bindClickListeners(ItemViewHolder holder, int position) {
        //分配记录
        holder.recordButton.setOnClickListener(new RecordClickListener(this, position));

        //分配耳标
        holder.allotButton.setOnClickListener(new AllotmentClickListener(this, position));
    }

    @Override
    public DistributionAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_distribution, parent, false);
        return new DistributionAdapter.ItemViewHolder(view);
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding does no view searches.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView codeText;
        private TextView farmNameText;
        private TextView policyNameText;
        private TextView animalTypeText;
        private TextView policyQtyText;
        private TextView assignedQtyText;
        private Button allotButton;
        private Button recordButton;

        public ItemViewHolder(View itemView) {
            super(itemView);

            codeText = itemView.findViewById(R.id.tv_item_distribution_code);
            farmNameText = itemView.findViewById(R.id.tv_farm_name);
            policyNameText = itemView.findViewById(R.id.tv_item_distribution_name);
            animalTypeText = itemView.findViewById(R.id.tv_item_distribution_animalType);
            policyQtyText = itemView.findViewById(R.id.tv_item_distribution_number);
            assignedQtyText = itemView.findViewById(R.id.tv_item_distribution_have_number);
            allotButton = itemView.findViewById(R.id.btn_item_distribution_allotment);
            recordButton = itemView.findViewById(R.id.btn_item_distribution_record);

        }
        
    }
}
