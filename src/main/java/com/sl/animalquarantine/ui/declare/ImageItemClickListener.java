/*
 * Handles a tap on one image category in the declaration form. It stores the tapped index on the
 * activity and filters the activity's image JSON down to that category's image type. It then opens
 * the file list screen for result (request 1008) with that subset, plus the category's title, type
 * and maximum count.
 */
package com.sl.animalquarantine.ui.declare;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.google.gson.Gson;
import com.sl.animalquarantine.base.ItemClickListener;
import com.sl.animalquarantine.bean.ImageJsonBean;
import com.sl.animalquarantine.ui.addfarmer.FarmerFileListActivity;

import java.util.ArrayList;
import java.util.List;

class ImageItemClickListener implements ItemClickListener {
    final AddDeclareActivity activity;

    ImageItemClickListener(AddDeclareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(activity, FarmerFileListActivity.class);
        intent.putExtra("title", activity.imageConfigs.get(position).getTopTitle());
        // Stored on the activity so the tapped category is still known after this listener
        // returns.
        activity.imageIndex = position;
        // Gson returns null for null or empty JSON; the check below turns that into an empty list
        // to pass on.
        List<ImageJsonBean> jsonBeans = new Gson().fromJson(activity.imageJson,
                new FarmerFileListTypeToken(this).getType());
        List<ImageJsonBean> imageBeans = new ArrayList<>();
        if (jsonBeans != null && jsonBeans.size() > 0) {
            for (int i = 0; i < jsonBeans.size(); i++) {
                // Example: stored images of types 51, 52 and 51, with a category of type 51, yield
                // the two type-51 images in their original order.
                if (jsonBeans.get(i).getImageType() == activity.imageConfigs.get(position).getImageType()) {
                    imageBeans.add(jsonBeans.get(i));
                }
            }
        }
        intent.putParcelableArrayListExtra("fileList", (ArrayList<? extends Parcelable>) imageBeans);
        intent.putExtra("ImageType", activity.imageConfigs.get(position).getImageType());
        intent.putExtra("MaxCount", activity.imageConfigs.get(position).getMaxCount());
        activity.startActivityForResult(intent, 1008);
    }

    @Override
    public void onItemLongClick(View v, int postion) {

    }
}
