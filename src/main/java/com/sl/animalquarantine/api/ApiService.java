/*
 * Retrofit interface for the main server, whose base address comes from the "BASE_URL" setting.
 * Every call POSTs a ready-made okhttp RequestBody, so Gson only parses the answer into a
 * ResultPublic. The returned Observables are cold: nothing goes over the network until something
 * subscribes, as ApiRetrofit's wrappers and BaseActivity.request arrange. Each path has no leading
 * slash, so Retrofit appends it to the base address's own path instead of replacing that path.
 */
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
    /**
     * The path string, not the Java method name, decides which server method is called. Methods
     * may be renamed freely, but each path must stay exactly as the server spells it, including
     * odd spellings such as GetDeclarationImageConfg.
     */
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

    @POST("GetSiteQuarantinePhotos")
    Observable<ResultPublic> GetSiteQuarantinePhotos(@Body RequestBody body);

    @POST("UpdateSiteQuarantinePhotos")
    Observable<ResultPublic> UpdateSiteQuarantinePhotos(@Body RequestBody body);

    @POST("AddOrModifyProductDestination")
    Observable<ResultPublic> AddOrModifyProductDestination(@Body RequestBody body);

    @POST("GetProductDestinationsList")
    Observable<ResultPublic> GetProductDestinationsList(@Body RequestBody body);

    @POST("DeleteProductDestination")
    Observable<ResultPublic> DeleteProductDestination(@Body RequestBody body);

    @POST("AddDeclarationEarmark")
    Observable<ResultPublic> AddDeclarationEarmark(@Body RequestBody body);

    @POST("QueryQCertificate")
    Observable<ResultPublic> QueryQCertificate(@Body RequestBody body);

    @POST("AddDeclarationProduct")
    Observable<ResultPublic> AddDeclarationProduct(@Body RequestBody body);

    @POST("GetObjInfo")
    Observable<ResultPublic> GetObjInfo(@Body RequestBody body);

    @POST("UpdateObjInfo")
    Observable<ResultPublic> UpdateObjInfo(@Body RequestBody body);

    @POST("GetRegionVillage")
    Observable<ResultPublic> GetRegionVillage(@Body RequestBody body);

    /**
     * SendVerCode and Register each send one request per subscription, so subscribing twice sends
     * the request twice.
     */
    @POST("SendVerCode")
    Observable<ResultPublic> SendVerCode(@Body RequestBody body);



    @POST("Register")
    Observable<ResultPublic> Register(@Body RequestBody body);

    @POST("GetChildRegion")
    Observable<ResultPublic> GetChildRegion(@Body RequestBody body);

    @POST("GetTargetTypes")
    Observable<ResultPublic> GetTargetTypes(@Body RequestBody body);

    @POST("AddTarget")
    Observable<ResultPublic> AddTarget(@Body RequestBody body);

    @POST("ChangePassword")
    Observable<ResultPublic> ChangePassword(@Body RequestBody body);

    @POST("CarFind")
    Observable<ResultPublic> CarFind(@Body RequestBody body);

    @POST("CarBind")
    Observable<ResultPublic> CarBind(@Body RequestBody body);

    @POST("GetQCProductBList")
    Observable<ResultPublic> GetQCProductBList(@Body RequestBody body);

    @POST("AddDeclaration")
    Observable<ResultPublic> AddDeclaration(@Body RequestBody body);

    @POST("GetCertificatePoints")
    Observable<ResultPublic> GetCertificatePoints(@Body RequestBody body);

    @POST("AddQCReceive")
    Observable<ResultPublic> AddQCReceive(@Body RequestBody body);

    @POST("GetDeclarationList")
    Observable<ResultPublic> GetDeclarationList(@Body RequestBody body);

    @POST("GetDeclarationAcceptedInfo")
    Observable<ResultPublic> GetDeclarationAcceptedInfo(@Body RequestBody body);

    @POST("GetList")
    Observable<ResultPublic> GetList(@Body RequestBody body);

    @POST("SearchRegulatoryObject")
    Observable<ResultPublic> SearchRegulatoryObject(@Body RequestBody body);

    @POST("AddProductOwner")
    Observable<ResultPublic> AddProductOwner(@Body RequestBody body);

    /**
     * The only method here whose body ApiRetrofit builds itself, from raw JSON text rather than
     * from a wrapped model.
     */
    @POST("GetCargoTypes")
    Observable<ResultPublic> GetCargoTypes(@Body RequestBody body);

    @POST("GetNeedBeenSplitCertificates")
    Observable<ResultPublic> GetNeedBeenSplitCertificates(@Body RequestBody body);
}
