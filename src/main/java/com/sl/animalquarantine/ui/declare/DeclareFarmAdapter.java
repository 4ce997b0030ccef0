/*
 * Shows one row per farmer of a declaration, each with its name and amount, the number of ear
 * marks tied to it and the number of its photos. Ear marks belong to a farmer when their
 * DeclarationAndFarmerGuid equals the farmer's. Photos are parsed with Gson from the farmer's
 * image JSON. Tapping the ear-mark count opens DeclareEarmarkActivity with that farmer's marks;
 * tapping the photo count hands the parsed list to FarmImageClickListener.
 */
package com.sl.animalquarantine.ui.declare;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.bean.ImageJsonBean;
import com.sl.animalquarantine.greendao.EarmarkBean;
import com.sl.animalquarantine.greendao.FarmerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The farmers of a declaration: each with its amount, its ear marks (opening them grouped) and its
 * photos (opening them to look at).
 */
public class DeclareFarmAdapter extends RecyclerView.Adapter<DeclareFarmAdapter.MyViewHolder> {

    final Context context;
    /** Passed on to the photo list, which only shows the photos here. */
    int imageType;
    int maxCount;
    private final List<FarmerBean> farmers;
    private final List<EarmarkBean> earmarks;

    public DeclareFarmAdapter(ArrayList<FarmerBean> farmers, ArrayList<EarmarkBean> earmarks, Context context) {
        // Null lists become empty ones, so getItemCount and the ear-mark scan never meet null.
        this.farmers = farmers == null ? new ArrayList<>() : farmers;
        this.earmarks = earmarks == null ? new ArrayList<>() : earmarks;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_declare_farm, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FarmerBean farmer = farmers.get(position);
        // Rebuilt on every bind by scanning all ear marks, so the work grows with farmers times
        // ear marks. A farmer with a null guid gets no marks, not even marks whose guid is also
        // null.
        ArrayList<EarmarkBean> own = new ArrayList<>();
        for (EarmarkBean earmark : earmarks) {
            if (farmer.getDeclarationAndFarmerGuid() != null && farmer.getDeclarationAndFarmerGuid().equals(earmark.getDeclarationAndFarmerGuid())) {
                own.add(earmark);
            }
        }
        // Gson returns null for a null or empty JSON string, which the next line turns into an
        // empty photo list; malformed JSON throws here.
        List<ImageJsonBean> images = new Gson().fromJson(farmer.getImageJson(), new DeclareFarmImageListTypeToken(this).getType());
        ArrayList<ImageJsonBean> files = images == null ? new ArrayList<>() : new ArrayList<>(images);
        holder.tvItemFarmerName.setText(context.getString(R.string.declare_farm_row, farmer.getObjName(), farmer.getAmount()));
        holder.tvItemFarmerEarmark.setText(context.getString(R.string.declare_farm_earmarks, own.size()));
        // own is a fresh list on each bind, so each row's listener carries only its own farmer's
        // marks.
        holder.tvItemFarmerEarmark.setOnClickListener(v -> context.startActivity(new Intent(context, DeclareEarmarkActivity.class).putParcelableArrayListExtra("earmark", own)));
        holder.tvItemFarmerFilePre.setText(context.getString(R.string.declare_farm_files, files.size()));
        holder.tvItemFarmerFilePre.setOnClickListener(new FarmImageClickListener(this, holder, files));
    }

    @Override
    public int getItemCount() {
        return farmers.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView tvItemFarmerName;
        final TextView tvItemFarmerEarmark;
        final TextView tvItemFarmerFilePre;

        MyViewHolder(View itemView) {
            super(itemView);
            tvItemFarmerName = itemView.findViewById(R.id.tv_item_farmer_name);
            tvItemFarmerEarmark = itemView.findViewById(R.id.tv_item_farmer_earmark);
            tvItemFarmerFilePre = itemView.findViewById(R.id.tv_item_farmer_file_pre);
        }
    }
}
