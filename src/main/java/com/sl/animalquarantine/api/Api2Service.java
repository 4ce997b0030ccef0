package com.sl.animalquarantine.api;

import com.sl.animalquarantine.bean.FpdRecordBean;
import com.sl.animalquarantine.bean.QuareEarmarkBean;
import com.sl.animalquarantine.bean.QuareUsePackBean;
import com.sl.animalquarantine.bean.ResultPublic;
import com.sl.animalquarantine.bean.ThirdAssignBean;
import com.sl.animalquarantine.bean.request.AssignBindFarmRequest;
import com.sl.animalquarantine.bean.request.AssignRequest;
import com.sl.animalquarantine.bean.request.CreateRecordRequest;
import com.sl.animalquarantine.bean.request.GetSoureFarmListRequest;
import com.sl.animalquarantine.bean.result.AssignRecordResult;
import com.sl.animalquarantine.bean.result.BaoDanListBean;
import com.sl.animalquarantine.bean.result.EarDetailResult;
import com.sl.animalquarantine.bean.result.GetEarmarkResult;
import com.sl.animalquarantine.bean.result.GetFarmInfoByUnifiedCodeBean;
import com.sl.animalquarantine.bean.result.QueryBindBreedResult;
import com.sl.animalquarantine.bean.result.ResultBean;
import com.sl.animalquarantine.bean.result.StockPackResult;
import com.sl.animalquarantine.bean.result.CheckResulr;
import com.sl.animalquarantine.bean.result.QurryResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Calls of the second server (stored "BASE_URL2"): GET <method name> with query parameters, or
 * POST <method name> with a JSON body for the calls that take a bean, answering plain JSON (as a
 * Call, or an Observable for the contract-farmer screens). Reached through
 * ApiRetrofit.getInstance().getAPI2().
 */
public interface Api2Service {

    /**
     * The farm registered under a unified code.
     */
    @GET("GetFarmInfoByUnifiedCode")
    Call<GetFarmInfoByUnifiedCodeBean> GetFarmInfoByUnifiedCode(@Query("unifiedCode") String unifiedCode);

    /**
     * The breeding farms bound to a farm, with their policies; the four text filters narrow the
     * rows by farm name, address, contact and phone (the screens send them empty).
     */
    @GET("QueryBindBreed")
    Call<QueryBindBreedResult> QueryBindBreed(@Query("farmId") String farmId,
                                              @Query("unifiedCode") String unifiedCode,
                                              @Query("farmName") String farmName,
                                              @Query("address") String address,
                                              @Query("linkMan") String linkMan,
                                              @Query("telephone") String telephone,
                                              @Query("isPage") boolean isPage,
                                              @Query("page") int page,
                                              @Query("rows") int rows);

    /**
     * The ear-mark assignments a farm made to a bound breeding farm under one policy.
     */
    @GET("QueryBizDeptUsePack")
    Call<AssignRecordResult> QueryBizDeptUsePack(@Query("type") int type,
                                                 @Query("bizDeptFarmId") String bizDeptFarmId,
                                                 @Query("bindBreedFarmId") String bindBreedFarmId,
                                                 @Query("policyId") String policyId,
                                                 @Query("isPage") boolean isPage,
                                                 @Query("page") int page,
                                                 @Query("rows") int rows);

    /**
     * Withdraws one assignment.
     */
    @GET("DeleteBizDeptUsePack")
    Call<ResultPublic> DeleteBizDeptUsePack(@Query("useId") String useId);

    /**
     * A farm's insurance policies.
     */
    @GET("GetInsuranceList")
    Call<BaoDanListBean> GetInsuranceList(@Query("farmId") String farmId);

    /**
     * One page of a contract farm's feed records; request is a GetFpdFeedRecordListRequest as JSON.
     */
    @GET("GetFpdFeedRecordList")
    Call<FpdRecordBean> GetFpdFeedRecordList(@Query("request") String request);

