/*
 * Edits one list of photos in a three-column grid and hands the list back to the caller. The
 * activity keeps two parallel lists: files for the result and paths for the adapter. Every add or
 * removal touches both at the same index. A tap on the add tile starts the camera into a fresh
 * file, and only a successful result appends that file. finish always sets the result, so any exit
 * that finishes returns the current list.
 */
package com.sl.animalquarantine.ui.addfarmer;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.ImageJsonBean;
import com.sl.animalquarantine.util.PhotoFileHelper;
import com.sl.animalquarantine.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The photos of one slot (extra "fileList", titled by "title"). With "isEdit" (the default) a tap
 * removes a photo and the add tile takes one with the camera, up to "MaxCount"; leaving answers 1008
 * with the list as it is now.
 */
public class FarmerFileListActivity extends BaseActivity {

    /**
     * Shared by reference with the adapter, so changes show once notifyDataSetChanged is called.
     */
    private final List<String> paths = new ArrayList<>();
    private ArrayList<ImageJsonBean> files;
    private ImageAdapter adapter;
    /**
     * The file the pending camera shot is written to; kept because the camera result reports only
     * success, not the path.
     */
    private File photoFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_declare_accept_pic;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("title"));
        files = getIntent().getParcelableArrayListExtra("fileList");
        // A missing fileList extra starts an empty list, so the add, remove and finish steps never
        // meet null.
        files = files == null ? new ArrayList<>() : files;
        for (ImageJsonBean file : files) {
            paths.add(file.getImagePath());
        }
        adapter = new ImageAdapter(this, paths, getIntent().getBooleanExtra("isEdit", true));
        adapter.setOnAddClickListener(this::takePhoto);
        adapter.setOnItemClickListener((view, position) -> {
            files.remove(position);
            paths.remove(position);
            adapter.notifyDataSetChanged();
        });
        RecyclerView list = findViewById(R.id.lv_file_list);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
    }

    private void takePhoto() {
        // With no MaxCount extra the limit is 0, and a size is never below 0, so every add is
        // refused. For example, MaxCount 3 with three photos shows the limit toast.
        int maxCount = getIntent().getIntExtra("MaxCount", 0);
        if (paths.size() >= maxCount) {
            ToastUtil.showToast(getString(R.string.max_photos, maxCount));
            return;
        }
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (capture.resolveActivity(getPackageManager()) == null) {
            ToastUtil.showToast(getString(R.string.msg_no_camera));
            return;
        }
        photoFile = PhotoFileHelper.createImageFile(this);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.sl.animalquarantine.fileprovider", photoFile));
        startActivityForResult(capture, 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            // The new photo takes the ImageType extra as its type, or 0 if that extra is absent.
            files.add(new ImageJsonBean(getIntent().getIntExtra("ImageType", 0), photoFile.getAbsolutePath()));
            paths.add(photoFile.getAbsolutePath());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finish() {
        setResult(1008, new Intent().putParcelableArrayListExtra("fileList", files));
        super.finish();
    }
}
