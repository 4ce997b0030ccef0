package com.sl.animalquarantine.ui.register;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.bean.CommonBean;

import java.util.List;

/**
 * The animals chosen, each with a delete mark while the form is editable.
 */
public class AnimalChoiceAdapter extends RecyclerView.Adapter<AnimalChoiceAdapter.Holder> {

    public interface OnDeleteListener {
        void onDelete(View view, int position);
    }

    private final List<CommonBean> animals;
    private final Context context;
    private OnDeleteListener onDeleteListener;
    private boolean editable = true;

    public AnimalChoiceAdapter(List<CommonBean> animals, Context context) {
        this.animals = animals;
        this.context = context;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        onDeleteListener = listener;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_animal_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(animals.get(position).getName());
        holder.delete.setVisibility(editable ? View.VISIBLE : View.GONE);
        holder.delete.setOnClickListener(v -> onDeleteListener.onDelete(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return animals.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final View delete;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_item_animal);
            delete = itemView.findViewById(R.id.iv_item_animal_delete);
        }
    }
}
