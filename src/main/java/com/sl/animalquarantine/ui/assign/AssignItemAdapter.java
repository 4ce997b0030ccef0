/*
 * A generic list adapter for the assignment screens. It owns no data but asks its Host for the
 * three texts of each row and reports taps back by position. The rows list is used only for its
 * size, so the screen must call notify after changing it. Deletion asks for confirmation first,
 * and only a yes reaches Host.remove.
 */
package com.sl.animalquarantine.ui.assign;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.view.DividerItemDecoration;

import java.util.List;

/**
 * Rows of a feed record's assignments (AssignEarItemAcitivty, AssignRecordActivity): the
 * screen gives each row's texts; 详情 opens its ear marks, 删除 takes it back after confirming.
 */
public class AssignItemAdapter extends RecyclerView.Adapter<AssignItemAdapter.Holder> {

    interface Host {
        /**
         * When, which ear marks or pack, how many.
         */
        String[] rowTexts(int position);

        void openDetail(int position);

        void remove(int position);
    }

    /**
     * Typed as List<?> because only its size is read; the two hosts keep different row types.
     */
    private final List<?> rows;
    private final Host host;

    AssignItemAdapter(List<?> rows, Host host) {
        this.rows = rows;
        this.host = host;
    }

    /**
     * Shows a screen's rows in its list (rv_assign_ear_item).
     */
    static <T extends Activity & Host> AssignItemAdapter show(T screen, List<?> rows) {
        // Needs a screen that is both an Activity, to find the list view, and a Host, to fill the
        // rows. It sets a vertical layout with dividers and returns the adapter for later
        // notifies.
        RecyclerView list = screen.findViewById(R.id.rv_assign_ear_item);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.addItemDecoration(new DividerItemDecoration(10, 10, 0, 0));
        AssignItemAdapter adapter = new AssignItemAdapter(rows, screen);
        list.setAdapter(adapter);
        return adapter;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assign_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // texts must hold at least three entries, in the order date, code, quantity.
        String[] texts = host.rowTexts(position);
        holder.date.setText(texts[0]);
        holder.code.setText(texts[1]);
        holder.qty.setText(texts[2]);
        // getAdapterPosition is read when clicked, not when bound, so the index stays current
        // after rows above it are removed.
        holder.detail.setOnClickListener(v -> host.openDetail(holder.getAdapterPosition()));
        Context context = holder.itemView.getContext();
        holder.delete.setOnClickListener(v -> new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("确定要删除这条记录?")
                .setNegativeButton("否", null)
                .setPositiveButton("是", (dialog, which) -> host.remove(holder.getAdapterPosition())).show());
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView code;
        final TextView qty;
        final View detail;
        final View delete;

        Holder(View view) {
            super(view);
            date = view.findViewById(R.id.tv_item_record_date);
            code = view.findViewById(R.id.tv_item_record_code);
            qty = view.findViewById(R.id.tv_item_record_qty);
            detail = view.findViewById(R.id.tv_item_record_detail);
            delete = view.findViewById(R.id.tv_item_record_delete);
        }
    }
}