    /**
     * Files a harmless-disposal report, given as JSON.
     */
    @GET("AddHarmlessReport")
    Call<ResultPublic> AddHarmlessReport(@Query("report") String report);

    /**
     * Assigns stock ear marks of a farm (BizDeptFarmId) to a bound breeding farm, under a policy.
     */
    @POST("AssignBindBreed")
    Call<ResultPublic> AssignBindBreed(@Body AssignRequest request);

    /**
     * The ear marks a farm has in stock, of one pack (PackCode) or of all when it is empty.
     */
    @GET("QueryBizDeptStockEarmark")
    Call<GetEarmarkResult> QueryBizDeptStockEarmark(@Query("farmId") String farmId, @Query("packCode") String packCode);

    /**
     * The farm's boxes of ear marks in stock, with how many each holds.
     */
    @GET("QueryBizDeptStockPack")
    Call<StockPackResult> QueryBizDeptStockPack(@Query("farmId") String farmId);

    /**
     * The ear marks of one assignment (UseId of a QueryBizDeptUsePack row).
     */
    @GET("QueryBizDeptUsePackEarmark")
    Call<EarDetailResult> QueryBizDeptUsePackEarmark(@Query("useId") String useId);

    /**
     * Assigns stock ear marks of a farm to a contract farmer's feed record: the Earmarks given, or
     * when none are, all of the packs named in PackCode (comma-separated).
     */
    @POST("AssignBindFarm")
    Call<ResultPublic> AssignBindFarm(@Body AssignBindFarmRequest request);

    /**
     * The pack of ear marks a feed record may take from its source farm: the pack holding the
     * given ear mark, or the first one.
     */
    @GET("QueryEarmark")
    Call<QuareEarmarkBean> QueryEarmark(@Query("code") String code, @Query("frid") int frid, @Query("earmark") String earmark);

    /**
     * The same for a pack given by its code.
     */
    @GET("QueryEarmarkByPackage")
    Call<QuareEarmarkBean> QueryEarmarkByPackage(@Query("code") String code, @Query("frid") int frid, @Query("earmark") String earmark);

    /**
     * Hands ear marks of a source farm's pack to a feed record.
     */
    @POST("ThirdAssign")
    Call<ResultPublic> ThirdAssign(@Body ThirdAssignBean request);

    /**
     * The packs handed to one feed record by ThirdAssign.
     */
    @GET("QueryThirdUsePack")
    Call<QuareUsePackBean> QueryThirdUsePack(@Query("frid") int frid);

    /**
     * Takes one such pack back.
     */
    @GET("DeleteThirdUsePack")
    Call<ResultPublic> DeleteThirdUsePack(@Query("useId") String useId);

    /**
     * The ear marks of one such pack.
     */
    @GET("QueryThirdUsePackEarmark")
    Call<EarDetailResult> QueryThirdUsePackEarmark(@Query("useId") String useId);

    /**
     * One page of the feed records of the contract farmers bound to a farm (Data: the rows).
     */
    @GET("GetBigFarmBindList")
    Observable<ResultBean> GetBigFarmBindList(@Query("bigFarmId") String bigFarmId, @Query("page") int page, @Query("rows") int rows);

    /**
     * The source farms of a farm whose name holds SourceFarmName (Data: the farms).
     */
    @POST("GetSoureFarmList")
    Observable<ResultBean> GetSoureFarmList(@Body GetSoureFarmListRequest request);

    /**
     * Adds a feed record for a contract farmer.
     */
    @POST("CreateFeedRecord")
    Observable<ResultBean> CreateFeedRecord(@Body CreateRecordRequest request);

    /**
     * Checks ear marks (15-digit codes, comma-joined) before they are tagged: one state each.
     */
    @GET("CheckEarmark")
    Call<CheckResulr> CheckEarmark(@Query("earmarks") String earmarks);

    /**
     * The ear marks the farm of a unified code holds and has not tagged yet.
     */
    @GET("QueryFarmEarmark")
    Call<QurryResult> QueryFarmEarmark(@Query("unifiedCode") String unifiedCode);
}
