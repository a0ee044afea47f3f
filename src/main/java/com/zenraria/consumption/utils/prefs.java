package com.zenraria.consumption.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Context-free access to the app preferences. ConsumptionApplication hands over the application
 * context once at start, so every screen and client can create one with new prefs().
 */
public class prefs {
    private static Context context;

    public static void init(Context applicationContext) {
        context = applicationContext;
    }

    public String getString(String key, String defaultValue) {
        return Prefrences.getString(context, key, defaultValue);
    }

    public void setString(String key, String value) {
        Prefrences.putString(context, key, value);
    }

    public void toastLong(String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
