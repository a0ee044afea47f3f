/*
 * Retrofit endpoints, relative to the client's base URL, that send form-encoded POSTs and let the
 * client's converter turn each reply into a typed result. signIn posts bukrs, uname, pass and
 * send_stngs to we_login.
 */
package com.zenraria.consumption.interfaces;

import com.zenraria.consumption.model.LoginResult;
import com.zenraria.consumption.retrofit_responses.JsonResponseInventory;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RequestInterface {

    @POST("we_login")
    @FormUrlEncoded
    Call<LoginResult> signIn(@Field("bukrs") String bukrs,
                             @Field("uname") String uname,
                             @Field("pass") String pass,
                             @Field("send_stngs") String send_stngs);


    /**
     * The int index is sent as its decimal text. Like every field here, api_key and uname travel
     * in the form body, not the URL.
     */
    @POST("api/get/v1/web_inventory")
    @FormUrlEncoded
    Call<JsonResponseInventory> getInventoryList(@Field("api_key") String api_key,
                                                 @Field("year") String year,
                                                 @Field("index") int indexOnline,
                                                 @Field("uname") String uname,
                                                 @Field("search_text") String searchKey);

}
