/*
 * Opens PhotosViewActivity on a tapped photo, passing all pictures as one string under "pic" and
 * the tapped index under "pos".
 */
package com.sl.animalquarantine.ui.target;

import android.content.Intent;
import android.view.View;

import com.sl.animalquarantine.base.PhotosViewActivity;
import com.sl.animalquarantine.base.ItemClickListener;

// 照片点击
class PhotoClickListener implements ItemClickListener {

    final AddTargetActivity activity;

    PhotoClickListener(AddTargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, PhotosViewActivity.class);
        // Strips the first and last characters of the pictures' text form: pictures printing as
        // [a.jpg, b.jpg] become "a.jpg, b.jpg".
        intent.putExtra("pic", (activity.pictures.toString().substring(1, activity.pictures.toString().length() - 1)));
        intent.putExtra("pos",position);
        activity.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
