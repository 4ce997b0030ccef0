/*
 * Runs each upload on its own thread. The thread fetches a token from the configured host, uploads
 * the file there with Qiniu's UploadManager, and reports the file's address or an error back on
 * the main thread. One OkHttpClient and one main-thread Handler are shared by all uploads.
 */
package com.sl.animalquarantine.qiniu;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.collect.Config;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.sl.animalquarantine.base.MyApplication;
import com.sl.animalquarantine.util.SpHelper;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Uploads files to the app's Qiniu storage: the stored setting "UPLOAD_URL" (host:port) names the
 * upload host, which also issues the upload token (GET /token) and serves each file back at
 * http://host/key, the address the callbacks get.
 */
public class QiniuUploader {

    /**
     * Fallback host:port used when no UPLOAD_URL is stored.
     */
    public static final String UPLOAD_HOST = "203.0.113.10:7000";
    private static final QiniuUploader instance = new QiniuUploader();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static QiniuUploader getInstance() {
        return instance;
    }

    public void upload(String localPath, String key, UploadCallback callback) {
        // An address that is already uploaded (a photo loaded from the server) is its own result.
        if (localPath.startsWith("http")) {
            // Posting rather than calling directly keeps the callback on the main thread and runs
            // it after upload returns, as on the normal path.
            main.post(() -> callback.onUploadSuccess(localPath));
            return;
        }
        String host = SpHelper.getInstance(MyApplication.getContext()).getString("UPLOAD_URL", UPLOAD_HOST);
        Config.isRecord = false;
        Config.isUpload = false;
        new Thread(() -> {
            String error;
            try {
                // This call blocks the worker thread; a non-JSON answer or a missing token field
                // throws and becomes the failure reason.
                String answer = client.newCall(new Request.Builder().url("http://" + host + "/token").build()).execute().body().string();
                UploadManager manager = new UploadManager(new Configuration.Builder()
                        .zone(new FixedZone(new String[]{host})).useHttps(false).build());
                ResponseInfo info = manager.syncPut(localPath, key, new JSONObject(answer).getString("token"), null);
                // error stays null only on success; otherwise it holds the SDK's error text or the
                // exception's toString.
                error = info.isOK() ? null : info.error;
            } catch (Exception e) {
                error = e.toString();
            }
            // Copied to a final local because error is assigned in several branches and the lambda
            // needs an effectively final variable.
            String reason = error;
            main.post(() -> {
                if (reason == null) {
                    callback.onUploadSuccess("http://" + host + "/" + key);
                } else {
                    callback.onUploadFailure(reason);
                }
            });
        }).start();
    }

    /**
     * A log file goes up like any other file.
     */
    public void uploadLog(String localPath, String key, UploadCallback callback) {
        upload(localPath, key, callback);
    }
}
