/*
 * Shows cargo types as rows, each with a name and an amount field. Each field's watcher writes the
 * parsed amount into amountMap under the row's type code, then tells the listener whether that row
 * now counts as chosen. The caller reads the amounts through getAmountMap. The map gets 0.0 for
 * every code up front, so a lookup by any listed code always finds a value.
 */
package com.sl.animalquarantine.ui.fenxiao;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.bean.UnitTypeBean;
import com.sl.animalquarantine.view.DecimalInputFilter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The product dialog's rows: a cargo type and its amount. Every code has an amount (0 while empty);
 * a row counts as chosen while its amount is above 0.
 */
class ProductItemAdapter extends RecyclerView.Adapter<ProductItemAdapter.MyViewHolder> {

    interface OnAmountChangeListener {
        void onAmountChange(View view, int position, boolean isChecked);
    }

    private final List<UnitTypeBean> types;
    private final Context context;
    /**
     * Keyed by type code, not by position, so two types with the same code would share one entry.
     */
    private final Map<Integer, Double> amountMap = new HashMap<>();
    /**
     * Set with setOnAmountChangeListener. While it is null, amount changes update only the map.
     */
    private OnAmountChangeListener listener;

    /**
     * The rows are for the certificate's animal kind; they show the type names alone.
     */
    ProductItemAdapter(List<UnitTypeBean> types, Context context, String animalKindName) {
        this.types = types;
        this.context = context;
        for (UnitTypeBean type : types) {
            amountMap.put(type.getCode(), 0.0);
        }
    }

    void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live map itself, so amounts typed later also show up in a map that was handed
     * out earlier.
     */
    Map<Integer, Double> getAmountMap() {
        return amountMap;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fx_product, parent, false));
        holder.etDialogProduct.setFilters(new InputFilter[]{new DecimalInputFilter()});
        // The filter and the watcher are attached once per holder, here and not in
        // onBindViewHolder, so rebinding a recycled holder never stacks a second watcher.
        holder.etDialogProduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read from the holder when the text changes, so a recycled holder
                // writes to the row it shows now.
                int position = holder.getAdapterPosition();
                // Empty text or a lone "." counts as 0, so the row drops out of the chosen set.
                // For example, "2.5" stores 2.5 and reports chosen, while "" stores 0 and reports
                // not chosen.
                double amount = TextUtils.isEmpty(s) || s.toString().equals(".") ? 0 : Double.parseDouble(s.toString());
                amountMap.put(types.get(position).getCode(), amount);
                if (listener != null) {
                    listener.onAmountChange(holder.etDialogProduct, position, amount > 0);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Only the name is bound; the amount field keeps whatever text its holder already had.
        holder.tvDialogProduct.setText(types.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final EditText etDialogProduct;
        final TextView tvDialogProduct;

        MyViewHolder(View itemView) {
            super(itemView);
            etDialogProduct = itemView.findViewById(R.id.et_dialog_product);
            tvDialogProduct = itemView.findViewById(R.id.tv_dialog_product);
        }
    }
}
