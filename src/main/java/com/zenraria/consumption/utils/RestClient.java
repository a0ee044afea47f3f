/*
 * Builds Retrofit service proxies for the ParsingInterface and ParsingParametersInterface APIs.
 * Both static getters go through getRetrofitClient, which builds a new OkHttpClient and Retrofit
 * instance on every call. Each proxy therefore has its own connection setup and uses whatever base
 * URL is current when it is created.
 */
package com.zenraria.consumption.utils;

import android.content.Context;

import com.zenraria.consumption.interfaces.ParsingInterface;
import com.zenraria.consumption.interfaces.ParsingParametersInterface;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {
    Context context;
    public RestClient(Context context) {
        this.context = context;
    }

    public static ParsingInterface getJsonResponse() {
        return getRetrofitClient().create(ParsingInterface.class);
    }

    public static ParsingParametersInterface getJsonParmeterResponse() {
        return getRetrofitClient().create(ParsingParametersInterface.class);
    }

    public static Retrofit getRetrofitClient() {
        OkHttpClient okClient = new OkHttpClient()
                .newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        // The base URL is looked up under the "baseurl" key, with Constant.getPortalUrl() passed
        // as the default. Retrofit rejects a base URL that does not end in "/".
        Retrofit retrofit = new Retrofit.Builder().baseUrl(new prefs().getString("baseurl", Constant.getPortalUrl()))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okClient)
                .build();
        return retrofit;
    }
}
