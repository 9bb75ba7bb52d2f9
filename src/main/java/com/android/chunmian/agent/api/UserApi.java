/*
 * Retrofit declarations for the user account flow: SMS code request, code login, home data, file
 * upload, logout, identity verification check and hotfix lookup. Every call except logout wraps
 * its body in CodeDataMsg, so its reply goes through a CodeDataCallback subclass. The presenters
 * enqueue these calls and hand the typed data to their callbacks.
 */
package com.android.chunmian.agent.api;

import com.android.chunmian.agent.data.HotfixEntity;
import com.android.chunmian.agent.data.UploadImgResultEntity;
import com.android.chunmian.agent.data.UserHomeEntity;
import com.android.chunmian.agent.data.UserLoginEntity;
import com.android.chunmian.agent.data.UserVerifyEntity;
import com.lorrora.android.toolkit.network.CodeDataMsg;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UserApi
{
    @FormUrlEncoded
    @POST("user/code")
    Call<CodeDataMsg<Object>> sendSmsCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("user/login/code")
    Call<CodeDataMsg<UserLoginEntity>> loginByCode(@Field("mobile") String mobile, @Field("code") String code);

    @GET("user/home")
    Call<CodeDataMsg<UserHomeEntity>> getUserHome();

    /**
     * The file travels as one part, and any extra fields travel as a RequestBody under the part
     * name json, which carries its own media type.
     */
    @Multipart
    @POST("app/uploadFile")
    Call<CodeDataMsg<UploadImgResultEntity>> uploadFile(
            @Part MultipartBody.Part file,
            @Part("json") RequestBody params
    );

    /**
     * Returns a raw Object instead of CodeDataMsg, so it must be handled by a plain callback.
     * The Authorization of the session being ended is passed in, read before it is cleared.
     */
    @POST("user/logout")
    Call<Object> logout(@Header("Authorization") String authorization);

    /**
     * params and sign are the values CreditListener takes from the authentication bundle, sent on
     * unchanged.
     */
    @FormUrlEncoded
    @POST("user/checkVerify")
    Call<CodeDataMsg<UserVerifyEntity>> checkVerify(@Field("params") String params, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("app/hotfix")
    Call<CodeDataMsg<HotfixEntity>> getHotfix(@Field("version") String version, @Field("platform") String platform);
}
