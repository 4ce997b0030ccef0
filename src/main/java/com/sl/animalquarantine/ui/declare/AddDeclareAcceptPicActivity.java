/*
 * Lets a user view, take, delete and save site quarantine photos for one declaration. initData
 * reads the declaration id, image types, photo limit and edit flag from the intent, then requests
 * existing photos; the reply goes to AcceptPhotosSubscriber. Camera captures are compressed by
 * Luban into an aq/image folder, with the result passed to AcceptPicCompressListener. Back, the
 * back key and save all run the same step. That step is syncPhotos, or updatePhotos with a null
 * list when uploadedPhotos is empty. updatePhotos posts the list, and AcceptSubmitSubscriber
 * handles the reply.
 */
package com.sl.animalquarantine.ui.declare;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.ImageJsonBean;
import com.sl.animalquarantine.bean.request.SiteQuarantinePhotos;
import com.sl.animalquarantine.presenter.BasePresenter;
import com.sl.animalquarantine.qiniu.QiniuUploader;
import com.sl.animalquarantine.qiniu.UploadKeyUtil;
import com.sl.animalquarantine.ui.addfarmer.ImageAdapter;
import com.sl.animalquarantine.util.LocationHelper;
import com.sl.animalquarantine.util.PhotoFileHelper;
import com.sl.animalquarantine.util.ToastUtil;
import com.sl.animalquarantine.view.DividerItemDecoration;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class AddDeclareAcceptPicActivity extends BaseActivity implements ImageAdapter.OnAddClickListener {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;


    @BindView(R.id.lv_file_list)
    RecyclerView mRecyclerView;
    /**
     * Paths or URLs of the photos in the grid. The adapter reads this list directly, and delete,
     * the add limit and sync all work on it.
     */
    List<String> photoUrls = new ArrayList<>();
    ImageAdapter adapter;
    /**
     * Target file of the current camera capture, cleared before each capture and read when the
     * result comes back.
     */
    File photoFile;

    private int businessType;
    /**
     * Set from the MaxCount extra, default 50. onAddClick refuses to open the camera once
     * photoUrls reaches it.
     */
    private int maxCount;
    /**
     * Together with businessType and the user id, forms the upload key path of new photos.
     */
    int imageType;
    private int declarationId;
    /**
     * Filled once in onCreate when the location helper has a fix; otherwise both stay 0.0.
     */
    double latitude;   //纬度
    double longitude;  //经度
    String address = "";
    /**
     * Server records of photos already in cloud storage. syncPhotos matches photoUrls against
     * their image paths, and deleting a photo removes its record.
     */
    List<ImageJsonBean> uploadedPhotos = new ArrayList<>();
    /**
     * Passed to ImageAdapter when initView builds it.
     */
    private boolean editable = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_declare_accept_pic;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();

        // Photo grid of three columns with 10 px spacing on every side.
        GridLayoutManager layoutManager = new GridLayoutManager(AddDeclareAcceptPicActivity.this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(10, 10, 10, 10));
        adapter = new ImageAdapter(this, photoUrls, editable);

        adapter.setOnAddClickListener(this);

        mRecyclerView.setAdapter(adapter);

        // Tapping a photo asks for confirmation before deleting it.
        adapter.setOnItemClickListener((view, pos) -> new AlertDialog.Builder(AddDeclareAcceptPicActivity.this)
                .setTitle("提示")
                .setMessage("此照片删除后，不能恢复，确定要删除吗？").setNegativeButton("取消", (dialog, which) -> {

                })
                .setPositiveButton("确定", (dialog, which) -> {
                    // If the photo has a server record whose createdBy is 1, deletion stops here
                    // with a toast and the list stays unchanged. Other records are removed. Local
                    // photos have no record and are only dropped from the grid.
                    if (uploadedPhotos != null && uploadedPhotos.size() > 0) {
                        for (ImageJsonBean item : uploadedPhotos) {
                            if (item.getImagePath().equals(photoUrls.get(pos))) {
                                if (item.getCreatedBy() == 1) {
                                    ToastUtil.showToast("抱歉！这张照片由官方兽医上传，非官方兽医不可进行任何操作！");
                                    return;
                                } else {
                                    uploadedPhotos.remove(item);
                                    // The break ends the for-each right after the remove. Going on
                                    // iterating after a remove would throw
                                    // ConcurrentModificationException.
                                    break;
                                }
                            }
                        }
                    }
                    // pos is the adapter position, which indexes photoUrls directly.
                    photoUrls.remove(pos);
                    adapter.notifyDataSetChanged();


                }).create().show());
    }

    @Override
    public void initListener() {
        super.initListener();
        // Back and save behave the same, and isFastClick keeps a quick double tap from sending
        // twice.
        toolbarBack.setOnClickListener((v) -> {
            if (!ToastUtil.isFastClick()) {
                // With no server records, the update is sent with a null list. Otherwise
                // syncPhotos builds the list.
                if (uploadedPhotos.isEmpty()) {
                    updatePhotos(null);
                } else {
                    syncPhotos();
                }
            }
        });
        toolbarRight.setOnClickListener((v) -> {
            if (!ToastUtil.isFastClick()) {
                if (uploadedPhotos.isEmpty()) {
                    updatePhotos(null);
                } else {
                    syncPhotos();
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        toolbarTitle.setText(getIntent().getStringExtra("title"));

        // A missing extra falls back to 0 for the id and both types, 50 for MaxCount and true for
        // isEdit.
        declarationId = getIntent().getIntExtra("DeclarationID", 0);
        imageType = getIntent().getIntExtra("ImageType", 0);
        businessType = getIntent().getIntExtra("BusinessType", 0);
        maxCount = getIntent().getIntExtra("MaxCount", 50);
        editable = getIntent().getBooleanExtra("isEdit", true);


        toolbarRight.setVisibility(View.VISIBLE);
        toolbarRight.setText(ToastUtil.getString(R.string.save));
        // Runs after the extras are read, because the request needs declarationId.
        loadSitePhotos();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Reads the last known location once. Without one, latitude and longitude stay 0.0 and the
        // address stays empty.
        AMapLocation aMapLocation = LocationHelper.getInstance().getLocation();
        if (null != aMapLocation) {
            latitude = aMapLocation.getLatitude();  //纬度
            longitude = aMapLocation.getLongitude(); //经度
            address = aMapLocation.getAddress();
        }
    }

    private void loadSitePhotos() {
        showLoading(ToastUtil.getString(R.string.waiting_data_init));
        ApiRetrofit.getInstance()
                .GetSiteQuarantinePhotos(buildRequestBody(declarationId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AcceptPhotosSubscriber(this));
    }

    private void openCamera() {

        photoFile = null;
        // Without storage write permission, asks for it with request code 103 and returns without
        // opening the camera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //申请写外部存储权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    103);
        } else {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A null from resolveActivity means no app can handle the capture, so a toast is shown
            // instead.
            if (captureIntent.resolveActivity(getPackageManager()) != null) {
                photoFile = PhotoFileHelper.createImageFile(this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ContentValues values = new ContentValues(1);
                    values.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                    // Also records the file path in the media store before capture.
                    getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    Uri uri = FileProvider.getUriForFile(getApplicationContext(),
                            "com.sl.animalquarantine.fileprovider", photoFile);
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    // Request code 4 is the case matched in onActivityResult.
                    startActivityForResult(captureIntent, 4);
                } else {
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    startActivityForResult(captureIntent, 4);
                }
            } else {
                Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, so a cancelled capture does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //指示 ‘拍摄照片’来源
                case 4:
                    showLoading("照片生成中……");
                    // Compressed copies go to aq/image under external storage.
                    final String dir = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + File.separator + "aq" + File.separator + "image";
                    File file = new File(dir);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    Luban.Builder builder = Luban.with(this);
                    builder.load(photoFile.getAbsoluteFile());
                    // Luban leaves images under 100 KB uncompressed. The filter skips empty paths,
                    // and the listener receives the result.
                    builder.ignoreBy(100);
                    builder.setTargetDir(dir);
                    builder.filter(f -> !TextUtils.isEmpty(f));
                    builder.setCompressListener(new AcceptPicCompressListener(this));
                    builder.launch();
                    break;
            }
        }
    }

    @Override
    public void onAddClick() {
        photoFile = null;
        // A limit of 9 with 9 photos shown refuses the add with a toast.
        if (photoUrls.size() == maxCount) {
            ToastUtil.showToast("最多" + maxCount + "张照片");
            return;
        }
        openCamera();
    }

    @Override
    public void onBackPressed() {

        // super is not called, so back does not close the activity by itself; it only starts the
        // same save as the toolbar buttons.
        if (uploadedPhotos.isEmpty()) {
            updatePhotos(null);
        } else {
            syncPhotos();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key starts the same save. The method returns false for every key and never
        // calls super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (uploadedPhotos.isEmpty()) {
                updatePhotos(null);
            } else {
                syncPhotos();
            }
        }
        return false;
    }

    /**
     * Sends declarationId with the given list, which may be null, to the server.
     * AcceptSubmitSubscriber handles the reply.
     */
    void updatePhotos(List<ImageJsonBean> photos) {
        showLoading(ToastUtil.getString(R.string.waiting_data_up_init));

        SiteQuarantinePhotos siteQuarantinePhotos = new SiteQuarantinePhotos(declarationId, photos);

        ApiRetrofit.getInstance()
                .UpdateSiteQuarantinePhotos(buildRequestBody(siteQuarantinePhotos))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AcceptSubmitSubscriber(this));
    }

    private void syncPhotos() {
        showLoading(ToastUtil.getString(R.string.waiting_data_up_init));
        // Walks photoUrls in display order. Cloud URLs are matched to existing records and local
        // paths are uploaded.
        List<ImageJsonBean> succPhotos = new ArrayList<>();
        for (String path : photoUrls) {
            if (path.startsWith("http://" + CacheStore.getString("UPLOAD_URL", QiniuUploader.UPLOAD_HOST))) {  //已存在的云端数据
                for (ImageJsonBean img : uploadedPhotos) {
                    if (path.equals(img.getImagePath())) {
                        succPhotos.add(img);
                        break;
                    }
                }
                // Submits once the collected records match the number of photos shown; with 3
                // cloud photos, that happens on the third. uploadedPhotos is then replaced by the
                // collected records.
                if (succPhotos.size() == photoUrls.size()) {
                    updatePhotos(succPhotos);
                    uploadedPhotos.clear();
                    adapter.notifyDataSetChanged();
                    uploadedPhotos.addAll(succPhotos);
                    adapter.notifyDataSetChanged();
                    return;
                }
            } else {
                // Builds the key as root/businessType/imageType/user id/random key plus second key
                // and .jpg, so businessType 2 and imageType 5 give a path containing /2/5/. The
                // upload callback receives succPhotos.
                String rootKey = UploadKeyUtil.getRootKey();  //根目录
                String secondKey = UploadKeyUtil.getSecondKey();
                String key = UploadKeyUtil.getRandomKey();

                String filePath = (rootKey + "/" + businessType + "/" + imageType + "/" + CacheStore.getInt("SSOUserID", 0) + "/" + key + secondKey + ".jpg");

                //本地照片上传
                QiniuUploader.getInstance().upload(path, filePath, new AcceptPicUploadCallback(this, succPhotos));
            }
        }
    }
}
