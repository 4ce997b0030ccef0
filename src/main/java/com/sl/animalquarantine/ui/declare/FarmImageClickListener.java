/*
 * Opens the farmer file list screen for one farm row's images, with isEdit set to false. It passes
 * the row's file label as the title, the row's image list, and the adapter's image type and
 * maximum count.
 */
package com.sl.animalquarantine.ui.declare;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.sl.animalquarantine.bean.ImageJsonBean;
import com.sl.animalquarantine.ui.addfarmer.FarmerFileListActivity;

import java.util.ArrayList;
import java.util.List;

class FarmImageClickListener implements View.OnClickListener {
    final DeclareFarmAdapter adapter;
    final DeclareFarmAdapter.MyViewHolder holder;
    final List<ImageJsonBean> list;

    FarmImageClickListener(DeclareFarmAdapter adapter, DeclareFarmAdapter.MyViewHolder myViewHolder, List<ImageJsonBean> imageJsonBeans) {
        this.adapter = adapter;
        this.holder = myViewHolder;
        this.list = imageJsonBeans;
    }

    @Override
    public void onClick(View v) {
        //点击查看文件
        Intent intent = new Intent(adapter.context, FarmerFileListActivity.class);
        // The title is whatever the row's file label shows at the moment of the click.
        intent.putExtra("title", holder.tvItemFarmerFilePre.getText().toString());
        // This needs the supplied list to be an ArrayList; any other List implementation throws
        // ClassCastException here.
        intent.putParcelableArrayListExtra("fileList", (ArrayList<? extends Parcelable>) list);
        intent.putExtra("ImageType", adapter.imageType);
        intent.putExtra("MaxCount", adapter.maxCount);
        intent.putExtra("isEdit", false);
        adapter.context.startActivity(intent);
    }
}
