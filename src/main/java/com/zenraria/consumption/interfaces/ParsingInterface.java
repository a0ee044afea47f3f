/*
 * Retrofit call that POSTs a single form field, lang, to a URL given on each call and returns the
 * raw response body for the caller to parse.
 */
package com.zenraria.consumption.interfaces;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ParsingInterface {

    @POST
    @FormUrlEncoded
    Call<ResponseBody> parsingJson(@Url String url,
                                   @Field("lang") String language);
}
