/*
 * Shows one row per image config with its title and a count of the form found/max. found is how
 * many photos in the shared image JSON carry that config's image type. The JSON is kept as a
 * string and parsed again on every bind, so after setImageJson the owner must notify the adapter
 * before the counts change. Row taps go to the optional ItemClickListener with the holder's
 * current position.
 */
package com.sl.animalquarantine.ui.declare;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.ItemClickListener;
import com.sl.animalquarantine.bean.ImageConfig;
import com.sl.animalquarantine.bean.ImageJsonBean;

import java.util.List;

/**
 * The photo slots of a declaration: each config's title and how many of its photos are there.
 */
public class DeclareFileAdapter extends RecyclerView.Adapter<DeclareFileAdapter.MyViewHolder> {

    private final List<ImageConfig> configs;
    private final Context context;
    /**
     * May be null or empty, in which case every row counts 0.
     */
    private String imageJson;
    private ItemClickListener listener;

    public DeclareFileAdapter(List<ImageConfig> configs, Context context, String imageJson) {
        this.configs = configs;
        this.context = context;
        this.imageJson = imageJson;
    }

    public void setImageJson(String imageJson) {
        this.imageJson = imageJson;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_declare_file, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ImageConfig config = configs.get(position);
        List<ImageJsonBean> images = new Gson().fromJson(imageJson, new DeclareFileImageListTypeToken(this).getType());
        int count = 0;
        if (images != null) {
            for (ImageJsonBean image : images) {
                // Photos of types 1, 1 and 3 against a config of type 1 with max 4 show 2/4.
                if (image.getImageType() == config.getImageType()) {
                    count++;
                }
            }
        }
        holder.tvTitle.setText(config.getTopTitle());
        holder.tvCount.setText(count + "/" + config.getMaxCount());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Read at click time, so the position stays right after rows move, but it is
                // RecyclerView.NO_POSITION (-1) while a layout change is pending.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return configs.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvCount;

        MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item_file_title);
            tvCount = itemView.findViewById(R.id.tv_item_file_count);
        }
    }
}
