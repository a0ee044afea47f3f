package com.zenraria.consumption.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okio.Okio;

public class Utils {

    /**
     * Same three outcomes as Client.GetServiceResponce: a 2xx body, any other code, or an error.
     */
    public interface GetJsonResult extends Client.GetServiceResponce {
    }

    /**
     * Posts the params as form fields to url, relative to the stored base URL. Values are sent as
     * their string form, so an int index goes as "0".
     */
    public static void getParmeterJsonResult(String url, Context context, Map<String, ?> params, GetJsonResult getJsonResult) {
        Map<String, String> fields = new HashMap<>();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            fields.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        RestClient.getJsonParmeterResponse().parsingJson(url, fields).enqueue(ServiceCall.getCallback(getJsonResult));
    }

    public static String convertStreamToString(InputStream inputStream) {
        try {
            return Okio.buffer(Okio.source(inputStream)).readUtf8();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
