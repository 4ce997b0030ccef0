/*
 * Binds a list of photo paths to recycler rows. Each row loads its image through source(), sends a
 * tap on the image to the item click listener and sends a tap on the delete mark to the delete
 * listener. The list is held, not copied, so the caller changes it and then notifies the adapter.
 * Both listeners must be set before any row is tapped.
 */
package com.sl.animalquarantine.base;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sl.animalquarantine.R;

import java.util.List;

/**
 * A row of photos (files taken here or the server's), each with a delete mark; a tap on a photo
 * goes to the item click listener.
 */
public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.Holder> {

    public interface OnItemDeleteListener {
        void onItemDelete(View view, int position);
    }

    private final List<String> pictures;
    private final Activity activity;
    private OnItemDeleteListener onItemDeleteListener;
    private ItemClickListener onItemClickListener;

    public PictureAdapter(List<String> pictures, Activity activity) {
        this.pictures = pictures;
        this.activity = activity;
    }

    /**
     * Where a photo is loaded from: a file or an http address as it is, a server path under
     * Constants.IMAGE_BASE_URL.
     */
    static String source(String path) {
        // A path starting with "/" or "http" passes unchanged, while "up/1.jpg" becomes
        // IMAGE_BASE_URL + "up/1.jpg". A null path throws here.
        return path.startsWith("http") || path.startsWith("/") ? path : Constants.IMAGE_BASE_URL + path;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        onItemDeleteListener = listener;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Glide.with(activity).load(source(pictures.get(position))).into(holder.picture);
        // The position comes from getAdapterPosition at tap time rather than from the bound
        // position, so it stays right after rows are added or removed. This requires
        // setOnItemClickListener to have been called.
        holder.picture.setOnClickListener(v -> onItemClickListener.onItemClick(v, holder.getAdapterPosition()));
        // Works the same way for the delete mark; removing the entry from the list is left to the
        // listener.
        holder.delete.setOnClickListener(v -> onItemDeleteListener.onItemDelete(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    /**
     * Looks up the image and delete views once per inflated row, so binding a row does not search
     * the view tree again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final View delete;

        Holder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.iv_item_picture);
            delete = itemView.findViewById(R.id.iv_item_picture_delete);
        }
    }
}
