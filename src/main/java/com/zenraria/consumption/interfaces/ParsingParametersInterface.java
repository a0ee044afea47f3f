/*
 * Retrofit call that POSTs every entry of the map as a form field to a URL given on each call,
 * returning the raw, unparsed response body.
 */
package com.zenraria.consumption.interfaces;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ParsingParametersInterface {

    @POST
    @FormUrlEncoded
    Call<ResponseBody> parsingJson(@Url String url,
                                   @FieldMap Map<String, String> parameters);
}
