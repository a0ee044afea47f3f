/*
 * Sends the device's push-token registration to a URL the caller supplies and passes the outcome
 * to a Client.GetServiceResponce listener. tokenRegisterData gathers the user id, language and
 * ANDROID_ID, then queues the request asynchronously and returns the Call so the caller can cancel
 * it. getCallback builds the callback that forwards results to the listener and also keeps it in
 * the static callback field, which each new call overwrites.
 */
package com.zenraria.consumption.utils;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceCall {
    private String TAG = ServiceCall.class.getSimpleName();
    private static Callback<ResponseBody> callback;

    public static Call<ResponseBody> tokenRegisterData(Context mcontext,String url,String params,final Client.GetServiceResponce getJSONResult) {
        ServiceApi api = Client.getServiceApi();
        // When no user id is stored, the member id sent is "0".
        String memberid = PrefsManager.getLogin(mcontext)==null?"0":PrefsManager.getLogin(mcontext);
        String android_id = Settings.Secure.getString(mcontext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.d("androidid",""+android_id);
        Log.d("token","12345"+params);
        // params fills both the device_token and fcm_token fields, and device_type is always sent
        // as "2".
        Call<ResponseBody> getData = api.tokenRegister(url,PrefsManager.getLanguage(mcontext),params,memberid,android_id,"2",params);
        getData.enqueue(getCallback(getJSONResult));
        return getData;
    }
    public static Callback<ResponseBody> getCallback(final Client.GetServiceResponce getJsonResult) {
        return callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Only 2xx responses reach onSuccess. Other HTTP responses call onFailure with an
                // empty string, and network errors pass the Throwable, so the listener never
                // receives the HTTP status.
                if (response.isSuccessful()) {
                    Log.d(ServiceCall.class.getSimpleName(), "onResponseeeurllBase: " + call.request().url());
                    getJsonResult.onSuccess(response);
                } else
                    getJsonResult.onFailure("");
                call.cancel();

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                getJsonResult.onFailure(t);
            }
        };
    }
}
