/*
 * Sends GET requests through one shared OkHttpClient and hands the results back on the main
 * thread. The base address is read from SpHelper on every call, falling back to ApiRetrofit's
 * BASE_URL2, so a changed server setting takes effect on the next request.
 */
package com.sl.animalquarantine.util;

import android.os.Handler;
import android.os.Looper;

import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.MyApplication;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain OkHttp calls of the second server (the stored "BASE_URL2"): GET <method> with query
 * parameters; the answer's text, or the failure, reaches the callback on the main thread.
 */
public class HttpUtil {

    /**
     * One client for all calls, so its connection pool and threads are shared.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public interface HttpCallback {
        void onSuccess(String result) throws Exception;

        void onFailure(Request request, IOException e);
    }

    /**
     * A non-2xx answer, and an exception thrown by onSuccess, count as failures.
     */
    public static void get(String method, Map<String, String> params, HttpCallback callback) {
        // HttpUrl.get throws IllegalArgumentException when base plus method is not a valid http or
        // https URL; this happens on the caller's thread, before anything is sent.
        HttpUrl.Builder url = HttpUrl.get(SpHelper.getInstance(MyApplication.getContext())
                .getString("BASE_URL2", ApiRetrofit.getInstance().BASE_URL2) + method).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // addQueryParameter percent-encodes keys and values.
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        Request request = new Request.Builder().url(url.build()).build();
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFailure(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's worker thread, because reading it may block; only
                // the finished text is posted to the main thread.
                String text = response.body().string();
                main.post(() -> {
                    try {
                        // The status is checked after the body is read, so an error page's text
                        // travels in the exception message, for example "HTTP 500: ...".
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code() + ": " + text);
                        }
                        callback.onSuccess(text);
                    } catch (Exception e) {
                        // Any exception from onSuccess, checked or not, is wrapped so that
                        // onFailure always receives an IOException.
                        callback.onFailure(request, e instanceof IOException ? (IOException) e : new IOException(e));
                    }
                });
            }
        });
    }
}
