/*
 * Retrofit interface for the YQPC server, reached under the "YQPC_URL" setting; one GET call logs
 * a user in by name and user type.
 */
package com.sl.animalquarantine.api;

import com.sl.animalquarantine.bean.result.UserLoginNoPwdResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The epidemic-investigation server (YQPC).
 */
public interface YqpcService {
    @GET("userLoginNoPwd")
    Call<UserLoginNoPwdResult> userLoginNoPwd(@Query("loginName") String loginName, @Query("userType") int userType);
}
