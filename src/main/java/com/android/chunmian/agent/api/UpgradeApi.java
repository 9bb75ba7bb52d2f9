/*
 * Declares the Retrofit call that asks the server whether a newer app build exists for a given
 * version and platform.
 */
package com.android.chunmian.agent.api;

import com.android.chunmian.agent.data.UpgradeEntity;
import com.lorrora.android.toolkit.network.CodeDataMsg;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpgradeApi
{
    @GET("app/check_for_update")
    Call<CodeDataMsg<UpgradeEntity>> checkUpdate(@Query("version") String version, @Query("platform") String platform);
}
