package com.sl.animalquarantine.api;

import com.sl.animalquarantine.bean.result.ResultPublic;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The main server's calls: each posts the wrapped request model to its method name.
 */
public interface ApiService {
    @POST("Login")
    Observable<ResultPublic> Login(@Body RequestBody body);

    @POST("IsShouldModifyPassword")
    Observable<ResultPublic> IsShouldModifyPassword(@Body RequestBody body);

    @POST("GetServerEnums")
    Observable<ResultPublic> GetServerEnums(@Body RequestBody body);

    @POST("GetRegulatoryObject")
    Observable<ResultPublic> GetRegulatoryObject(@Body RequestBody body);

    @POST("GetDeclarationImageConfg")
    Observable<ResultPublic> GetDeclarationImageConfg(@Body RequestBody body);
}
