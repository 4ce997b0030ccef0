/*
 * Shows a list of names and tracks one chosen index. A click stores the tapped position and marks
 * only the tapped view as selected among the list's attached children. onBindViewHolder restores
 * the mark from selectedPosition for rows that are bound later.
 */
package com.sl.animalquarantine.ui.login;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sl.animalquarantine.R;

import java.util.List;

/**
 * Identity choices of the login dialog. One item can be chosen by tapping it; the chosen item's
 * view is selected, the others are not.
 */
class LoginAdapter extends RecyclerView.Adapter<LoginAdapter.MyViewHolder> {

    private List<String> names;
    private Context context;
    private int selectedPosition = -1;

    LoginAdapter(List<String> names, Context context) {
        this.names = names;
        this.context = context;
    }

    /**
     * -1 until an item is tapped.
     */
    int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_login, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvItemLogin.setText(names.get(position));
        // The selected state is set on every bind, because a recycled view may still carry the
        // mark from another row.
        holder.itemView.setSelected(position == selectedPosition);
        // A new listener is set on every bind. It reads getAdapterPosition when clicked, so the
        // stored index matches the row as it is now.
        holder.itemView.setOnClickListener(v -> {
            selectedPosition = holder.getAdapterPosition();
            ViewGroup parent = (ViewGroup) v.getParent();
            // Only the attached children are updated here; rows off screen get the right state
            // from onBindViewHolder when they are bound.
            for (int i = 0; i < parent.getChildCount(); i++) {
                parent.getChildAt(i).setSelected(parent.getChildAt(i) == v);
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemLogin;

        MyViewHolder(View itemView) {
            super(itemView);
            tvItemLogin = itemView.findViewById(R.id.tv_item_login);
        }
    }
}
