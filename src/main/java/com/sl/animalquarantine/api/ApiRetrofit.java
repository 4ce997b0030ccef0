/*
 * A lazily created singleton that hands out Retrofit services for the app's three servers. Each
 * service request reads its base address from the stored settings again, so a changed setting
 * applies to the next call without a restart. Retrofit instances are cached by that address and
 * all share one OkHttp client. Main-server calls go through the wrapper methods here, which
 * delegate to ApiService. The Api2Service and YqpcService interfaces are handed out directly to
 * callers, who enqueue or subscribe to them.
 */
package com.sl.animalquarantine.api;

import android.os.Handler;
import android.os.Looper;

import com.sl.animalquarantine.base.MyApplication;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.util.SpHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/**
 * Retrofit clients of the app's servers. Each server's address is a stored setting
 * ("BASE_URL", "BASE_URL2", "YQPC_URL"); the fields below are the defaults.
 */
public class ApiRetrofit {

    /**
     * Used only when the store has no value under the matching key; a stored value always wins
     * over these fields.
     */
    public String BASE_URL = "http://api.animal-health.example/api/";
    public String BASE_URL2 = "http://api.animal-health.example/api2/";
    public String YQPC_URL = "http://yqpc.animal-health.example/";

    /**
     * Set once by getInstance and never cleared, so the cached clients below live for the whole
     * process.
     */
    private static ApiRetrofit instance;
    /**
     * One client behind every Retrofit, so all three servers share its connection pool and its
     * timeouts: 20 seconds to connect and 30 seconds between reads.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Keyed by the resolved address rather than the setting key, so two keys that point at the
     * same address share one Retrofit. After a setting changes, the new address gets its own entry
     * and the old one stays.
     */
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    /**
     * Synchronized so that two threads arriving together cannot each build an instance.
     */
    public static synchronized ApiRetrofit getInstance() {
        if (instance == null) {
            instance = new ApiRetrofit();
        }
        return instance;
    }

