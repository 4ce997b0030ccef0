/*
 * Receives a compressed camera image and stamps it through FileUtil.addWatermark with the
 * activity's longitude, latitude, cached "ObjName" and address. The watermarked path is appended
 * to both photoUrls and uploadedPhotos, tagged with the current imageType, as a local entry. The
 * original capture held in activity.photoFile is then deleted. Compression errors are only logged,
 * and loading is hidden on both paths.
 */
package com.sl.animalquarantine.ui.declare;

import com.sl.animalquarantine.bean.ImageJsonBean;
import com.sl.animalquarantine.util.FileUtil;
import com.sl.animalquarantine.util.Logger;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.OnCompressListener;

class AcceptPicCompressListener implements OnCompressListener {
    final AddDeclareAcceptPicActivity activity;

    AcceptPicCompressListener(AddDeclareAcceptPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        File photoFile = FileUtil.addWatermark(file.getAbsolutePath(), activity.longitude, activity.latitude, activity.CacheStore.getString("ObjName", ""), activity.address);

        activity.photoUrls.add(photoFile.getAbsolutePath());
        activity.adapter.notifyDataSetChanged();

        // uploadedPhotos may still be null when no server list has been loaded yet, so it is
        // created on first use.
        if (activity.uploadedPhotos == null) {
            activity.uploadedPhotos = new ArrayList<>();
        }
        activity.uploadedPhotos.add(new ImageJsonBean(activity.imageType, photoFile.getAbsolutePath()));
        activity.hideLoading();
        // Any exception while deleting the original capture is swallowed, so the new photo stays
        // listed even if cleanup fails.
        try {
            if (activity.photoFile.exists()) {
                FileUtil.deleteFile(activity.photoFile.getAbsolutePath());
                activity.photoFile.delete();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(Throwable error) {
        Logger.log(activity.TAG, error.toString());
        activity.hideLoading();
    }
}
