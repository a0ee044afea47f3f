/*
 * Builds a Retrofit client and hands out ServiceApi proxies from it, with GetServiceResponce as
 * the callback shape passed to service calls. The base URL is read from prefs each time a client
 * is built, so a changed URL takes effect on the next getServiceApi call.
 */
package com.zenraria.consumption.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Client {
    /**
     * The two onFailure overloads separate a thrown error from a plain message string.
     */
    public interface GetServiceResponce {
        void onSuccess(Response<ResponseBody> response);
        void onFailure(Throwable t);
        void onFailure(String message);
    }

    public static ServiceApi getServiceApi() {
        Retrofit retrofit = getRetrofitClient();
        return retrofit.create(ServiceApi.class);
    }

    /**
     * Creates a new OkHttpClient and Retrofit on every call and caches neither; connect, read and
     * write timeouts are each 60 seconds.
     */
    public static Retrofit getRetrofitClient() {

        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        // Base URL is read from the stored preferences
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(new prefs().getString("baseurl",""))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        return retrofit;
    }

}
