/*
 * Binds a list of image sources into grid cells loaded by Glide, plus one add tile at the end when
 * editable. The list is the caller's own, held by reference, so the caller changes it and then
 * calls notifyDataSetChanged. Taps are passed out through the two listener interfaces; the adapter
 * itself never changes the list.
 */
package com.sl.animalquarantine.ui.addfarmer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sl.animalquarantine.R;

import java.util.List;

/**
 * A grid of photos (local paths or addresses); when editable, a last tile adds one.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder> {

    public interface OnAddClickListener {
        void onAddClick();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final List<String> paths;
    private final boolean editable;
    private OnAddClickListener onAddClickListener;
    private OnItemClickListener onItemClickListener;

    public ImageAdapter(Context context, List<String> paths, boolean editable) {
        this.context = context;
        this.paths = paths;
        this.editable = editable;
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        onAddClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position one past the last path is the add tile, and it exists only when editable,
        // since getItemCount counts it only then. For example, two paths that are editable give
        // three cells, the third being the tile.
        if (position == paths.size()) {
            holder.image.setImageResource(R.drawable.ic_image_add);
            holder.itemView.setOnClickListener(v -> {
                if (onAddClickListener != null) {
                    onAddClickListener.onAddClick();
                }
            });
        } else {
            Glide.with(context).load(paths.get(position)).into(holder.image);
            // Click listeners are set on every bind because holders are reused between the tile
            // and the photos.
            holder.itemView.setOnClickListener(v -> {
                if (editable && onItemClickListener != null) {
                    // getAdapterPosition is read at click time, so a photo tapped after earlier
                    // removals reports its current index.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return paths.size() + (editable ? 1 : 0);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_item_image);
        }
    }
}