    /**
     * Synchronized because the map is a plain HashMap shared by every caller. Even when the
     * Retrofit is cached, a new service proxy is returned on each call.
     */
    private synchronized <T> T create(String key, String defaultUrl, Class<T> service) {
        // Retrofit rejects a base address that does not end in "/", so a malformed stored value
        // fails here with an exception rather than at request time.
        String url = SpHelper.getInstance(MyApplication.getContext()).getString(key, defaultUrl);
        Retrofit retrofit = retrofits.get(url);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofits.put(url, retrofit);
        }
        return retrofit.create(service);
    }

    /**
     * Private, so the main server is reached only through the wrappers below, each of which
     * resolves the address again.
     */
    private ApiService api() {
        return create("BASE_URL", BASE_URL, ApiService.class);
    }

    public Api2Service getAPI2() {
        return create("BASE_URL2", BASE_URL2, Api2Service.class);
    }

    public YqpcService getAPIYQPC() {
        return create("YQPC_URL", YQPC_URL, YqpcService.class);
    }

    /**
     * Nothing is sent until the returned Observable is subscribed, for example by
     * BaseActivity.request. The body is expected to be already wrapped by buildRequestBody.
     */
    public Observable<ResultPublic> Login(RequestBody body) {
        return api().Login(body);
    }

    public Observable<ResultPublic> IsShouldModifyPassword(RequestBody body) {
        return api().IsShouldModifyPassword(body);
    }

    public Observable<ResultPublic> GetServerEnums(RequestBody body) {
        return api().GetServerEnums(body);
    }

    public Observable<ResultPublic> GetRegulatoryObject(RequestBody body) {
        return api().GetRegulatoryObject(body);
    }

    public Observable<ResultPublic> GetDeclarationImageConfg(RequestBody body) {
        return api().GetDeclarationImageConfg(body);
    }

    public Observable<ResultPublic> GetSiteQuarantinePhotos(RequestBody body) {
        return api().GetSiteQuarantinePhotos(body);
    }

    public Observable<ResultPublic> UpdateSiteQuarantinePhotos(RequestBody body) {
        return api().UpdateSiteQuarantinePhotos(body);
    }

    public Observable<ResultPublic> AddOrModifyProductDestination(RequestBody body) {
        return api().AddOrModifyProductDestination(body);
    }

    public Observable<ResultPublic> GetProductDestinationsList(RequestBody body) {
        return api().GetProductDestinationsList(body);
    }

    public Observable<ResultPublic> DeleteProductDestination(RequestBody body) {
        return api().DeleteProductDestination(body);
    }

    public Observable<ResultPublic> AddDeclarationEarmark(RequestBody body) {
        return api().AddDeclarationEarmark(body);
    }

    public Observable<ResultPublic> QueryQCertificate(RequestBody body) {
        return api().QueryQCertificate(body);
    }

    public Observable<ResultPublic> AddDeclarationProduct(RequestBody body) {
        return api().AddDeclarationProduct(body);
    }

    public Observable<ResultPublic> GetObjInfo(RequestBody body) {
        return api().GetObjInfo(body);
    }

    public Observable<ResultPublic> UpdateObjInfo(RequestBody body) {
        return api().UpdateObjInfo(body);
    }

    public Observable<ResultPublic> GetRegionVillage(RequestBody body) {
        return api().GetRegionVillage(body);
    }

    public Observable<ResultPublic> SendVerCode(RequestBody body) {
        return api().SendVerCode(body);
    }

    public Observable<ResultPublic> Register(RequestBody body) {
        return api().Register(body);
    }

    public Observable<ResultPublic> GetChildRegion(RequestBody body) {
        return api().GetChildRegion(body);
    }

    public Observable<ResultPublic> GetTargetTypes(RequestBody body) {
        return api().GetTargetTypes(body);
    }

    public Observable<ResultPublic> AddTarget(RequestBody body) {
        return api().AddTarget(body);
    }

    public Observable<ResultPublic> ChangePassword(RequestBody body) {
        return api().ChangePassword(body);
    }

    public Observable<ResultPublic> CarFind(RequestBody body) {
        return api().CarFind(body);
    }

    public Observable<ResultPublic> CarBind(RequestBody body) {
        return api().CarBind(body);
    }

    public Observable<ResultPublic> GetQCProductBList(RequestBody body) {
        return api().GetQCProductBList(body);
    }

    public Observable<ResultPublic> AddDeclaration(RequestBody body) {
        return api().AddDeclaration(body);
    }

    public Observable<ResultPublic> GetCertificatePoints(RequestBody body) {
        return api().GetCertificatePoints(body);
    }

    public Observable<ResultPublic> AddQCReceive(RequestBody body) {
        return api().AddQCReceive(body);
    }

    public Observable<ResultPublic> GetDeclarationList(RequestBody body) {
        return api().GetDeclarationList(body);
    }

    public Observable<ResultPublic> GetDeclarationAcceptedInfo(RequestBody body) {
        return api().GetDeclarationAcceptedInfo(body);
    }

    public Observable<ResultPublic> GetList(RequestBody body) {
        return api().GetList(body);
    }

    public Observable<ResultPublic> SearchRegulatoryObject(RequestBody body) {
        return api().SearchRegulatoryObject(body);
    }

    public Observable<ResultPublic> AddProductOwner(RequestBody body) {
        return api().AddProductOwner(body);
    }

    /**
     * The caller hands over the request JSON itself.
     */
    public Observable<ResultPublic> GetCargoTypes(String json) {
        // The JSON is sent exactly as given, with no user envelope added here, so the caller must
        // build any envelope the server needs.
        return api().GetCargoTypes(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    public Observable<ResultPublic> GetNeedBeenSplitCertificates(RequestBody body) {
        return api().GetNeedBeenSplitCertificates(body);
    }
}
