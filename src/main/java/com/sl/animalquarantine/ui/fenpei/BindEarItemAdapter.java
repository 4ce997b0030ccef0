package com.sl.animalquarantine.ui.fenpei;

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
import com.sl.animalquarantine.bean.result.AssignRecordResult;

import java.util.List;

/**
 * Adapter that draws assignment records from the list it shares with BindAssignEarAcitivty,
 * showing the creation time, quantity and first and last ear mark of each row. The revoke text in
 * each row reports its position to the registered OnBackClickListener. The activity sets that
 * listener and answers with a confirm dialog.
 */
public class BindEarItemAdapter extends RecyclerView.Adapter<BindEarItemAdapter.MyViewHolder> {

    List<AssignRecordResult.DataBean.RowsBean> rows;
    Context context;

    public BindEarItemAdapter(List<AssignRecordResult.DataBean.RowsBean> rows, Context context) {
        this.rows = rows;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Callback for the revoke text; index is the row's position in rows.
     */
    interface OnBackClickListener {
        void onBackClick(View v, final int index);
    }

    private OnBackClickListener listener;

    /**
     * Must be set before any revoke tap, since the click handler calls the listener without a null
     * check.
     */
    public void setOnBackClickListener(OnBackClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tvItemAssignEarDate.setText(rows.get(position).getCreateTime());
        // Concatenation turns each value into text, so the CharSequence form of setText is used
        // even for numbers.
        holder.tvItemAssignEarSiyang.setText(rows.get(position).getQarmarkQty() + "");
        holder.tvItemAssignEarStart.setText(rows.get(position).getBeginEarmark() + "");
        holder.tvItemAssignEarEnd.setText(rows.get(position).getEndEarmark() + "");

        //撤销耳标
        holder.tvItemAssignEarBack.setOnClickListener(v -> {
            // Passes the position captured when the row was bound, unlike BindBreedAdapter, which
            // reads the adapter position at tap time.
            listener.onBackClick(holder.tvItemAssignEarBack, position);
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_assign_ear_item, parent, false));
    }

    /**
     * Static holder, so it keeps no reference to the adapter.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_item_assign_ear_date)
        TextView tvItemAssignEarDate;
        @BindView(R.id.tv_item_assign_ear_back)
        TextView tvItemAssignEarBack;
        @BindView(R.id.tv_item_assign_ear_siyang)
        TextView tvItemAssignEarSiyang;
        @BindView(R.id.tv_item_assign_ear_start)
        TextView tvItemAssignEarStart;
        @BindView(R.id.tv_item_assign_ear_end)
        TextView tvItemAssignEarEnd;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
