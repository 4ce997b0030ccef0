/*
 * Shows the chosen animals and lets the owning screen add and remove them. addPicked opens the
 * shared AreaPickerDialog's animal picker and appends the accepted picks itself. Deletion is left
 * to the OnDeleteListener, which gets the tapped row's current position and must do the removal
 * itself, since the adapter does not. The list is held, not copied, so the caller and the adapter
 * see the same entries.
 */
package com.sl.animalquarantine.ui.register;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.bean.CommonBean;
import com.sl.animalquarantine.util.AreaPickerDialog;
import com.sl.animalquarantine.util.ToastUtil;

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
    /**
     * This must be set before any delete mark is tapped, because the bind code calls it without a
     * null check.
     */
    private OnDeleteListener onDeleteListener;
    /**
     * It starts true, so the delete marks show until setEditable(false) is called.
     */
    private boolean editable = true;

    public AnimalChoiceAdapter(List<CommonBean> animals, Context context) {
        this.animals = animals;
        this.context = context;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        onDeleteListener = listener;
    }

    /**
     * 添加动物: the species picked joins the list (the list then grows to show it) unless no
     * second-level animal was picked or it is already listed.
     */
    public void addPicked(Activity activity, View anchor, RecyclerView mRecyclerView) {
        // Only the species name and id from the callback are used; the class, variety and level
        // are ignored.
        AreaPickerDialog
                .getInstance()
                .showAnimalPicker(activity, 1, anchor,false, "", "", "" ,0, 0 , 0 , (className, speciesName, varietyName, classId, speciesId, varietyId, level) ->{
                    // A speciesId of 0 means no second-level animal was picked. The dialog
                    // stays open so another choice can be made.
                    if(speciesId==0){
                        ToastUtil.showToast("请选择二级动物");
                        return;
                    }
                    for(CommonBean bean:animals){
                        // Animals are unique by id, so a repeated pick is refused and the
                        // dialog closes.
                        if(bean.getId()==speciesId){
                            ToastUtil.showToast("已添加该动物");
                            AreaPickerDialog.getInstance().dismiss();
                            return;
                        }
                    }

                    // The new entry is named by speciesName and keyed by speciesId, which matches
                    // the duplicate check above.
                    CommonBean bean=new CommonBean(speciesName,speciesId);
                    animals.add(bean);
                    notifyDataSetChanged();

                    // Resetting the height to WRAP_CONTENT lets the list grow to show the
                    // added item.
                    LinearLayout.LayoutParams linearParams=(LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
                    linearParams.height=LinearLayout.LayoutParams.WRAP_CONTENT;
                    mRecyclerView.setLayoutParams(linearParams);

                    AreaPickerDialog.getInstance().dismiss();
                });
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
        // Visibility is set on every bind because holders are recycled. Otherwise a holder bound
        // while editable would keep its mark.
        holder.delete.setVisibility(editable ? View.VISIBLE : View.GONE);
        // getAdapterPosition is read at tap time, so after earlier rows are deleted the listener
        // still gets the row's current index.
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
