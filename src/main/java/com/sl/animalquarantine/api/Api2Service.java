package com.sl.animalquarantine.api;

import com.sl.animalquarantine.bean.FpdRecordBean;
import com.sl.animalquarantine.bean.ResultPublic;
import com.sl.animalquarantine.bean.request.AssignRequest;
import com.sl.animalquarantine.bean.result.AssignRecordResult;
import com.sl.animalquarantine.bean.result.BaoDanListBean;
import com.sl.animalquarantine.bean.result.CheckResulr;
import com.sl.animalquarantine.bean.result.GetFarmInfoByUnifiedCodeBean;
import com.sl.animalquarantine.bean.result.QueryBindBreedResult;
import com.sl.animalquarantine.bean.result.QurryResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Calls of the second server (stored "BASE_URL2"): GET <method name> with query parameters, or
 * POST <method name> with a JSON body for the calls that take a bean, answering plain JSON.
 * Reached through ApiRetrofit.getInstance().getAPI2().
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
